/*
 * On click, sends a JSON order that is one above the given index, for example 0 becomes
 * {"order":1}, packed as packet type 10031 over the room socket. The packet is sent only when a
 * room service exists, and the dialog is dismissed either way.
 */
package app.room.ui2

import android.view.View
import app.common.dialog.CustomContentView
import app.protocol.YlPacketCodec as PacketCodec
import com.norrira.lite.room.service.RoomServiceHolder

class SendOrderClickListener(
    private val order: Int,
    private val dialog: CustomContentView
): View.OnClickListener {
    override fun onClick(view: View?) {
        val content = "{\"order\":${order + 1}}"
        val client = RoomServiceHolder.service
        if (client != null) {
            val data = PacketCodec.packMessage(10031, content)
            client.roomSocketHelper.send(data)
        }
        dialog!!.dismiss()
    }
}
