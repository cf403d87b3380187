/*
 * Click handler that asks the user service to open a chat room from the fragment.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import app.ui.gift.NoDoubleClickListener

class AccountClickListener(val context: SystemMessageFragment) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        AppServices.accountService
        // requireContext throws if the fragment is no longer attached.
        AppServices.userService.openChatRoom(context.requireContext())
    }

}
