/*
 * Turns off the mask on a LuckyNumberView when its reveal animation stops, so the number is fully
 * shown afterwards.
 */
package app.room.ui3

import android.animation.Animator
import com.norrira.lite.room.ui.view.LuckyNumberView

class LuckyNumberAnimListener(private val luckyNumberView: LuckyNumberView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // ignore
    }

    override fun onAnimationEnd(animator: Animator) {
        luckyNumberView.enableMask = false
    }

    /**
     * Cancel also clears the mask, so a cancelled animation does not leave the view half covered.
     */
    override fun onAnimationCancel(animator: Animator) {
        luckyNumberView.enableMask = false
    }

    override fun onAnimationRepeat(animation: Animator) {
        // ignore
    }
}
