/*
 * Shrinks the mask over a LuckyNumberView as the animation runs and redraws the view every frame.
 */
package app.room.ui3

import android.animation.ValueAnimator
import com.norrira.lite.room.ui.view.LuckyNumberView

class LuckyNumberAnimUpdater(private val luckyNumberView: LuckyNumberView): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val view = luckyNumberView
        // Height falls from the full layer height to zero. For example, with a height of 100 and a
        // fraction of 0.25, the mask is 75 tall.
        val height = (1 - animation.animatedFraction) * view.layerBounds.height()
        view.maskRect.bottom = view.maskRect.top + height
        view.invalidate()
    }
}
