/*
 * Builds a TextDialog on the RoomInfoActivity with the room_UnJoin_UnFollow title and tip strings,
 * stores it in the activity's unFollowTipDialog and shows it, then calls unJoin on the given
 * UnJoinDialog.
 */
package app.room.setting

import app.common.dialog.TextDialog
import app.res4.StringResources
import app.room.dialog.UnJoinDialog
import com.norrira.lite.room.ui.RoomInfoActivity

class UnJoinUnFollowAction(
    private val activity: RoomInfoActivity,
    private val callback: UnJoinDialog,
) : () -> Unit {
    /**
     * unJoin runs right after show, before any button. Confirm runs FollowUserAction; refuse only
     * closes the dialog.
     */
    override fun invoke() {
        activity.apply {
            val confirmDialog = TextDialog(this)
            confirmDialog.setTitleRes(StringResources.room_UnJoin_UnFollow)
            confirmDialog.setContentRes(StringResources.room_UnJoin_UnFollow_Room_Tip)
            confirmDialog.setRefuseButton(callback = NoOpViewClick)
            // Because closeOnClick is false, pressing confirm does not dismiss the dialog by
            // itself.
            confirmDialog.setConfirmButton(closeOnClick = false, callback = FollowUserAction)
            confirmDialog.applyLayoutStyle()
            unFollowTipDialog = confirmDialog
            confirmDialog.show()
        }
        callback.unJoin()
    }
}
