/*
 * Waits 300 ms, then shows the first queued gift on the runway and removes it from the queue. With
 * an empty queue, it does nothing after the pause.
 */
package app.room.ui2

import com.norrira.lite.room.ui.room.RoomRunwayUiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RoomRunwayGiftCoroutine(private val runwayController: RoomRunwayUiController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        val queue = runwayController.giftQueue
        if (queue.isNotEmpty()) {
            runwayController.showGiftOnRunway(queue[0])
            queue.removeAt(0)
            return Unit
        }
        return Unit
    }
}
