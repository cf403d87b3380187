/*
 * Dialog callback that clears the frame controller's isDialogShowing flag, whichever dialog
 * interface is passed in.
 */
package app.room.ui2

import android.content.DialogInterface
import com.norrira.lite.room.ui.room.RoomFrameUiController

class ResetFlagAction(private val controller: RoomFrameUiController) : Function1<DialogInterface, Unit>{
    override fun invoke(dialogInterface: DialogInterface) {
        controller.isDialogShowing = false
    }
}
