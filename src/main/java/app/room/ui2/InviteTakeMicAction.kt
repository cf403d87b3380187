/*
 * On click, sends a packet of type 10042 over the room socket. The packet carries the current user
 * id, the bar id and invitefalg set to 1.
 */
package app.room.ui2

import android.view.View
import app.account.AppServices
import app.protocol.YlPacketCodec
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.ui.room.RoomFrameUiController

class InviteTakeMicAction(private val controller: RoomFrameUiController) : Function1<View, Unit>{
    override fun invoke(v: View) {
        // A bar id that has not loaded yet is sent as 0.
        val barId = controller.dataSource.barId.value ?: 0L
        val params = "{\"userid\":${AppServices.accountService.getUserId()},\"barid\":$barId,\"invitefalg\":1}"
        // If there is no room service or socket helper, the null-safe chain stops and nothing is
        // sent.
        RoomServiceHolder.service?.roomSocketHelper?.send(YlPacketCodec.packMessage(10042, params))
    }
}
