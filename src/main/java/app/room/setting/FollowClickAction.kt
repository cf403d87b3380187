/*
 * Sends message 10022 with the current user id and followtype 0 over the room socket, or sends
 * nothing when no room service exists.
 */
package app.room.setting

import android.view.View
import app.account.AppServices
import app.protocol.YlPacketCodec as PacketCodec
import com.norrira.lite.room.service.RoomServiceHolder

object FollowClickAction : (View) -> Unit {
    override fun invoke(view: View) {
        val d = """{"userid":${AppServices.accountService.getUserId()},"followtype":0}"""
        RoomServiceHolder.service?.let { service ->
            val bytes = PacketCodec.packMessage(10022, d)
            service.roomSocketHelper.send(bytes)
        }
    }

}
