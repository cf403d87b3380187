/*
 * Reports each new touch on the room body to the center controller.
 */
package app.room.ui2

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.norrira.lite.room.ui.room.RoomCenterUiController

/**
 * Taps on the room body feed the bubble counter (RoomCenterUiController.onBubbleTap); the touch
 * is not consumed.
 */
class RoomCenterTouchListener(private val controller: RoomCenterUiController) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN counts, so a drag or a long press is one tap; move and up events are
        // ignored.
        if (event.action == MotionEvent.ACTION_DOWN) {
            controller.onBubbleTap()
        }
        return false
    }
}
