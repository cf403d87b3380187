/*
 * Click handler that asks the room server to flip the silence state of the user shown in
 * RoomUserInfoDialog.
 */
package app.room.dialog

import android.view.View
import com.norrira.lite.room.service.RoomServiceHolder
import app.protocol.YlPacketCodec as PacketCodec

internal class SilenceToggleAction(
    private val userHolder: RoomUserInfoDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        val toUid = userHolder.mUserInfo.uid!!
        // Example: silenced 0 sends 1, and any other value, such as 1, sends 0.
        val silence = if (userHolder.mUserInfo.silenced == 0) 1 else 0
        RoomServiceHolder.service?.let { s ->
            s.roomSocketHelper.send(
                PacketCodec.packMessage(
                    10006,
                    """{"to":$toUid,"silence":$silence}"""
                )
            )
        }
    }
}
