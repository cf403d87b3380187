package app.room.setting

import app.common.dialog.TextDialog
import app.res4.StringResources
import app.room.dialog.UnJoinDialog
import com.norrira.lite.room.ui.RoomInfoActivity

class UnJoinRoomAction(
    private val activity: RoomInfoActivity,
    private val callback: UnJoinDialog,
) : () -> Unit {
    /**
     * unJoin runs right after the dialog is shown, without waiting for a button. Confirm sends the
     * follow packet and refuse only closes the dialog.
     */
    override fun invoke() {
        activity.apply {
            val confirmDialog = TextDialog(this)
            confirmDialog.setTitleRes(StringResources.room_UnJoin)
            confirmDialog.setContentRes(StringResources.room_UnJoin_Room_Tip)
            confirmDialog.setRefuseButton(callback = NoOpViewAction)
            confirmDialog.setConfirmButton(closeOnClick = false, callback = FollowClickAction)
            confirmDialog.applyLayoutStyle()
            tipDialog = confirmDialog
            confirmDialog.show()
        }
        callback.unJoin()
    }
}
