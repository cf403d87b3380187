/*
 * When its dialog is dismissed, clears the controller's roomFlagSet.
 */
package app.room.ui2

import android.content.DialogInterface
import com.norrira.lite.room.ui.room.RoomFrameUiController

class ResetRoomFlagOnDismiss(
    private val controller: RoomFrameUiController
): (DialogInterface) -> Unit {
    override fun invoke(it: DialogInterface) {
        controller!!.roomFlagSet = false

    }
}
