/*
 * Inflates one user info row layout and binds six of its child views. The one-argument inflate
 * delegates with no parent and no attachment. The other uses the parent for layout params and adds
 * the root itself only when asked. Lookups run in a fixed order inside a labeled block, and the
 * first missing view throws a NullPointerException naming its id.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.base4.BoundView;
import app.base4.ViewFinder;
import userres.ViewIds;
import userres.LayoutIds;

/**
 * The type User info item binding.
 */
public final class UserInfoItemBinding implements BoundView {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView rightIcon2;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView rightText1;

    @NonNull
    public final TextView rightText2;

    @NonNull
    public final View redPoint;

    /**
     * Stores the six view references without checks. inflate is the path that guarantees they are
     * non-null.
     */
    public UserInfoItemBinding(
            @NonNull ImageView icon,
            @NonNull ImageView rightIcon2,
            @NonNull TextView title,
            @NonNull TextView rightText1,
            @NonNull TextView rightText2,
            @NonNull View redPoint
    ) {
        this.icon = icon;
        this.rightIcon2 = rightIcon2;
        this.title = title;
        this.rightText1 = rightText1;
        this.rightText2 = rightText2;
        this.redPoint = redPoint;
    }

    @NonNull
    public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent, so nothing is attached and the root
        // gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params and
        // attachment happens separately below. A true attachToParent needs a non-null parent,
        // because addView is called on it.
        View root = inflater.inflate(LayoutIds.users_layout_user_info_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // A failed lookup breaks out of the block with id still set to the sought view's id,
        // skipping the return and reaching the throw. Example: a missing tvItemTitle leaves id
        // equal to ViewIds.tvItemTitle, and the message names it.
        missingId:
        {
            id = ViewIds.ivItemIcon;
            ImageView icon = ViewFinder.findViewRecursive(root, id);
            if (icon == null) {
                break missingId;
            }

            id = ViewIds.ivRight;
            ImageView rightIcon1 = ViewFinder.findViewRecursive(root, id);
            if (rightIcon1 == null) {
                break missingId;
            }

            id = ViewIds.ivRight2;
            ImageView rightIcon2 = ViewFinder.findViewRecursive(root, id);
            if (rightIcon2 == null) {
                break missingId;
            }

            id = ViewIds.tvItemTitle;
            TextView title = ViewFinder.findViewRecursive(root, id);
            if (title == null) {
                break missingId;
            }

            id = ViewIds.tvRight1;
            TextView rightText1 = ViewFinder.findViewRecursive(root, id);
            if (rightText1 == null) {
                break missingId;
            }

            id = ViewIds.tvRight2;
            TextView rightText2 = ViewFinder.findViewRecursive(root, id);
            if (rightText2 == null) {
                break missingId;
            }

            id = ViewIds.vRedPoint;
            View redPoint = ViewFinder.findViewRecursive(root, id);
            if (redPoint == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            return new UserInfoItemBinding(icon, rightIcon2, title,
                    rightText1, rightText2, redPoint);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
