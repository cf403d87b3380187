/*
 * Dismisses the dialog and then asks the activity's room service to log in to the room again; the
 * !! makes a null roomService throw.
 */
package app.room.ui2

import android.view.View
import app.common.dialog.TextDialog
import com.norrira.lite.room.ui.room.RoomFrameUiController

class DismissAndRefreshClickListener(
    private val dialog: TextDialog,
    private val controller: RoomFrameUiController
): (View) -> Unit{
    override fun invoke(it: View) {
        dialog.dismiss()
        controller.activity.roomService!!.loginRoom()

    }
}
