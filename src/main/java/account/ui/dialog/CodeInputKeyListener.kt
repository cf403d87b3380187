/*
 * Handles hardware keys for a VerificationCodeView: delete clears the box before the current
 * position, and Enter asks the view to complete the code.
 */
package account.ui.dialog

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.norrira.lite.account.view.view.VerificationCodeView

class CodeInputKeyListener(val mVerificationCodeView: VerificationCodeView) : View.OnKeyListener{
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val curr = mVerificationCodeView.currentAmount
            // For example, with 6 boxes and currentAmount 3, the box at index 2 is emptied; 0 or 6
            // clears nothing.
            if (curr in 1..(mVerificationCodeView.childCount -1)) {
                val curEditText = mVerificationCodeView.getChildAt(curr - 1) as EditText
                curEditText.setText("")
            }
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            mVerificationCodeView.onCodeCompleted()
        }
        // Returning false leaves the key event unconsumed, so default handling still runs.
        return false
    }
}
