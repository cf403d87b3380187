/*
 * On click, takes the trimmed notice text and, if it is not blank, sends it as a
 * NoticeContentChangeRequest protobuf in packet 10059 over the room socket, then closes the
 * screen.
 */
package app.room.setting

import android.view.View
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.ui.RoomReAnnouncementActivity
import app.protocol.YlPacketCodec as PacketCodec

/**
 * RoomReAnnouncementActivity: submit notice
 */
class NoticeSubmitListener(
    private val activity: RoomReAnnouncementActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val content = activity.binding.editText.text.toString()
            .trim().toString()
        if (!content.isBlank()) {
            val builder = Room.NoticeContentChangeRequest.newBuilder()
            builder.noticemsg = content
            val service = RoomServiceHolder.service
            if (service != null) {
                val packet = PacketCodec.buildPacketWithBody(
                    10059, builder.build().toByteArray()
                )
                service.roomSocketHelper.send(packet)
            }
            // The activity finishes even when no room service exists and nothing was sent; blank
            // text keeps it open.
            activity.finish()
        }
    }
}
