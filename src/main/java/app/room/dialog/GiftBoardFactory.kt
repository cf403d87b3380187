/*
 * Each call builds a new UserSelectPopup whose selection callback stores the picked user on the
 * owning GiftSendDialog.
 */
package app.room.dialog

import android.content.Context
import com.norrira.lite.room.ui.room.RoomActivity

class GiftBoardFactory(
    activity: RoomActivity,
    private val owner: GiftSendDialog
) : () -> UserSelectPopup {

    private val context: Context = activity

    override fun invoke(): UserSelectPopup {
        val popup = UserSelectPopup(context)
        popup.onUserSelected = GiftUserSelectAction(owner)
        return popup
    }
}
