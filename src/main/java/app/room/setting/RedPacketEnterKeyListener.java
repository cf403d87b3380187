/*
 * Editor action listener that consumes the action only for a key event with key code 66, Android's
 * Enter key.
 */
package app.room.setting;

import android.view.KeyEvent;
import android.widget.TextView;


public final class RedPacketEnterKeyListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return keyEvent != null && keyEvent.getKeyCode() == 66;
    }
}
