/*
 * Click handler that sends one room socket command about a user, chosen by the member's current
 * position. A guest gets a protobuf request, and a member or admin gets a JSON text packet.
 * Nothing is sent for any other position, or when no room service is available.
 */
package app.room.dialog

import android.view.View
import app.protocol.YlPacketCodec
import app.ui3.SpanTextUtils
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomServiceHolder

class MemberOperationAction(val member: RoomUserModel, val userId: String) : (View) -> Unit {
    override fun invoke(item: View) {
        val position = member.position
        if (position == RoomIdentity.ROOM_GUEST) {
            val request = Room.InviteBarMemberRequest.newBuilder()
            // The string id is converted to a long by SpanTextUtils, with its default used when
            // the conversion fails.
            request.userid = SpanTextUtils.toLongOrDefault(userId)
            RoomServiceHolder.service?.let {
               it.roomSocketHelper.send(YlPacketCodec.buildPacketWithBody(10061, request.build().toByteArray()))
            }
        } else if (position == RoomIdentity.ROOM_MEMBER) {
            RoomServiceHolder.service?.let {
                // The id is placed into the JSON body exactly as given, without quotes.
                it.roomSocketHelper.send(YlPacketCodec.packMessage(10023, "{\"userid\":$userId}"))
            }
        } else if (position == RoomIdentity.ROOM_ADMIN) {
            RoomServiceHolder.service?.let {
                it.roomSocketHelper.send(YlPacketCodec.packMessage(10024, "{\"userid\":$userId}"))
            }
        }
    }

}
