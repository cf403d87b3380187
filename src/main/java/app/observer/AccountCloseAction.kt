/*
 * Click handler that closes the account management screen by finishing its activity, ignoring
 * which view was clicked.
 */
package app.observer

import android.view.View
import com.norrira.lite.account.view.act.AccountManagementActivity

class AccountCloseAction(private val activity: AccountManagementActivity) : (View) -> Unit {
    override fun invoke(closeButton: View) {
        activity.finish()
    }
}
