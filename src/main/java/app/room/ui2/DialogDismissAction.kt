/*
 * Dialog callback that makes the frame controller's activity exit the room, whichever dialog
 * interface is passed in.
 */
package app.room.ui2

import android.content.DialogInterface
import com.norrira.lite.room.ui.room.RoomFrameUiController

class DialogDismissAction(private val controller: RoomFrameUiController) : Function1<DialogInterface, Unit>{
    override fun invoke(dialogInterface: DialogInterface) {
        controller.activity.exitRoom()
    }
}
