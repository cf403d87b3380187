/*
 * Holds an optional code countdown timer, stops it when the ViewModel is cleared, and maps API
 * status codes to local codes.
 */
package app.account.request;

import android.os.CountDownTimer;

import account.viewmodel.CoroutineViewModel;

import org.jetbrains.annotations.Nullable;

public final class CountdownViewModel extends CoroutineViewModel {
    @Nullable
    public CodeCountdownTimer timer;

    @Override
    public final void onCleared() {
        super.onCleared();
        // The field is read into a local once, so the null check and the cancel act on the same
        // timer.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            // Cancelling stops further ticks, so nothing writes to the timer's LiveData after the
            // ViewModel is gone.
            countDownTimer.cancel();
        }
    }

    // Codes not listed below map to 1.
    public static int mapStatusCode(int apiStatusCode) {
        // For example, 4 and 5 both give 3, 8 gives 4, and 6 falls through to 1.
        if (apiStatusCode == 0) {
            return 0;
        }
        if (apiStatusCode == 3) {
            return 2;
        }
        if (apiStatusCode == 4 || apiStatusCode == 5) {
            return 3;
        }
        if (apiStatusCode == 7) {
            return 5;
        }
        if (apiStatusCode == 8) {
            return 4;
        }
        return 1;
    }
}
