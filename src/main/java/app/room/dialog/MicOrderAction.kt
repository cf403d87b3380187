/*
 * Acts as the click handler of a confirm dialog for the user shown in RoomUserInfoDialog. When
 * cancel is true it sends a cancel packet. Otherwise it picks a free seat and sends a seat
 * request. Each packet goes over the room socket only when a room service exists. The confirm
 * dialog is dismissed whichever branch runs, including when no seat is found.
 */
package app.room.dialog

import android.view.View
import app.common.dialog.TextDialog
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import app.ui3.ResourceUtils as StringResources
import app.common.toast.ToastUtils
import app.protocol.YlPacketCodec as PacketCodec
import app.res4.StringResources as StringIds

internal class MicOrderAction(
    private val cancel: Boolean,
    private val userHolder: RoomUserInfoDialog,
    private val dialog: TextDialog,
) : (View) -> Unit {
    override fun invoke(v: View) {
        if (cancel) {
            // The !! assertion means a null uid throws here, before anything is sent and before
            // the dialog is dismissed.
            val toUid = userHolder.mUserInfo.uid!!
            RoomServiceHolder.service?.let { s ->
                s.roomSocketHelper.send(
                    PacketCodec.packMessage(
                        10017,
                        """{"to":$toUid}"""
                    )
                )
            }
        } else {
            val list = RoomStateService.getInstance().liveStates
            var pos = -1
            // Scans the first 10 seats when dismissed holds true and the first 5 otherwise, so
            // liveStates must hold at least that many entries.
            val maxIndex =
                if (RoomStateService.getInstance().dismissed.value == true) 10 else 5
            // first empty seat in state 3 or 0; the request counts seats from 1
            for (i in 0 until maxIndex) {
                if (list[i].value?.user == null) {
                    if (list[i].value?.micState == 3 || list[i].value?.micState == 0) {
                        pos = i + 1
                        break
                    }
                }
            }
            if (pos < 0) {
                ToastUtils.show(StringResources.getString(StringIds.room_error_code_1005))
            } else {
                val toUid = userHolder.mUserInfo.uid!!
                RoomServiceHolder.service?.let { s ->
                    s.roomSocketHelper.send(
                        PacketCodec.packMessage(
                            10018,
                            """{"to":$toUid,"micorder":$pos}"""
                        )
                    )
                }
            }
        }
        dialog.dismiss()
    }
}
