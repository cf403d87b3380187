/*
 * Reacts to a password-change result by re-enabling the login button, then logging in with the new
 * password on success or passing the error to the activity's server-error handler.
 */
package app.observer

import androidx.lifecycle.Observer

import com.norrira.lite.account.view.act.PasswordActivity

import app.base2.ApiResult
import app.moderation.handleServerError

class PasswordChangeObserver(val activity: PasswordActivity, val pwd: String) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as ApiResult<Unit?>
        activity.mBinding.btnLogin.setEnabled(true)
        if (data.isSuccess) {
            activity.loginByPassword(pwd, true)
        } else {
            activity.handleServerError(data.apiError)
        }
    }
}
