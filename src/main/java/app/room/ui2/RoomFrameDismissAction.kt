/*
 * Click handler that exits the room through the frame controller's activity, ignoring the clicked
 * view.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.ui.room.RoomFrameUiController

class RoomFrameDismissAction(val controller: RoomFrameUiController) : Function1<View, Unit>{
    override fun invoke(view: View) {
        controller.activity.exitRoom()
    }
}
