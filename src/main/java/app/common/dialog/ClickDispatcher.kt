/*
 * Dispatches one click to one of two actions by kind: 0 clears a TextDialog's edit field, and any
 * other value asks a RoomListFragment2 to create a quick room and observes the result.
 */
package app.common.dialog

import android.view.View
import app.account.AppServices
import app.rank.ui.QuickCreateObserver
import app.rank.ui.RoomListFragment2

class ClickDispatcher(val kind: Int, val target: View.OnClickListener) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as TextDialog).editText.setText("")
            else -> {
                val fragment = target as RoomListFragment2
                val user = AppServices.accountService.getLoginLiveData().value
                val ctx = fragment.activity
                // A detached fragment has no activity to act as lifecycle owner, so the request is
                // skipped; a missing user sends empty avatar and nickname strings.
                if (ctx != null) {
                    fragment.sharedViewModel.createQuickRoomData(user?.headUrl.orEmpty(), user?.nickname.orEmpty())
                        .observe(ctx, QuickCreateObserver(fragment, user))
                }
            }

        }
    }

}
