/*
 * On invoke, starts the login and observes its result with ScreenObserver case 0, scoped to the
 * activity's lifecycle.
 */
package app.observer

import com.norrira.lite.account.view.act.LoginByPhoneActivity

class LoginViewModelObserver(private val activity: LoginByPhoneActivity) : () -> Unit {
    override
    fun  invoke() {
        activity.fbLoginViewModel.login(activity).observe(activity, ScreenObserver(activity, 0))
    }
}
