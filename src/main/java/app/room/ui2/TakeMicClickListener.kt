/*
 * Click listener for the host's seat dialog that takes seat position + 1 with uid "0" and then
 * dismisses the dialog.
 */
package app.room.ui2

import android.view.View
import app.common.dialog.CustomContentView
import com.norrira.lite.room.ui.room.RoomMicUiController

class TakeMicClickListener(private val controller: RoomMicUiController, private val position: Int, private val dialog: CustomContentView) : View.OnClickListener{
    override fun onClick(view: View?) {
        // For example, position 0 requests seat 1.
        controller.takeMic(position + 1, "0")
        dialog.dismiss()
    }
}
