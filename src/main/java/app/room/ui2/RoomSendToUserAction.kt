/*
 * On click, sends a packet of type 10017 over the room socket with the current user id as its JSON
 * body. Nothing is sent when no room service is held.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.service.RoomServiceHolder
import app.protocol.YlPacketCodec as PacketCodec
import app.account.AppServices

object RoomSendToUserAction: Function1<View, Unit> {
    override fun invoke(view: View) {
        val userId = AppServices.accountService.getUserId()
        val service = RoomServiceHolder.service
        if (service != null) {
            // The id is joined into the text as it stands, so user id 42 gives {"to":42}.
            val packet = PacketCodec.packMessage(10017, "{\"to\":" + userId + "}")
            service.roomSocketHelper.send(packet)
        }
    }
}
