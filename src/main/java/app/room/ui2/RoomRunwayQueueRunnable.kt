package app.room.ui2

import com.norrira.lite.room.ui.room.RoomRunwayUiController
import app.ui3.ViewUtils

/**
 * Shows the oldest queued room entry, or hides the runway layout once the queue is empty.
 */
class RoomRunwayQueueRunnable(private val runwayController: RoomRunwayUiController): Runnable {
    override fun run() {
        val queue = runwayController.runwayQueue
        if (queue.isNotEmpty()) {
            runwayController.showEnterRoom(queue[0])
            queue.removeAt(0)
        } else {
            ViewUtils.setGone(runwayController.enterRunawayLayout)
        }
    }
}
