/*
 * Click handler that first dismisses its text dialog and then exits the room through the
 * controller's activity.
 */
package app.room.ui2

import android.view.View
import app.common.dialog.TextDialog
import com.norrira.lite.room.ui.room.RoomFrameUiController

class RoomMicDialogAction(private val dialog: TextDialog, private val controller: RoomFrameUiController) : Function1<View, Unit>{
    override fun invoke(view: View) {
        dialog.dismiss()
        controller.activity.exitRoom()
    }
}
