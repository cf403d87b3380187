/*
 * Click listener that, after the no-double-click check in its base class, opens the profile screen
 * with the adapter's context.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import app.ui.gift.NoDoubleClickListener

class FragmentAdapterClickListener(
    val adapter: SystemMessageAdapter
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        val service = AppServices.accountService
        AppServices.userService.showProfile(adapter.context)
    }
}
