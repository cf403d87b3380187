/*
 * Closes the dialog and leaves the room on Back; only the key-down event counts, so the paired
 * key-up cannot trigger a second exit.
 */
package app.room.ui2

import android.content.DialogInterface
import android.view.KeyEvent
import com.norrira.lite.room.ui.room.RoomFrameUiController

class BackKeyDismissListener(private val frameUiController: RoomFrameUiController):
        DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            dialog.dismiss()
            frameUiController.activity.exitRoom()
            // True consumes Back; every other key returns false and falls through to the dialog's
            // default handling.
            return true
        }
        return false
    }

}
