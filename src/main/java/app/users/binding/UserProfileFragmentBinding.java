/*
 * Inflates the user profile fragment layout and binds its scrollable root and six child views. The
 * one-argument inflate delegates with a null parent. The two-argument form uses the parent only
 * for layout params and never attaches the root, leaving that to the caller. Lookups run in a
 * fixed order inside a labeled block, and the first missing view throws a NullPointerException
 * naming its id.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;

import app.base4.BoundView;
import app.base4.ViewFinder;
import userres.ViewIds;
import userres.LayoutIds;

/**
 * The type User profile fragment binding.
 */
public final class UserProfileFragmentBinding implements BoundView {
    /**
     * The inflated layout's root, cast to NestedScrollView at the end of inflate. It is never
     * attached to the parent passed in.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final ImageView ivConstellation;

    @NonNull
    public final TextView tvConstellation;

    @NonNull
    public final TextView tvInfoTagHint;

    @NonNull
    public final TextView tvJoinedTime;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final FlexboxLayout userInfoTag;

    /**
     * Only stores the references. The non-null contract is enforced by inflate, not here.
     */
    public UserProfileFragmentBinding(
            @NonNull NestedScrollView root,
            @NonNull ImageView ivConstellation,
            @NonNull TextView tvConstellation,
            @NonNull TextView tvInfoTagHint,
            @NonNull TextView tvJoinedTime,
            @NonNull TextView tvLanguage,
            @NonNull FlexboxLayout userInfoTag
    ) {
        this.root = root;
        this.ivConstellation = ivConstellation;
        this.tvConstellation = tvConstellation;
        this.tvInfoTagHint = tvInfoTagHint;
        this.tvJoinedTime = tvJoinedTime;
        this.tvLanguage = tvLanguage;
        this.userInfoTag = userInfoTag;
    }

    @NonNull
    public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @NonNull
    public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With a non-null parent, LayoutInflater builds the root's layout params from it, while
        // attachToRoot false keeps the root out of that parent.
        View root = inflater.inflate(LayoutIds.users_frag_user_profile, parent, false);
        int id;
        // Every lookup sets id first, so breaking out leaves the failed id behind and skips
        // straight to the throw. For example, a missing userInfoTag stops here with id equal to
        // ViewIds.userInfoTag.
        missingId:
        {
            id = ViewIds.ivUserConstellation;
            ImageView ivConstellation = ViewFinder.findViewRecursive(root, id);
            if (ivConstellation == null) {
                break missingId;
            }

            id = ViewIds.tvUserConstellation;
            TextView tvConstellation = ViewFinder.findViewRecursive(root, id);
            if (tvConstellation == null) {
                break missingId;
            }

            id = ViewIds.tvUserInfoTagHint;
            TextView tvInfoTagHint = ViewFinder.findViewRecursive(root, id);
            if (tvInfoTagHint == null) {
                break missingId;
            }

            id = ViewIds.tvUserJoinedTime;
            TextView tvJoinedTime = ViewFinder.findViewRecursive(root, id);
            if (tvJoinedTime == null) {
                break missingId;
            }

            id = ViewIds.tvUserLanguage;
            TextView tvLanguage = ViewFinder.findViewRecursive(root, id);
            if (tvLanguage == null) {
                break missingId;
            }

            id = ViewIds.userInfoTag;
            FlexboxLayout userInfoTag = ViewFinder.findViewRecursive(root, id);
            if (userInfoTag == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after all six lookups pass, so a root of
            // another type throws ClassCastException rather than the missing-view message.
            return new UserProfileFragmentBinding((NestedScrollView) root, ivConstellation,
                tvConstellation, tvInfoTagHint, tvJoinedTime, tvLanguage, userInfoTag);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
