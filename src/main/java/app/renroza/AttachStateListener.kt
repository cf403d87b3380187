/*
 * Starts a FrameAnimator's frame chain when its view attaches to a window and cancels it on
 * detach, with the shared attached flag preventing duplicate posts.
 */
package app.renroza

import android.view.View

class AttachStateListener(val animator: FrameAnimator) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        if (!animator.attached) {
            animator.attached = true
            v.post(animator.frameRunnable)
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        animator.attached = false
        v.removeCallbacks(animator.frameRunnable)
    }
}
