/*
 * On click, sends packet 10042 on the room socket with JSON holding the user id, barId (0 when
 * unset) and invitefalg 0. Nothing is sent when RoomServiceHolder has no service.
 */
package app.room.ui2

import android.view.View
import app.account.AppServices
import app.protocol.YlPacketCodec
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.ui.room.RoomMicUiController

class RoomMicInviteAction(
    private val controller: RoomMicUiController,
) : (View) -> Unit {
    override operator fun invoke(v: View) {
        val barid = controller.dataSource.barId.value ?: 0L
        val json = "{\"userid\":${AppServices.accountService.getUserId()},\"barid\":$barid,\"invitefalg\":0}"
        val s = RoomServiceHolder.service
        if (s != null) {
            val bs = YlPacketCodec.packMessage(10042, json)
            s.roomSocketHelper.send(bs)
        }
    }
}
