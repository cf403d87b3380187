/*
 * Handles a logout result. On success it logs out of the Facebook login session, marks the
 * activity RESULT_OK and finishes it. On failure it hands the error to the server error handler.
 */
package app.observer

import android.app.Activity
import com.facebook.login.LoginManager
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.account.view.act.AccountManagementActivity

class AccountLogoutObserver(private val activity: AccountManagementActivity) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        if (result.isSuccess()) {
            LoginManager.getInstance().logOut()
            // Set before finish so the caller receives RESULT_OK.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
