/*
 * Hides the host's floating bonus label once its animation ends, so the label is shown only while
 * the animation plays.
 */
package app.common.dialog

import android.view.View
import android.view.animation.Animation

class BonusAnimationListener(val host: ClockInDialog) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        host.tvBonusTask.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {
    }
}
