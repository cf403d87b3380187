/*
 * Wraps the frame controller's highlightMicSeat as a Runnable so it can be posted with a delay; it
 * holds the controller until it runs.
 */
package app.room.permission

import com.norrira.lite.room.ui.room.RoomFrameUiController

/**
 * The frame's deferred UI step (its lazyInitUIRunnable), posted 3 s after the room screen is built:
 * it points the user at a free mic seat with the tips bubble.
 */
class HideRunnable(private val controller: RoomFrameUiController) : Runnable {
    override fun run() {
        controller.highlightMicSeat()
    }
}
