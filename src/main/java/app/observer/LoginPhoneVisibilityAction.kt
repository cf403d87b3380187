/*
 * Invoked with a Boolean, this shows the login activity's phone button, or sets it GONE so a
 * hidden button takes no layout space.
 */
package app.observer

import android.view.View
import com.norrira.lite.account.view.act.LoginActivity

class LoginPhoneVisibilityAction(val activity: LoginActivity) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        val INDEX_LOGIN_BY_PHONE = LoginActivity.INITIAL_FLAG
        activity.mBinding.btnLoginByPhone.visibility = if (visible) View.VISIBLE else View.GONE

    }
}
