/*
 * Removes a bubble image once its animation ends by taking the ImageView out of the BubbleView and
 * clearing its drawable; the start, cancel and repeat callbacks do nothing.
 */
package app.room.ui3

import android.animation.Animator
import android.widget.ImageView
import com.norrira.lite.room.ui.view.BubbleView

class BubbleAnimatorListener(private val bubble:BubbleView, private val image: ImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // On cancel this callback is not reached, and onAnimationCancel is empty here, so cleanup
        // depends on the end callback.
        bubble.removeView(image)
        image.setImageDrawable(null)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
