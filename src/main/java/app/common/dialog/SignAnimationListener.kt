/*
 * Frame listener for the ClockInDialog sign-in animation. When the animation stops, it either
 * shows the local sign-in summary or swaps in the daily task list and starts observing task data,
 * then detaches the animator's attach-state listener. It reads and writes the dialog's views and
 * fields directly, so those must be set up before the animation runs.
 */
package app.common.dialog

import app.renroza.FrameAnimator
import app.log.Logger
import app.observer.ActivityEventDispatcher
import app.res.DrawableResIds
import app.ui3.ViewUtils

class SignAnimationListener(
    private val signInView: ClockInDialog,
    private val animator: FrameAnimator
) : FrameAnimator.FrameListener {

    override fun onStart() {
        // Resource id 0 clears the foreground image while the frames play.
        this.signInView.mIvBg.setImageResource(0);
        Logger.logInfo(null, "FrameAnimation start");
    }

    override fun onStop() {
        this.signInView.mIvBg.setImageResource(DrawableResIds.sign_caizhi_00000);
        this.signInView.mIvBg.setBackgroundResource(0);
        if (this.signInView.useLocalData) {
            ViewUtils.setGone(this.signInView.mAnimRelativeLayout);
            ViewUtils.setVisible(this.signInView.mSignInfoLinearLayout);
            // Shows one more day than signedCount, while updateSignNum gets the unchanged count: a
            // signedCount of 3 shows 4 days and passes 3.
            this.signInView.showSignedDays(this.signInView.signedCount + 1);
            this.signInView.updateSignNum(this.signInView.signedCount);
            this.signInView.disableSignInButton();
        } else {
            ViewUtils.setGone(this.signInView.mSignInfoLinearLayout);
            ViewUtils.setGone(this.signInView.mAnimRelativeLayout);
            this.signInView.inflateDayTask();
            this.signInView.initDayTaskList();
            val coinLiveData = this.signInView.taskViewModel.getTask(1);
            coinLiveData.observe(this.signInView.activity, ActivityEventDispatcher(1, this.signInView));
        }
        val targetView = this.animator.view
        // Skipped when the animator holds no view.
        targetView?.removeOnAttachStateChangeListener(this.animator.attachListener)
        Logger.logInfo(null, "FrameAnimation end");
    }

    override fun onFrame() {
        Logger.logInfo(null, "FrameAnimation repeat");
    }
}
