/*
 * Advances a WaveMicView's wave on each frame of its animator and asks for a redraw.
 */
package app.room.ui3

import android.animation.ValueAnimator
import com.norrira.lite.room.ui.view.WaveMicView

class WaveAnimUpdater(private val waveMicView: WaveMicView, private val animator: ValueAnimator) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The value comes from the animator passed at construction, not from the callback
        // argument, and must be a Float.
        waveMicView.progress = animator.animatedValue as Float
        waveMicView.postInvalidate()
    }
}
