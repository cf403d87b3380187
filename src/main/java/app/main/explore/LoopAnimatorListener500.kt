/*
 * Replays an animation with a half-second pause between runs until it is cancelled. The cancel
 * flag blocks the restart that would otherwise follow the end callback, and each start clears it.
 */
package app.main.explore

import android.animation.Animator

class LoopAnimatorListener500 : Animator.AnimatorListener {

    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationEnd(animation: Animator) {
        if (cancelled) return
        animation.startDelay = 500L
        animation.start()
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
