/*
 * Invoked with a Boolean, this shows the login activity's Facebook button, or sets it GONE so a
 * hidden button takes no layout space.
 */
package app.observer

import android.view.View
import com.norrira.lite.account.view.act.LoginActivity

class LoginFbVisibilityAction(val activity: LoginActivity) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        val INDEX_LOGIN_BY_FB = LoginActivity.INITIAL_FLAG
        activity.mBinding.btnLoginByFb.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
