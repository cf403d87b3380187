/*
 * Inflates the room upgrade layout without a parent and binds its LinearLayout root, a button, a
 * relative layout and a RecyclerView. The three children are looked up in the order btn_upgrade,
 * rl_upgrade, rv_upgrade_room. The binding is built only when all three are found. Otherwise the
 * id of the first missing view is turned into a resource name and thrown in a
 * NullPointerException.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RoomUpgradeBinding implements BoundView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final Button upgradeButton;
    @NonNull
    public final RelativeLayout upgradeLayout;
    @NonNull
    public final RecyclerView upgradeRecyclerView;

    public RoomUpgradeBinding(@NonNull LinearLayout root, @NonNull Button upgradeButton, @NonNull RelativeLayout upgradeLayout, @NonNull RecyclerView upgradeRecyclerView) {
        this.root = root;
        this.upgradeButton = upgradeButton;
        this.upgradeLayout = upgradeLayout;
        this.upgradeRecyclerView = upgradeRecyclerView;
    }

    @NonNull
    public static RoomUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root unattached, so the caller must add it to a
        // hierarchy.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_layout_room_upgrade, null, false);
        // id is updated before every lookup; if btn_upgrade and rl_upgrade are found but
        // rv_upgrade_room is not, the message names rv_upgrade_room.
        int id = ViewIds.btn_upgrade;
        Button upgradeButton = (Button) ViewFinder.findViewRecursive(root, id);
        if (upgradeButton != null) {
            id = ViewIds.rl_upgrade;
            RelativeLayout upgradeLayout = (RelativeLayout) ViewFinder.findViewRecursive(root, id);
            if (upgradeLayout != null) {
                id = ViewIds.rv_upgrade_room;
                RecyclerView upgradeRecyclerView = (RecyclerView) ViewFinder.findViewRecursive(root, id);
                if (upgradeRecyclerView != null) {
                    // The cast to LinearLayout throws a ClassCastException if the layout's top
                    // view is another type.
                    return new RoomUpgradeBinding((LinearLayout) root, upgradeButton, upgradeLayout, upgradeRecyclerView);
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id here.
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
