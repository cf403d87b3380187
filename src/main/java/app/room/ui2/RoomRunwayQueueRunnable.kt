/*
 * Advances the room-entry runway. It shows the oldest pending message and removes it from the
 * queue, or hides the runway layout when nothing is pending.
 */
package app.room.ui2

import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.room.model.ui_model.InOutRoomModel
import app.ui3.ViewUtils

class RoomRunwayQueueRunnable(private val runwayController: RoomRunwayUiController): Runnable {
    override fun run() {
        val queue = runwayController.pendingMessages
        if (queue.isNotEmpty()) {
            // Every queued element must be an InOutRoomModel, or this cast throws.
            runwayController.showEnterRunway(queue[0] as InOutRoomModel)
            queue.removeAt(0)
        } else {
            ViewUtils.setGone(runwayController.enterRunawayLayout)
        }
    }
}
