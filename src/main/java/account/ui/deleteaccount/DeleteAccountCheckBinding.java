/*
 * Inflates the delete-account confirmation layout and keeps references to its root LinearLayout,
 * the next-step text and the name text. inflate requires five views, including a ConstraintLayout
 * container, an image and another text view that are not stored. It throws naming the first
 * missing ID.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.R.Layout;
import app.account.R.ViewIds;
import app.base4.ViewFinder;
import app.base4.BoundView;

public final class DeleteAccountCheckBinding implements BoundView {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvDeleteAccountNext;

    @NonNull
    public final TextView tvFacebookName;

    public DeleteAccountCheckBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvDeleteAccountNext, @NonNull TextView tvFacebookName) {
        this.rootView = rootView;
        this.tvDeleteAccountNext = tvDeleteAccountNext;
        this.tvFacebookName = tvFacebookName;
    }

    @NonNull
    public static DeleteAccountCheckBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(Layout.account_act_delete_account_check, null, false);
        int id = ViewIds.flCheckFacebook;
        // Held as ConstraintLayout, so the lookup result is cast on assignment; a view with this
        // ID but another class throws ClassCastException instead of reaching the null check.
        ConstraintLayout flCheckFacebook = ViewFinder.findViewRecursive(root, id);
        if (flCheckFacebook != null) {
            id = ViewIds.ivFacebook;
            ImageView ivFacebook = ViewFinder.findViewRecursive(root, id);
            if (ivFacebook != null) {
                id = ViewIds.tvDeleteAccountNext;
                TextView tvDeleteAccountNext = ViewFinder.findViewRecursive(root, id);
                if (tvDeleteAccountNext != null) {
                    id = ViewIds.tvFacebook;
                    TextView tvFacebook = ViewFinder.findViewRecursive(root, id);
                    if (tvFacebook != null) {
                        id = ViewIds.tvFacebookName;
                        TextView tvFacebookName = ViewFinder.findViewRecursive(root, id);
                        if (tvFacebookName != null) {
                            // Only the two text views are passed on; the root cast to LinearLayout
                            // throws ClassCastException if the layout's root is another type.
                            return new DeleteAccountCheckBinding((LinearLayout) root, tvDeleteAccountNext, tvFacebookName);
                        }
                    }
                }
            }
        }
        // id still names the lookup that returned null, for example ViewIds.tvFacebook when only
        // that view is absent.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
