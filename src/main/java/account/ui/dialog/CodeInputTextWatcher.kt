/*
 * After each edit, refreshes the VerificationCodeView's input state, then checks whether the code
 * is complete.
 */
package account.ui.dialog

import android.text.Editable
import app.ui.gift.EmptyTextWatcher
import com.norrira.lite.account.view.view.VerificationCodeView

class CodeInputTextWatcher(val mVerificationCodeView: VerificationCodeView) : EmptyTextWatcher(){
    override fun afterTextChanged(char: Editable?) {
        mVerificationCodeView.refreshInput()
        mVerificationCodeView.onCodeCompleted()
    }
}
