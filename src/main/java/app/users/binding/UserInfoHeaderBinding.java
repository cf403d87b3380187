/*
 * Holds the views of the user info header section, reachable in two ways. inflate builds a
 * detached copy of the header layout, while bind wraps a header that already lives inside another
 * tree, as UserInfoActivityBinding does. Both paths end in bind, which looks up sixteen child
 * views in a fixed order and then casts the given root to ConstraintLayout. A missing child stops
 * the lookup at that point and throws a NullPointerException naming the absent id.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.RoundImageView;
import com.norrira.lite.users.view.view.FansNumberView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import userres.ViewIds;
import userres.LayoutIds;

/**
 * The type User info header binding.
 */
public final class UserInfoHeaderBinding implements BoundView {
    /**
     * The view handed to bind, cast to ConstraintLayout. When built through inflate it stays
     * detached until the caller adds it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView aristocracyIcon;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final ImageView iconPrettyId;

    @NonNull
    public final ImageView official;

    /**
     * fans, following and visitor share the FansNumberView type, so only the constructor's
     * argument order keeps each one bound to its own id.
     */
    @NonNull
    public final FansNumberView fans;

    @NonNull
    public final FansNumberView following;

    @NonNull
    public final FansNumberView visitor;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final TextView userAge;

    @NonNull
    public final TextView userId;

    @NonNull
    public final TextView userLocation;

    @NonNull
    public final TextView userLv;

    @NonNull
    public final TextView userName;

    @NonNull
    public final TextView userNickname;

    @NonNull
    public final View space;

    /**
     * Stores the references without checks. The sixteen view parameters come in the same order as
     * the lookups in bind.
     */
    public UserInfoHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView aristocracyIcon,
            @NonNull RoundImageView avatar,
            @NonNull ImageView iconPrettyId,
            @NonNull ImageView official,
            @NonNull FansNumberView fans,
            @NonNull FansNumberView following,
            @NonNull FansNumberView visitor,
            @NonNull View line1,
            @NonNull View line2,
            @NonNull TextView userAge,
            @NonNull TextView userId,
            @NonNull TextView userLocation,
            @NonNull TextView userLv,
            @NonNull TextView userName,
            @NonNull TextView userNickname,
            @NonNull View space
    ) {
        this.rootView = rootView;
        this.aristocracyIcon = aristocracyIcon;
        this.avatar = avatar;
        this.iconPrettyId = iconPrettyId;
        this.official = official;
        this.fans = fans;
        this.following = following;
        this.visitor = visitor;
        this.line1 = line1;
        this.line2 = line2;
        this.userAge = userAge;
        this.userId = userId;
        this.userLocation = userLocation;
        this.userLv = userLv;
        this.userName = userName;
        this.userNickname = userNickname;
        this.space = space;
    }

    @NonNull
    public static UserInfoHeaderBinding bind(@NonNull View root) {
        // id is declared outside the labeled block so that after any break it still holds the id
        // of the lookup that failed.
        int id;
        // Each failed lookup breaks out of this block, skipping the return and falling through to
        // the throw below, so only a run with every view present reaches the return. Example: if
        // ivAvatar is absent, the block is left with id equal to ViewIds.ivAvatar and the later
        // lookups never run.
        missingId:
        {
            id = ViewIds.ivAristocracy;
            ImageView aristocracyIcon = ViewFinder.findViewRecursive(root, id);
            if (aristocracyIcon == null) {
                break missingId;
            }

            id = ViewIds.ivAvatar;
            RoundImageView avatar = ViewFinder.findViewRecursive(root, id);
            if (avatar == null) {
                break missingId;
            }

            id = ViewIds.ivIconPrettyId;
            ImageView iconPrettyId = ViewFinder.findViewRecursive(root, id);
            if (iconPrettyId == null) {
                break missingId;
            }

            id = ViewIds.ivOfficial;
            ImageView official = ViewFinder.findViewRecursive(root, id);
            if (official == null) {
                break missingId;
            }

            id = ViewIds.layoutFans;
            FansNumberView fans = ViewFinder.findViewRecursive(root, id);
            if (fans == null) {
                break missingId;
            }

            id = ViewIds.layoutFollowing;
            FansNumberView following = ViewFinder.findViewRecursive(root, id);
            if (following == null) {
                break missingId;
            }

            id = ViewIds.layoutVisitor;
            FansNumberView visitor = ViewFinder.findViewRecursive(root, id);
            if (visitor == null) {
                break missingId;
            }

            id = ViewIds.line1;
            View line1 = ViewFinder.findViewRecursive(root, id);
            if (line1 == null) {
                break missingId;
            }

            id = ViewIds.line2;
            View line2 = ViewFinder.findViewRecursive(root, id);
            if (line2 == null) {
                break missingId;
            }

            id = ViewIds.tvUserAge;
            TextView userAge = ViewFinder.findViewRecursive(root, id);
            if (userAge == null) {
                break missingId;
            }

            id = ViewIds.tvUserId;
            TextView userId = ViewFinder.findViewRecursive(root, id);
            if (userId == null) {
                break missingId;
            }

            id = ViewIds.tvUserLocation;
            TextView userLocation = ViewFinder.findViewRecursive(root, id);
            if (userLocation == null) {
                break missingId;
            }

            id = ViewIds.tvUserLv;
            TextView userLv = ViewFinder.findViewRecursive(root, id);
            if (userLv == null) {
                break missingId;
            }

            id = ViewIds.tvUserName;
            TextView userName = ViewFinder.findViewRecursive(root, id);
            if (userName == null) {
                break missingId;
            }

            id = ViewIds.tvUserNickname;
            TextView userNickname = ViewFinder.findViewRecursive(root, id);
            if (userNickname == null) {
                break missingId;
            }

            id = ViewIds.vSpace;
            View space = ViewFinder.findViewRecursive(root, id);
            if (space == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout.
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // The cast above runs only after all lookups succeed, so a root of another type fails
            // with ClassCastException rather than with the missing-view message.
            return new UserInfoHeaderBinding(rootLayout, aristocracyIcon, avatar,
                    iconPrettyId, official, fans, following, visitor, line1, line2, userAge, userId,
                    userLocation, userLv, userName, userNickname, space);
        }
        // getResourceName returns the package, type and entry of the id, and throws if the id has
        // no resource, in which case that exception replaces the intended message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and no attachment, so layout params on the XML root are dropped. The
     * caller must add the returned rootView itself.
     */
    @NonNull
    public static UserInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to bind, so a freshly inflated header and an already attached one go through
        // the same lookups and checks.
        View root = inflater.inflate(LayoutIds.users_layout_user_info_header, null, false);
        return bind(root);
    }
}
