/*
 * On click, asks the top controller's activity to exit the room; the clicked view is ignored.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.ui.room.RoomTopUiController

class RoomTopButtonAction(private val topUiController: RoomTopUiController): Function1<View, Unit> {
    override fun invoke(view: View) {
        topUiController.activity.exitRoom()
    }
}
