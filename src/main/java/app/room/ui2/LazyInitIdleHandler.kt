/*
 * Runs the controller's lazy UI initializer once the queue goes idle, after removing any posted
 * copy; returning false unregisters this handler.
 */
package app.room.ui2

import android.os.MessageQueue
import com.norrira.lite.room.ui.room.RoomFrameUiController

class LazyInitIdleHandler(
    private val controller: RoomFrameUiController,
) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        controller.handler.removeCallbacks(controller.lazyInitUIRunnable)
        controller.lazyInitUIRunnable?.run()
        return false
    }
}
