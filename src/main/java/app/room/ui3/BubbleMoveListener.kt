/*
 * Moves an ImageView along an animated path by copying the animator's current value onto its
 * translation each frame.
 */
package app.room.ui3

import android.animation.ValueAnimator
import android.widget.ImageView

class BubbleMoveListener(private val imageView: ImageView): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must produce a FloatArray of at least two entries, x then y; any other
        // value type fails this cast.
        val values = animation.animatedValue as FloatArray
        imageView.translationX =
            values[0]
        imageView.translationY =
            values[1]
    }
}
