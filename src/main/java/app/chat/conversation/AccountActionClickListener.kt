/*
 * Click handler that asks the user service to show a profile, using the adapter's context as the
 * host.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import app.ui.gift.NoDoubleClickListener

class AccountActionClickListener(val host: SystemMessageAdapter) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        AppServices.accountService
        AppServices.userService.showProfile(host.context)
    }

}
