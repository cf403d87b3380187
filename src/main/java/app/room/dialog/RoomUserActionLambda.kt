/*
 * Click handler that sends an instruction only when the target's position is not ROOM_GUEST. It
 * packs a JSON payload carrying userId under command code 0x2726 and sends it over the current
 * room service's socket.
 */
package app.room.dialog

import android.view.View
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomServiceHolder
import app.protocol.YlPacketCodec as PacketCodec

/**
 * 向房间服务发送携带目标用户 ID 的指令
 * 仅当目标用户不是房客身份时才发送
 * @param user 目标用户数据模型（其位置用于身份判定）
 * @param userId 写入指令报文的用户ID字符串
 */
class RoomUserActionLambda(
    private val user: RoomUserModel,
    private val userId: String
) : (View) -> Unit {
    override fun invoke(v: View) {
        // 非房客身份才发送指令
        if (user.position != RoomIdentity.ROOM_GUEST) {

            // 指令码 10022
            val commandCode = 0x2726
            // userId is inserted without quotes, so it must be numeric text for the payload to be
            // valid JSON; for example, "42" gives {"userid":42}.
            val payload = "{\"userid\":$userId}"

            // 服务存在时发送数据包
            val service = RoomServiceHolder.service
            // When no room service exists, the click is dropped, with nothing kept or resent.
            if (service != null) {
                val packet = PacketCodec.packMessage(commandCode, payload)
                service.roomSocketHelper.send(packet)
            }
        }
    }
}
