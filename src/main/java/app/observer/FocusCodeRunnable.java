/*
 * Gives input focus to the codeView in the given activity's binding when run, so that binding must
 * already exist.
 */
package app.observer;

import com.norrira.lite.account.view.act.VerificationCodeActivity;

public final class FocusCodeRunnable implements Runnable {
    public final VerificationCodeActivity activity;

    public FocusCodeRunnable(VerificationCodeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        int i = VerificationCodeActivity.DEFAULT_TYPE;
        activity.getMBinding().codeView.requestFocus();
    }
}
