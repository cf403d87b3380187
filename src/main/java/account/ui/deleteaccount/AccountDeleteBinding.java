/*
 * Binds the delete-account layout to typed view fields. inflate builds the view tree, looks up
 * fourteen ids in a fixed order and hands the found views to the private constructor, which casts
 * each slot to its field's type. Construction goes only through inflate, so once a binding exists
 * every field is non-null.
 */
package account.ui.deleteaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.account.R.Layout;
import app.account.R.ViewIds;
import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * Holds the views of the delete-account confirm screen (DeleteAccountSubmitActivity) that callers
 * use: the counters still held by the account (CoinObserver), the prompt, and the confirm button
 * "account" that the countdown enables.
 */
public final class AccountDeleteBinding implements BoundView {
    @NonNull
    public final View rootView;
    /**
     * The confirm button, looked up as tvConfirmDelete.
     */
    @NonNull
    public final TextView account;
    @NonNull
    public final TextView promptText;
    /**
     * Each LinearLayout row is followed by the TextView that shows its count, in the same order as
     * the ids in inflate.
     */
    @NonNull
    public final LinearLayout llFriends;
    @NonNull
    public final TextView friendsText;
    @NonNull
    public final LinearLayout llFans;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final LinearLayout llLevel;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final LinearLayout llCoin;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final LinearLayout llCrystal;
    @NonNull
    public final TextView crystalText;
    @NonNull
    public final LinearLayout llBadge;
    @NonNull
    public final TextView badgeText;

    /**
     * views must follow the order of the ids array in inflate. Each index is cast to its field's
     * type, so reordering either list breaks a cast at runtime.
     */
    private AccountDeleteBinding(View rootView, View[] views) {
        this.rootView = rootView;
        this.account = (TextView) views[0];
        this.promptText = (TextView) views[1];
        this.llFriends = (LinearLayout) views[2];
        this.friendsText = (TextView) views[3];
        this.llFans = (LinearLayout) views[4];
        this.fansText = (TextView) views[5];
        this.llLevel = (LinearLayout) views[6];
        this.levelText = (TextView) views[7];
        this.llCoin = (LinearLayout) views[8];
        this.coinText = (TextView) views[9];
        this.llCrystal = (LinearLayout) views[10];
        this.crystalText = (TextView) views[11];
        this.llBadge = (LinearLayout) views[12];
        this.badgeText = (TextView) views[13];
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller must attach rootView.
     * Throws naming the first required view that is absent.
     */
    @NonNull
    public static AccountDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the layout params in the root tag are not resolved against a
        // container until the caller attaches the view.
        View root = inflater.inflate(Layout.account_act_delete_account, null, false);
        int[] ids = {ViewIds.tvConfirmDelete, ViewIds.tvDeletePrompt, ViewIds.llFriends, ViewIds.tvFriends,
                ViewIds.llFans, ViewIds.tvFans, ViewIds.llLevel, ViewIds.tvLevel, ViewIds.llCoin, ViewIds.tvCoin,
                ViewIds.llCrystal, ViewIds.tvCrystal, ViewIds.llBadge, ViewIds.tvBadge};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findViewRecursive(root, ids[i]);
            if (views[i] == null) {
                // getResourceName gives the full package:type/name form, so the message names the
                // exact layout id.
                String resourceName = root.getResources().getResourceName(ids[i]);
                // The loop stops at the first missing view, so ids after it are not checked.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        return new AccountDeleteBinding(root, views);
    }
}
