/*
 * Hides the soft keyboard whenever the view this listener is attached to is touched. It finds the
 * input panel's text field, gets an input method manager through the helper, and asks it to hide
 * the keyboard for that field's window. The result goes to a receiver whose Handler uses the
 * current thread's looper.
 */
package app.main.common.chat.ui.input;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norrira.support.keyboardpanel.HideKeyboardReceiver;

import app.support.util.helper.LiveDataFactory;

public final class KeyboardHideTouchListener implements View.OnTouchListener {
    public final ChatInputPanel panel;

    public KeyboardHideTouchListener(ChatInputPanel chatInputPanel) {
        this.panel = chatInputPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = ChatInputPanel.getEditText(this.panel);
        Context context = LiveDataFactory.contextOf("IFxVAQ==", editText);
        InputMethodManager manager = LiveDataFactory.inputMethodManager("IFxVAWAAOAIgAxNH", context, context);
        Context keyboardContext = LiveDataFactory.requireContext("IFxVAWAAOAIgAxNH", editText.getContext());
        // Flags of 0 ask for the keyboard to be hidden regardless of how it was shown. The window
        // token ties the request to the field's window.
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0,
                new HideKeyboardReceiver(keyboardContext, new Handler()));
        // the touch is not consumed
        return false;
    }
}
