/*
 * Joins the room a broadcast points to. It splits the room address into host and port and stores
 * them with the room's name, index and image in a new login model. It then hands that model to the
 * activity and reloads the broadcast room category.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.model.data_model.BroadcastData
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import app.common.dialog.TextDialog
import app.account.AppServices

class RoomBroadcastJoinLambda(private val runwayController: RoomRunwayUiController, private val broadcastData: BroadcastData, private val dialog: TextDialog): Function1<View, Unit> {
    override fun invoke(view: View) {
        val controller: RoomRunwayUiController = runwayController
        val data: BroadcastData = broadcastData
        val ip = data.roominfo?.ip
        if (ip != null) {
            val length = ip.length
            val ip1 = data.roominfo?.ip
            if (ip1 != null) {
                var idx = ip1.indexOf(":")
                val ip2 = data.roominfo?.ip
                if (ip2 != null) {
                    val substring = ip2.substring(0, idx)
                    val ip3 = data.roominfo?.ip
                    if (ip3 != null) {
                        // Steps past the colon so that the port part holds only digits.
                        idx++
                        val substring2 = ip3.substring(idx, length)
                        val login = RoomLoginModel(data.barid)
                        login.name = data.roominfo?.name
                        login.baridx = data.roominfo?.idx.toString()
                        login.image = data.roominfo?.image
                        login.ip = substring
                        login.port = substring2.toInt()
                        controller.activity.updateRoomInfo(login)
                        // The reload is keyed by the id of the login model just built from the
                        // broadcast's barid.
                        AppServices.mainService.loadRoomsByCategory(login.id.toString(), MainService.RoomCategory.ROOM_BROADCAST)
                    }
                }
            }
        }
        // Runs whether or not an address was present, because the confirm button was set not to
        // close the dialog itself.
        dialog.dismiss()
    }
}
