/*
 * Handles a tap on a room broadcast. If the user is already in that room, it shows a toast.
 * Otherwise it fits the controller's shared hint dialog with a join action and a refuse button,
 * then shows it.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.model.data_model.BroadcastData
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import app.common.dialog.TextDialog
import app.res4.StringResources
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils as StringHelper

class RoomBroadcastClickListener(private val runwayController: RoomRunwayUiController, private val broadcastData: BroadcastData): View.OnClickListener {
    override fun onClick(view: View?) {
        val controller = runwayController
        val data = broadcastData
        val loginModel = controller.activity.roomLoginModel
        // When both ids are null they compare equal, so the toast is shown and no dialog opens.
        if (loginModel?.id == data.roominfo?.id) {
            ToastUtils.showToast(StringHelper.getString(StringResources.room_you_are_already_in_the_room))
            return
        }
        // The same dialog instance is reused for every tap, so each click replaces the confirm
        // callback set by the one before.
        val dialog = controller.hintDialog
        // The join action goes on the confirm button and gets the dialog so it can dismiss it.
        dialog.setConfirmButton(closeOnClick = false, callback = RoomBroadcastJoinLambda(controller, data, dialog))
        dialog.setRefuseButton()
        dialog.show()
    }
}
