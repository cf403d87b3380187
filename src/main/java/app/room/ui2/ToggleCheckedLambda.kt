/*
 * Sets the emoji button to the opposite of the first argument; the int and view are ignored.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.ui.room.RoomBottomUiController

class ToggleCheckedLambda(private val bottomUiController: RoomBottomUiController): Function3<Boolean, Int, View, Unit> {
    override fun invoke(p1: Boolean, p2: Int, p3: View) {
        // For example, p1 true leaves ivEmoji unchecked.
        bottomUiController.ivEmoji.isChecked = !p1
    }
}
