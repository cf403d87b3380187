/*
 * Inflates the user info screen layout and collects its views into one immutable holder. inflate
 * looks each required view up by id under the unattached root, in a fixed order. The first one
 * missing throws a NullPointerException naming its id, so later views are never checked. The
 * header section is not searched child by child here: its container is found by id and handed to
 * UserInfoHeaderBinding.bind, which runs its own lookups and can throw the same way. The
 * constructor only stores references, so callers that build an instance directly take on the
 * non-null contract themselves.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout;
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager;

import app.base4.BoundView;
import app.base4.ViewFinder;
import userres.ViewIds;
import userres.LayoutIds;

/**
 * The type User info activity binding.
 */
public final class UserInfoActivityBinding implements BoundView {
    /**
     * Root of the inflated layout. inflate attaches it nowhere, so the caller must add it to a
     * window or parent before it is shown.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CheckedTextView ctvAdd;

    @NonNull
    public final CheckedTextView ctvFollow;

    @NonNull
    public final CheckedTextView ctvInRoom;

    @NonNull
    public final CheckedTextView ctvMessage;

    /**
     * Kept as a ViewStub. Once the stub is inflated it removes itself from the hierarchy, so this
     * reference then no longer points at a view in the tree, and the inflated content must be
     * reached another way.
     */
    @NonNull
    public final ViewStub deleteAccount;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final YlTableLayout pagerIndicator;

    @NonNull
    public final Toolbar toolbarUserInfo;

    @NonNull
    public final TextView tvEdit;

    /**
     * Nested binding over the header section, built by UserInfoHeaderBinding.bind during inflate
     * rather than by a separate inflation, so its views belong to this root's tree.
     */
    @NonNull
    public final UserInfoHeaderBinding userInfoHeader;

    @NonNull
    public final View vLine;

    @NonNull
    public final YlViewPager viewPager;

    public UserInfoActivityBinding(
            @NonNull LinearLayout root,
            @NonNull AppBarLayout appBar,
            @NonNull CoordinatorLayout coordinator,
            @NonNull CheckedTextView ctvAdd,
            @NonNull CheckedTextView ctvFollow,
            @NonNull CheckedTextView ctvInRoom,
            @NonNull CheckedTextView ctvMessage,
            @NonNull ViewStub deleteAccount,
            @NonNull LinearLayout llBottom,
            @NonNull YlTableLayout pagerIndicator,
            @NonNull Toolbar toolbarUserInfo,
            @NonNull TextView tvEdit,
            @NonNull UserInfoHeaderBinding userInfoHeader,
            @NonNull View vLine,
            @NonNull YlViewPager viewPager
    ) {
        this.root = root;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.ctvAdd = ctvAdd;
        this.ctvFollow = ctvFollow;
        this.ctvInRoom = ctvInRoom;
        this.ctvMessage = ctvMessage;
        this.deleteAccount = deleteAccount;
        this.llBottom = llBottom;
        this.pagerIndicator = pagerIndicator;
        this.toolbarUserInfo = toolbarUserInfo;
        this.tvEdit = tvEdit;
        this.userInfoHeader = userInfoHeader;
        this.vLine = vLine;
        this.viewPager = viewPager;
    }

    @NonNull
    public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the returned root carries no layout params from a container, and the
        // attach flag has no effect.
        View root = inflater.inflate(LayoutIds.users_act_user_info, null, false);

        // id is reassigned before each lookup, so the exception message always names the view that
        // was being sought when the lookup failed.
        int id = ViewIds.appBar;
        AppBarLayout appBar = ViewFinder.findViewRecursive(root, id);
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.coordinator;
        CoordinatorLayout coordinator = ViewFinder.findViewRecursive(root, id);
        if (coordinator == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.ctbUserInfo;
        CollapsingToolbarLayout ctbUserInfo = ViewFinder.findViewRecursive(root, id);
        if (ctbUserInfo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.ctvAdd;
        CheckedTextView ctvAdd = ViewFinder.findViewRecursive(root, id);
        if (ctvAdd == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.ctvFollow;
        CheckedTextView ctvFollow = ViewFinder.findViewRecursive(root, id);
        if (ctvFollow == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.ctvInRoom;
        CheckedTextView ctvInRoom = ViewFinder.findViewRecursive(root, id);
        if (ctvInRoom == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.ctvMessage;
        CheckedTextView ctvMessage = ViewFinder.findViewRecursive(root, id);
        if (ctvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.deleteAccount;
        // A stub is found like any other view as long as it has not been inflated yet, which holds
        // on a freshly inflated layout.
        ViewStub deleteAccount = ViewFinder.findViewRecursive(root, id);
        if (deleteAccount == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.ivUserInfoBg;
        ImageView ivUserInfoBg = ViewFinder.findViewRecursive(root, id);
        if (ivUserInfoBg == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.llBottom;
        LinearLayout llBottom = ViewFinder.findViewRecursive(root, id);
        if (llBottom == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.pagerIndicator;
        YlTableLayout pagerIndicator = ViewFinder.findViewRecursive(root, id);
        if (pagerIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.toolbarUserInfo;
        Toolbar toolbarUserInfo = ViewFinder.findViewRecursive(root, id);
        if (toolbarUserInfo == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.tvEdit;
        TextView tvEdit = ViewFinder.findViewRecursive(root, id);
        if (tvEdit == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        // The header is located by the id of its container in this layout, not by an id inside the
        // header, and the view found becomes the header binding's root.
        id = ViewIds.users_layout_user_info_header;
        View userInfoHeaderBinding = ViewFinder.findViewRecursive(root, id);
        if (userInfoHeaderBinding == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }
        // bind throws its own NullPointerException for a missing header child, or a
        // ClassCastException if this container is not a ConstraintLayout. In either case the
        // lookups after this line never run.
        UserInfoHeaderBinding userInfoHeader = UserInfoHeaderBinding.bind(userInfoHeaderBinding);

        id = ViewIds.v_line;
        View vLine = ViewFinder.findViewRecursive(root, id);
        if (vLine == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        id = ViewIds.vpUserProfile;
        YlViewPager viewPager = ViewFinder.findViewRecursive(root, id);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    root.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout only here, after all lookups, so a layout whose root is
        // another type fails only once every view has been found.
        return new UserInfoActivityBinding((LinearLayout) root, appBar, coordinator, ctvAdd,
                ctvFollow, ctvInRoom, ctvMessage, deleteAccount, llBottom, pagerIndicator,
                toolbarUserInfo, tvEdit, userInfoHeader, vLine, viewPager);
    }
}
