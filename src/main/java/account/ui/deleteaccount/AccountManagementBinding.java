/*
 * Inflates the account management layout and captures eight of its views, plus the root, in an
 * immutable holder whose public final fields are set once by the constructor. inflate looks up
 * eleven IDs in a fixed order, each check nested inside the previous one. The first missing view
 * therefore ends the search and falls through to a single throw naming that ID. The header view is
 * handed to ToolBarBinding.bind during the walk, and two arrow images must exist, though neither
 * they nor the header are stored.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ToolBarBinding;

import app.account.R.Layout;
import app.account.R.ViewIds;
import app.base4.ViewFinder;
import app.base4.BoundView;

public final class AccountManagementBinding implements BoundView {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flItem1;

    @NonNull
    public final FrameLayout flItem2;

    @NonNull
    public final View item2divider;

    @NonNull
    public final ImageView ivAccountIcon;

    @NonNull
    public final TextView tvAccountContent;

    @NonNull
    public final TextView tvItem1Extra;

    @NonNull
    public final TextView tvItem1Name;

    @NonNull
    public final TextView tvItem2Name;

    /**
     * Does no checking of its own, so code calling it directly must supply the same non-null views
     * that inflate would find.
     */
    public AccountManagementBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flItem1, @NonNull FrameLayout flItem2, @NonNull View item2divider,
            @NonNull ImageView ivAccountIcon, @NonNull TextView tvAccountContent,
            @NonNull TextView tvItem1Extra, @NonNull TextView tvItem1Name,
            @NonNull TextView tvItem2Name) {
        this.rootView = rootView;
        this.flItem1 = flItem1;
        this.flItem2 = flItem2;
        this.item2divider = item2divider;
        this.ivAccountIcon = ivAccountIcon;
        this.tvAccountContent = tvAccountContent;
        this.tvItem1Extra = tvItem1Extra;
        this.tvItem1Name = tvItem1Name;
        this.tvItem2Name = tvItem2Name;
    }

    @NonNull
    public static AccountManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's root itself, detached; the
        // cast to ConstraintLayout further down throws ClassCastException if the layout's root is
        // another type.
        View root = inflater.inflate(Layout.account_act_account_management, null, false);
        int id = ViewIds.accountHeader;
        View accountHeader = ViewFinder.findViewRecursive(root, id);
        if (accountHeader != null) {
            // Called only after the header lookup succeeded, so bind is never handed null; it runs
            // before the later lookups, so it has already run even when a later view is missing
            // and inflate throws.
            ToolBarBinding.bind(accountHeader);
            id = ViewIds.flItem1;
            // The typed local fixes the expected class; the result is cast to FrameLayout on
            // assignment, so a view of another type under this ID throws ClassCastException rather
            // than yielding null.
            FrameLayout flItem1 = ViewFinder.findViewRecursive(root, id);
            if (flItem1 != null) {
                id = ViewIds.flItem2;
                FrameLayout flItem2 = ViewFinder.findViewRecursive(root, id);
                if (flItem2 != null) {
                    id = ViewIds.item2divider;
                    View item2divider = ViewFinder.findViewRecursive(root, id);
                    if (item2divider != null) {
                        id = ViewIds.ivAccountIcon;
                        ImageView ivAccountIcon = ViewFinder.findViewRecursive(root, id);
                        if (ivAccountIcon != null) {
                            id = ViewIds.ivItem1Arrow;
                            ImageView ivItem1Arrow = ViewFinder.findViewRecursive(root, id);
                            if (ivItem1Arrow != null) {
                                id = ViewIds.ivItem2Arrow;
                                ImageView ivItem2Arrow = ViewFinder.findViewRecursive(root, id);
                                if (ivItem2Arrow != null) {
                                    id = ViewIds.tvAccountContent;
                                    TextView tvAccountContent = ViewFinder.findViewRecursive(root, id);
                                    if (tvAccountContent != null) {
                                        id = ViewIds.tvItem1Extra;
                                        TextView tvItem1Extra = ViewFinder.findViewRecursive(root, id);
                                        if (tvItem1Extra != null) {
                                            id = ViewIds.tvItem1Name;
                                            TextView tvItem1Name = ViewFinder.findViewRecursive(root, id);
                                            if (tvItem1Name != null) {
                                                id = ViewIds.tvItem2Name;
                                                TextView tvItem2Name = ViewFinder.findViewRecursive(root, id);
                                                if (tvItem2Name != null) {
                                                    return new AccountManagementBinding((ConstraintLayout) root, flItem1, flItem2,
                                                            item2divider, ivAccountIcon, tvAccountContent, tvItem1Extra,
                                                            tvItem1Name, tvItem2Name);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null; if only ivItem2Arrow were absent, the
        // message would end with the resource name for ivItem2Arrow.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
