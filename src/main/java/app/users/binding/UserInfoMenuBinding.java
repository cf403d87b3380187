/*
 * Wraps an already built menu view and its eight row views, which share one item view type. bind
 * is the only factory: it looks each row up under the given root, fails on the first one missing,
 * and passes the rows to the constructor by array position. Nothing is inflated here, so the
 * caller owns rootView and its place in the hierarchy.
 */
package app.users.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.norrira.lite.users.view.view.UserInfoItemView;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.ResourceIds;

/**
 * The type User info menu binding.
 */
public final class UserInfoMenuBinding implements BoundView {
    /**
     * Neither cast nor checked, so any View type works as the root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final UserInfoItemView itemEarnGolds;

    @NonNull
    public final UserInfoItemView itemWallet;

    @NonNull
    public final UserInfoItemView itemAristocracy;

    @NonNull
    public final UserInfoItemView itemStore;

    @NonNull
    public final UserInfoItemView itemLevel;

    @NonNull
    public final UserInfoItemView itemLanguage;

    @NonNull
    public final UserInfoItemView itemFeedback;

    @NonNull
    public final UserInfoItemView itemSettings;

    /**
     * itemEarnGolds to itemSettings share one type and are matched only by position, so a swapped argument
     * compiles and binds the wrong row.
     */
    public UserInfoMenuBinding(
            @NonNull View rootView,
            @NonNull UserInfoItemView itemEarnGolds,
            @NonNull UserInfoItemView itemWallet,
            @NonNull UserInfoItemView itemAristocracy,
            @NonNull UserInfoItemView itemStore,
            @NonNull UserInfoItemView itemLevel,
            @NonNull UserInfoItemView itemLanguage,
            @NonNull UserInfoItemView itemFeedback,
            @NonNull UserInfoItemView itemSettings
    ) {
        this.rootView = rootView;
        this.itemEarnGolds = itemEarnGolds;
        this.itemWallet = itemWallet;
        this.itemAristocracy = itemAristocracy;
        this.itemStore = itemStore;
        this.itemLevel = itemLevel;
        this.itemLanguage = itemLanguage;
        this.itemFeedback = itemFeedback;
        this.itemSettings = itemSettings;
    }

    /**
     * Looks the eight rows up under rootView by id; the rows' ids name the fields.
     */
    @NonNull
    public static UserInfoMenuBinding bind(@NonNull View rootView) {
        // This array's order must match the constructor's parameter order, since items[i] becomes
        // the i-th row argument. For example, ids[1] is the wallet id, and items[1] fills
        // itemWallet.
        int[] ids = {ResourceIds.itemEarnGolds, ResourceIds.itemWallet, ResourceIds.itemAristocracy,
                ResourceIds.itemStore, ResourceIds.itemLevel, ResourceIds.itemLanguage,
                ResourceIds.itemFeedback, ResourceIds.itemSettings};
        UserInfoItemView[] items = new UserInfoItemView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // The cast runs before the null check. A missing row gives null and reaches the throw,
            // while a view of another type under that id throws ClassCastException instead.
            items[i] = (UserInfoItemView) ViewFinder.findViewRecursive(rootView, ids[i]);
            if (items[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new UserInfoMenuBinding(rootView, items[0], items[1], items[2], items[3], items[4], items[5], items[6], items[7]);
    }
}
