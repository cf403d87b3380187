/*
 * Chains queued broadcast banners. When one banner's animation ends, its layout is hidden and the
 * next pending broadcast is shown. If nothing is pending, the whole broadcast area is collapsed.
 * Only the end callback does any work.
 */
package app.room.ui2

import android.animation.Animator
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.room.model.data_model.RoomBroadcastModel
import app.ui3.ViewUtils

class RoomBroadcastAnimListener(private val runwayController: RoomRunwayUiController): Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        ViewUtils.setInvisible(runwayController.broadcastLayout)
        // While the activity is finishing, the queue is left untouched, so no new banner starts on
        // a closing screen.
        if (!runwayController.activity.isFinishing()) {
            val queue = runwayController.pendingBroadcasts
            if (queue.isNotEmpty()) {
                runwayController.showBroadcast(queue[0] as RoomBroadcastModel)
                queue.removeAt(0)
            } else {
                ViewUtils.setGone(runwayController.rootBroadcastLayout)
            }
        }
    }

    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
}
