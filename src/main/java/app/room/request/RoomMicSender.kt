/*
 * Holds a lazily created room repository that the rename, tag and tag list requests force before
 * calling the room module, and offers static senders that write packets to the room service
 * socket.
 */
package app.room.request

import app.common.livedata.ViewModel2
import app.protocol.YlPacketCodec
import app.room.stub.RoomRepository
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.service.RoomServiceHolder

class RoomMicSender : ViewModel2() {
    val lazyState = lazy { RoomRepository() }

    companion object {
        @JvmStatic
        fun sendAllowRequest(flag: Boolean) {
            // Nothing is sent when there is no service or socket helper; true sends allow 1 as
            // JSON, false sends allow 0.
            RoomServiceHolder.service?.roomSocketHelper
                ?.send(YlPacketCodec.packMessage(
                    10029,
                    if (flag) "{\"allow\":1}" else "{\"allow\":0}"
                ))
        }

        @JvmStatic
        fun sendMicNumChange(count: Boolean) {
            // This packet carries a protobuf body instead of JSON; true sets mictype 1, false sets
            // 0.
            val b = Room.MicNumChangeRequest.newBuilder()
            b.mictype = if (count) 1 else 0
            RoomServiceHolder.service?.roomSocketHelper
                ?.send(YlPacketCodec.buildPacketWithBody(10058, b.build().toByteArray()))
        }
    }
}
