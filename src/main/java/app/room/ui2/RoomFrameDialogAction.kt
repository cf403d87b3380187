/*
 * Dialog callback that exits the room through the frame controller's activity, ignoring which
 * dialog invoked it.
 */
package app.room.ui2

import android.content.DialogInterface
import com.norrira.lite.room.ui.room.RoomFrameUiController

class RoomFrameDialogAction(val controller: RoomFrameUiController) : Function1<DialogInterface, Unit>{
    override fun invoke(dialogInterface: DialogInterface) {
        controller.activity.exitRoom()
    }
}
