/*
 * Builds the put-out request for the user the dialog shows and sends it as packet 10022 over the
 * room socket.
 */
package app.room.dialog

import android.view.View
import com.norrira.lite.room.service.RoomServiceHolder
import app.protocol.YlPacketCodec as PacketCodec

/**
 * Confirm action of the block-list dialog: asks the room to put the user out (10022, the command
 * whose reply RoomMessageDispatcher reads as a KickOutRoomMember). followtype carries the
 * move-room tick (mmrSelect): 1 when ticked, else 0.
 */
internal class MoveRoomSelectAction(
    private val userHolder: RoomUserInfoDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Throws if the uid is null.
        val toUid = userHolder.mUserInfo.uid!!
        // Example: uid 42 with the move-room box ticked sends {"userid":42,"followtype":1}; the
        // uid is written without quotes.
        val followType = if (userHolder.mmrSelect.isSelected) 1 else 0
        // When no room service exists, no packet is sent.
        RoomServiceHolder.service?.let { s ->
            s.roomSocketHelper.send(
                PacketCodec.packMessage(
                    10022,
                    """{"userid":$toUid,"followtype":$followType}"""
                )
            )
        }
    }
}
