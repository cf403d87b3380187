/*
 * When an animation ends, resets every child box of the given verification code view to that
 * view's boxBackground, unless its backgroundMode is 0. Only the end callback is overridden.
 */
package account.ui.dialog;

import android.view.animation.Animation;

import app.ui.gift.AnimationListenerAdapter;

import com.norrira.lite.account.view.view.VerificationCodeView;

import org.jetbrains.annotations.Nullable;

public final class CodeBoxAnimationListener extends AnimationListenerAdapter {
    public final VerificationCodeView codeView;

    public CodeBoxAnimationListener(VerificationCodeView codeView) {
        super();
        this.codeView = codeView;
    }

    @Override
    public final void onAnimationEnd(@Nullable Animation animation) {
        VerificationCodeView view = codeView;
        if (view.backgroundMode != 0) {
            int childCount = view.getChildCount();
            for (int i = 0; i < childCount; i++) {
                // Every child receives the same boxBackground Drawable object rather than its own
                // copy.
                view.getChildAt(i).setBackgroundDrawable(view.boxBackground);
            }
        }
    }
}
