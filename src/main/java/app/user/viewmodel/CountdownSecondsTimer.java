/*
 * Counts down from millisInFuture in one-second ticks and posts the remaining whole seconds to a
 * LiveData, then posts -1 when the countdown ends.
 */
package app.user.viewmodel;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

public final class CountdownSecondsTimer extends CountDownTimer {
    public final MutableLiveData<Integer> liveData;

    public CountdownSecondsTimer(long millisInFuture, MutableLiveData<Integer> mutableLiveData) {
        super(millisInFuture, 1000);
        this.liveData = mutableLiveData;
    }

    @Override
    public final void onTick(long millis) {
        // Integer division truncates, so 4500 ms remaining posts 4. postValue allows this to be
        // called off the main thread.
        this.liveData.postValue(Integer.valueOf((int) (millis / 1000)));
    }

    @Override
    public final void onFinish() {
        // The value -1 signals the end and cannot be confused with a real tick, which is always 0
        // or more.
        this.liveData.postValue(Integer.valueOf(-1));
    }
}
