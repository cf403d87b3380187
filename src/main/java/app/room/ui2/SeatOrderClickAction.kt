/*
 * On click, sends packet 10032 on the room socket with JSON holding order plus one, so order 0
 * sends 1. Nothing is sent without a room service.
 */
package app.room.ui2

import android.view.View
import app.protocol.YlPacketCodec
import com.norrira.lite.room.service.RoomServiceHolder

class SeatOrderClickAction(
    private val order: Int,
) : (View) -> Unit {
    override operator fun invoke(v: View) {
        val json = "{\"order\":${order + 1}}"
        val s = RoomServiceHolder.service
        if (s != null) {
            val bs = YlPacketCodec.packMessage(10032, json)
            s.roomSocketHelper.send(bs)
        }
    }
}
