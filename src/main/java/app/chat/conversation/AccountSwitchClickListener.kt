/*
 * Shows the user's profile through the user service on click, with the host adapter's context.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import app.ui.gift.NoDoubleClickListener

class AccountSwitchClickListener(private val host:SystemMessageAdapter) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        AppServices.userService.showProfile(host.context)
    }
}
