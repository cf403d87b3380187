/*
 * Drives the ripple view's radius from a running animator and redraws it each frame. The animator
 * must produce Float values, or the cast throws.
 */
package app.main.explore

import android.animation.ValueAnimator
import com.norrira.lite.main.view.view.WaterRippleView

class WaterRippleUpdater(
    private val view: WaterRippleView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.radius = animation.animatedValue as Float
        view.invalidate()
    }
}
