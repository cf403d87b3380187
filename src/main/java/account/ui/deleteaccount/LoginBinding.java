/*
 * Inflates the login layout and binds its two buttons and terms-of-service text, with the
 * ConstraintLayout root exposed twice. inflate also requires two ImageViews to be present before
 * it builds the binding. It reports the first missing ID by resource name in a
 * NullPointerException.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.R.Layout;
import app.account.R.ViewIds;

import app.base4.BoundView;
import app.base4.ViewFinder;

public final class LoginBinding implements BoundView {
    @NonNull public final ConstraintLayout root;

    @NonNull public final Button btnLoginByFb;

    @NonNull public final Button btnLoginByPhone;

    /**
     * Holds the same object as root, because inflate passes the cast root view for both.
     */
    @NonNull public final ConstraintLayout constraintLayout;

    @NonNull public final TextView tvTermsService;

    public LoginBinding(
            @NonNull ConstraintLayout root,
            @NonNull Button btnLoginByFb,
            @NonNull Button btnLoginByPhone,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView tvTermsService) {
        this.root = root;
        this.btnLoginByFb = btnLoginByFb;
        this.btnLoginByPhone = btnLoginByPhone;
        this.constraintLayout = constraintLayout;
        this.tvTermsService = tvTermsService;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        final var rootView = inflater.inflate(Layout.account_act_login, null, false);
        int id;
        f: do {
        id = ViewIds.btnLoginByFb;
        final var btnLoginByFb = (Button) ViewFinder.findViewRecursive(rootView, id);
        if (btnLoginByFb == null) break f;
        id = ViewIds.btnLoginByPhone;
        final var btnLoginByPhone = (Button) ViewFinder.findViewRecursive(rootView, id);
        if (btnLoginByPhone == null) break f;
        // Both image lookups are checked like the bound views, so a layout lacking either one
        // makes inflate throw even though no field exposes them.
        id = ViewIds.imageView;
        final var imageView = (ImageView) ViewFinder.findViewRecursive(rootView, id);
        if (imageView == null) break f;
        id = ViewIds.ivLogo;
        final var ivLogo = (ImageView) ViewFinder.findViewRecursive(rootView, id);
        if (ivLogo == null) break f;
        // The cast comes between lookups, so a root that is not a ConstraintLayout throws
        // ClassCastException only after the four checks above have passed.
        var constraintLayout = (ConstraintLayout) rootView;
        id = ViewIds.tvTermsService;
        final var tvTermsService = (TextView) ViewFinder.findViewRecursive(rootView, id);
        if (tvTermsService == null) break f;
        return new LoginBinding(constraintLayout, btnLoginByFb, btnLoginByPhone, constraintLayout, tvTermsService);
        } while (false);
        String colonMethodName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(colonMethodName));
    }

}
