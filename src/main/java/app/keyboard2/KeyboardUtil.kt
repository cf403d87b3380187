package app.keyboard2

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.norrira.support.keyboardpanel.HideKeyboardReceiver as HideKeyboardCallback
import com.norrira.support.keyboardpanel.ShowKeyboardReceiver

object KeyboardUtil {
    @JvmField
    var pendingCount = 0

    /**
     * Hides the soft keyboard for the given activity.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        var view = activity.currentFocus
        // With nothing focused there is no window token, so a zero-size EditText on the decor view
        // is found by tag or added once, then focused to supply one.
        if (view == null) {
            //  supply a focus of `EditText`
            val container = activity.window.decorView as ViewGroup
            //  reuse the helper view added by an earlier call
            view = container.findViewWithTag("keyboardTagView")
            if (view == null) {
                view = EditText(activity)
                view.setTag("keyboardTagView")
                container.addView(view, 0, 0)
            }
            view.requestFocus()
        }
        val imm = InputMethodHelper.getInputMethodManager(view!!.context)
        val token = view.windowToken
        imm.hideSoftInputFromWindow(
            token,
            0,
            HideKeyboardCallback(view.context.applicationContext, Handler())
        )
    }

    /**
     * Hides the soft keyboard through the window of the given view.
     */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = InputMethodHelper.getInputMethodManager(view.context)
        imm.hideSoftInputFromWindow(
            view.windowToken,
            0,
            HideKeyboardCallback(view.context.applicationContext, Handler())
        )
    }

    /**
     * Focuses the view and shows the soft keyboard for it; the receiver retries when the
     * keyboard stayed hidden.
     */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = InputMethodHelper.getInputMethodManager(view.context)
        imm.showSoftInput(view, 0, ShowKeyboardReceiver(view.context.applicationContext, Handler()))
    }
}
