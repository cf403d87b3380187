/*
 * Hides the bottom bar's panels through its panel switch helper when a touch starts on the chat
 * list.
 */
package app.room.ui2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.norrira.lite.room.ui.room.RoomCenterUiController

/**
 * A touch on the chat list puts the keyboard and the emoji panel away; the touch is not consumed,
 * so the list still scrolls.
 */
class RoomCenterDismissListener(private val controller: RoomCenterUiController) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN acts, so one gesture hides the panels once rather than on every move
        // event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            controller.activity.roomBottomUiController.panelSwitchHelper.hideAll()
        }
        return false
    }
}
