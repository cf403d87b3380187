/*
 * Text-change callback that keeps the login button and tips label in step with the password
 * length, enabling and showing them only for 6 to 24 characters.
 */
package app.observer

import android.text.Editable
import android.view.View

import com.norrira.lite.account.view.act.PasswordActivity

class PasswordLengthWatcher(val activity: PasswordActivity) : (Editable?) -> Unit {
    override fun invoke(s: Editable?) {
        if (s != null) {
            val length = s.length
            val flag = length in 6..24
            // Views change only when the state flips: typing a sixth character enables the button,
            // and typing a 25th disables it again.
            if (flag && !activity.mBinding.btnLogin.isEnabled) {
                activity.mBinding.btnLogin.setEnabled(true)
                activity.mBinding.tvTips.visibility = View.VISIBLE
            } else if (!flag && activity.mBinding.btnLogin.isEnabled) {
                activity.mBinding.btnLogin.setEnabled(false)
                activity.mBinding.tvTips.visibility = View.INVISIBLE
            }
        } else if (activity.mBinding.btnLogin.isEnabled) {
            activity.mBinding.btnLogin.setEnabled(false)
            activity.mBinding.tvTips.visibility = View.INVISIBLE
        }
    }
}
