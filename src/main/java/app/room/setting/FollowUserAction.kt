/*
 * Click action that builds a JSON body from the signed-in account's user id with followtype 1,
 * packs it as message 10022 and sends it over the room socket; nothing is sent when no room
 * service exists.
 */
package app.room.setting

import android.view.View
import app.account.AppServices
import app.protocol.YlPacketCodec as PacketCodec
import com.norrira.lite.room.service.RoomServiceHolder

/** Follow user action */
object FollowUserAction : (View) -> Unit {
    override fun invoke(view: View) {
        val accountService = AppServices.accountService
        val userId = accountService.getUserId()
        val json = "{\"userid\":${userId},\"followtype\":1}"
        val service = RoomServiceHolder.service
        if (service != null) {
            val packet = PacketCodec.packMessage(10022, json)
            service.roomSocketHelper.send(packet)
        }
    }
}
