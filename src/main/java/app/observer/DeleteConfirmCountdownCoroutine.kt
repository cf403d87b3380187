/*
 * Drives a suspending countdown on the activity's account button; the view updates run in the
 * caller's context, so start it from a main-thread coroutine.
 */
package app.observer

import app.account.R.StringIds
import app.common.toast.StringResources
import app.common.toast.TextFormatter
import kotlinx.coroutines.Dispatchers
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DeleteConfirmCountdownCoroutine(val activity: DeleteAccountSubmitActivity) {
    // Shows the remaining seconds on the confirm button and enables it once the countdown ends.
    suspend fun countdown()  {
        // There are sixteen passes: seconds 0 to 14 show 15 down to 1, and pass 15 enables the
        // button.
        for (seconds in 0..15) {
            val account = activity.binding.account
            account.text = if(seconds < 15) TextFormatter.format(
                StringResources.getString(StringIds.account_delete_account_confirm_xxxS),
                (15 - seconds).toString()
            )
            else {
                account.isEnabled = true
                activity.binding.account.isSelected = true
                StringResources.getString(StringIds.account_delete_account_confirm)
            }

            // Only the one-second wait moves to IO, and one more wait still follows the enabling
            // pass.
            withContext(Dispatchers.IO) {
                delay(1000)
            }
        }
    }
}
