/*
 * Hides the soft keyboard when the view it is set on loses focus; gaining focus does nothing.
 */
package app.chat.conversation

import android.view.View
import app.keyboard2.KeyboardUtil

/**
 * Focus listener of the friend search box: the soft keyboard is hidden once the box loses focus.
 */
class FocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            KeyboardUtil.hideKeyboard(view)
        }
    }
}
