/*
 * Animates the bubble view 20 times with a 220 ms pause between runs, about 4.4 s in total, then
 * clears pendingRefresh.
 */
package app.room.ui2

import com.norrira.lite.room.ui.room.RoomCenterUiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RoomTimerCoroutine (private val centerUiController: RoomCenterUiController): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        for (i in 1..20) {
            centerUiController.bubbleView.animateBubble()
            delay(220)
        }
        // If the coroutine is cancelled during a delay, this line is not reached and the flag
        // stays set.
        centerUiController.pendingRefresh = false
    }
}
