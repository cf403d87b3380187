/*
 * Inflates the account screen layout and wraps it in an object holding direct references to seven
 * of its views, so callers reach them as fields instead of repeated lookups. The static inflate
 * method does all the lookups. It checks each required view in a fixed order and either builds the
 * binding through the constructor or throws, naming the first missing ID. Two arrow images must
 * exist in the layout even though neither is kept as a field.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.R.Layout;
import app.account.R.ViewIds;
import app.base4.ViewFinder;
import app.base4.BoundView;

public final class AccountBinding implements BoundView {
    /**
     * Top view of the inflated layout, cast from the inflater's result; it has no parent until the
     * caller attaches it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View dividerPhone;

    @NonNull
    public final TextView tvDeleteAccount;

    @NonNull
    public final TextView tvFacebook;

    @NonNull
    public final TextView tvFbName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPhoneNumber;

    public AccountBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerPhone,
            @NonNull TextView tvDeleteAccount, @NonNull TextView tvFacebook,
            @NonNull TextView tvFbName, @NonNull TextView tvPhone, @NonNull TextView tvPhoneNumber) {
        this.rootView = rootView;
        this.dividerPhone = dividerPhone;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvFacebook = tvFacebook;
        this.tvFbName = tvFbName;
        this.tvPhone = tvPhone;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @NonNull
    public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and without attaching, so the returned view is the layout's
        // own root; a root that is not a ConstraintLayout fails with ClassCastException at the
        // constructor call below.
        View root = inflater.inflate(Layout.account_act_account, null, false);
        // id is reassigned before each lookup, so when a check fails it still holds the missing
        // ID; for example, a missing tvFbName leaves id equal to ViewIds.tvFbName for the message.
        int id = ViewIds.dividerPhone;
        View dividerPhone = ViewFinder.findViewRecursive(root, id);
        if (dividerPhone != null) {
            id = ViewIds.ivFbArrow;
            ImageView ivFbArrow = ViewFinder.findViewRecursive(root, id);
            if (ivFbArrow != null) {
                id = ViewIds.ivPhoneArrow;
                ImageView ivPhoneArrow = ViewFinder.findViewRecursive(root, id);
                if (ivPhoneArrow != null) {
                    id = ViewIds.tvDeleteAccount;
                    TextView tvDeleteAccount = ViewFinder.findViewRecursive(root, id);
                    if (tvDeleteAccount != null) {
                        id = ViewIds.tvFacebook;
                        TextView tvFacebook = ViewFinder.findViewRecursive(root, id);
                        if (tvFacebook != null) {
                            id = ViewIds.tvFbName;
                            TextView tvFbName = ViewFinder.findViewRecursive(root, id);
                            if (tvFbName != null) {
                                id = ViewIds.tvPhone;
                                TextView tvPhone = ViewFinder.findViewRecursive(root, id);
                                if (tvPhone != null) {
                                    id = ViewIds.tvPhoneNumber;
                                    TextView tvPhoneNumber = ViewFinder.findViewRecursive(root, id);
                                    if (tvPhoneNumber != null) {
                                        return new AccountBinding((ConstraintLayout) root, dividerPhone, tvDeleteAccount,
                                                tvFacebook, tvFbName, tvPhone, tvPhoneNumber);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID back
        // into its full package:type/entry name for the exception text.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
