/*
 * Restarts the animator each time it ends, so the animation loops; the other callbacks do nothing.
 */
package app.room.list

import android.animation.Animator

internal class LoopAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        animation.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
