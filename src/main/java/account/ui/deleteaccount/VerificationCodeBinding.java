/*
 * Inflates the verification-code layout and binds its LinearLayout root, a VerificationCodeView
 * and five text views into one immutable holder. inflate looks up the six children in the order
 * the fields are declared and stops at the first null result, throwing a NullPointerException with
 * that view's resource name. Callers therefore get either a fully populated binding or an
 * exception, never partial state.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norrira.lite.account.view.view.VerificationCodeView;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class VerificationCodeBinding implements BoundView {
    @NonNull public final LinearLayout root;

    /**
     * Cast directly to VerificationCodeView during inflate, so the layout element with this ID
     * must be that class or a subclass.
     */
    @NonNull public final VerificationCodeView codeView;

    @NonNull public final TextView tvFeedback;

    @NonNull public final TextView tvPhoneNumber;

    @NonNull public final TextView tvResendCode;

    @NonNull public final TextView tvTips;

    @NonNull public final TextView tvVerification;

    public VerificationCodeBinding(
            @NonNull LinearLayout root,
            @NonNull VerificationCodeView codeView,
            @NonNull TextView tvFeedback,
            @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvResendCode,
            @NonNull TextView tvTips,
            @NonNull TextView tvVerification) {
        this.root = root;
        this.codeView = codeView;
        this.tvFeedback = tvFeedback;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvResendCode = tvResendCode;
        this.tvTips = tvTips;
        this.tvVerification = tvVerification;
    }

    @NonNull
    public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
        final var rootView =
                inflater.inflate(Layout.account_act_verification_code, null, false);
        int id;
        // Runs once, and each break f jumps past the return to the throw with id set to the view
        // just checked. For example, if tvResendCode is missing, codeView, tvFeedback and
        // tvPhoneNumber pass, and the message names tvResendCode's resource.
        f: do {
        id = ViewIds.codeView;
        final var codeView = (VerificationCodeView) ViewFinder.findViewRecursive(rootView, id);
        if (codeView == null) break f;
        id = ViewIds.tvFeedback;
        final var tvFeedback = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvFeedback == null) break f;
        id = ViewIds.tvPhoneNumber;
        final var tvPhoneNumber = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvPhoneNumber == null) break f;
        id = ViewIds.tvResendCode;
        final var tvResendCode = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvResendCode == null) break f;
        id = ViewIds.tvTips;
        final var tvTips = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvTips == null) break f;
        id = ViewIds.tvVerification;
        final var tvVerification = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvVerification == null) break f;
        // Built only after all six checks pass, so every @NonNull field here refers to a view that
        // was found.
        return new VerificationCodeBinding((LinearLayout) rootView, codeView, tvFeedback, tvPhoneNumber, tvResendCode, tvTips, tvVerification);
        } while (false);
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
