/*
 * On every animation frame, copies the animator's current value into waveFraction on the
 * WaveMicView reached through the runner, then asks that view to redraw with it.
 */
package app.room.wave;

import android.animation.ValueAnimator;

import com.norrira.lite.room.ui.view.WaveMicView;

public final class WaveAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final WaveAnimationRunner owner;

    public WaveAnimatorUpdateListener(ValueAnimator valueAnimator, WaveAnimationRunner runner) {
        this.animator = valueAnimator;
        this.owner = runner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WaveMicView waveMicView = this.owner.this$0;
        Object animatedValue = this.animator.getAnimatedValue();
        // The cast needs a float-valued animator; any other value type throws ClassCastException
        // on the first frame.
        waveMicView.waveFraction = (Float) animatedValue;
        // postInvalidate may be called from any thread and schedules a redraw that reads the
        // fraction just stored.
        this.owner.this$0.postInvalidate();
    }
}
