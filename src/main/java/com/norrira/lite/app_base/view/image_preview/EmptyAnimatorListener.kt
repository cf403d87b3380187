/*
 * Animator listener with four empty callbacks; the preview activity attaches it to its enter
 * animation, so that animation triggers no reaction.
 */
package com.norrira.lite.app_base.view.image_preview

import android.animation.Animator

class EmptyAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
