package app.room.ui

import android.app.Activity
import androidx.core.app.ActivityCompat
import app.room.ui2.RoomRunwayQueueRunnable
import app.ui3.ViewUtils
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.norrira.lite.room.ui.room.RoomRunwayUiController

/**
 * taskId selects the job and how payload is cast: 0 recreates an activity, 1 loads the emoji font,
 * 2 flushes the event queue, anything else updates the runway UI. A mismatched payload throws
 * ClassCastException.
 */
class DeferredTask(@JvmField val payload: Any, @JvmField val taskId: Int) : Runnable {

    override fun run() {
        when (this.taskId) {
            0 -> {
                val activity = this.payload as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    // androidx ActivityCompat.recreate runs the same relaunch (reflective on API 26/27)
                    // and falls back to recreate().
                    ActivityCompat.recreate(activity)
                }
            }
            1 -> {
                // emoji2's FontRequestMetadataLoader.createMetadata, private to the library, loads the
                // emoji font and delivers it to the loader's callback.
                this.payload.javaClass.getDeclaredMethod("createMetadata").apply { isAccessible = true }
                    .invoke(this.payload)
            }
            2 -> {
                AppEventQueue.flushAndWait(this.payload as FlushReason)
            }
            else -> {
                val controller = this.payload as RoomRunwayUiController
                ViewUtils.setInvisible(controller.enterRunawayLayout)
                // The layout is hidden first; the queue resumes 200 ms later.
                controller.enterRunawayLayout.postDelayed(RoomRunwayQueueRunnable(controller), 200L)
            }
        }
    }
}
