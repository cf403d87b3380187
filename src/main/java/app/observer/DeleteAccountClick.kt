/*
 * Click handler that opens the delete-account reason screen, passing the account screen's bound
 * platform data under LOGIN_PLATFORM_DATA. When that data is null, the click does nothing.
 */
package app.observer

import android.content.Intent
import android.view.View
import com.norrira.lite.account.view.act.AccountActivity
import com.norrira.lite.account.view.act.DeleteAccountReasonActivity

class DeleteAccountClick(private val activity: AccountActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.boundData?.let { data ->
            val intent = Intent(activity, DeleteAccountReasonActivity::class.java)
            intent.putExtra("LOGIN_PLATFORM_DATA", data)
            activity.startActivity(intent)
        }
    }
}
