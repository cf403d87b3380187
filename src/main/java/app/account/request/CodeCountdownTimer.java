/*
 * Publishes the whole seconds left in a one-minute countdown to a LiveData on each tick, then -1
 * when it ends.
 */
package app.account.request;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

public final class CodeCountdownTimer extends CountDownTimer {
    public final MutableLiveData<Integer> secondsLiveData;

    // Counts down one minute, publishing the remaining seconds every second.
    public CodeCountdownTimer(MutableLiveData<Integer> mutableLiveData) {
        super(60000L, 1000L);
        this.secondsLiveData = mutableLiveData;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59400 ms left publishes 59.
        this.secondsLiveData.setValue(Integer.valueOf((int) (millisUntilFinished / 1000)));
    }

    @Override
    public final void onFinish() {
        // A tick never yields a negative value, so -1 marks the end.
        this.secondsLiveData.setValue(-1);
    }
}
