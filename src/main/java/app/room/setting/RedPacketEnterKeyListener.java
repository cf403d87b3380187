package app.room.setting;

import android.view.KeyEvent;
import android.widget.TextView;

import com.norrira.lite.room.ui.RedPacketPrepareActivity;

public final class RedPacketEnterKeyListener implements TextView.OnEditorActionListener {
    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = RedPacketPrepareActivity.initialSelection;
        return keyEvent != null && keyEvent.getKeyCode() == 66;
    }
}
