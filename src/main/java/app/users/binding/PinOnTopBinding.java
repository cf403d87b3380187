/*
 * Inflates the pin-on-top layout with no parent and resolves its views by id into one holder of
 * final fields. inflate checks each required view in a fixed order. It keeps four of them in
 * fields and only checks that the first one exists. The first missing id ends the sequence and is
 * reported by resource name in a NullPointerException. The root view is cast to LinearLayout when
 * the binding is built.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

/**
 * Binding for the pin-on-top activity layout.
 */
public final class PinOnTopBinding implements BoundView {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final SwipeRefreshLayout refreshPinOnTop;

    @NonNull
    public final RecyclerView rvPinOnTop;

    @NonNull
    public final TextView tvPinOnTopCoins;

    @NonNull
    public final TextView tvPinOnTopRecharge;

    /**
     * Stores the views as given without checking them; the two TextView parameters share a type,
     * so swapping them still compiles but binds the wrong views.
     */
    public PinOnTopBinding(@NonNull LinearLayout root,
                           @NonNull SwipeRefreshLayout refreshPinOnTop,
                           @NonNull RecyclerView rvPinOnTop,
                           @NonNull TextView tvPinOnTopCoins,
                           @NonNull TextView tvPinOnTopRecharge) {
        this.root = root;
        this.refreshPinOnTop = refreshPinOnTop;
        this.rvPinOnTop = rvPinOnTop;
        this.tvPinOnTopCoins = tvPinOnTopCoins;
        this.tvPinOnTopRecharge = tvPinOnTopRecharge;
    }

    /**
     * Inflates and binds the pin-on-top layout.
     */
    @NonNull
    public static PinOnTopBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, detached, so any
        // layout_ attributes on that root are not applied here.
        View rootView = inflater.inflate(LayoutIds.users_act_pin_on_top, null, false);
        // Id of the view currently looked up; reported if that view is missing
        int id = ResourceIds.bottomPurchase;
        lookup:
        {
            // Required but not kept in the binding
            if ((LinearLayout) ViewFinder.findViewRecursive(rootView, id) == null) {
                break lookup;
            }
            id = ResourceIds.refreshPinOnTop;
            SwipeRefreshLayout refreshPinOnTop = (SwipeRefreshLayout) ViewFinder.findViewRecursive(rootView, id);
            if (refreshPinOnTop == null) {
                break lookup;
            }
            id = ResourceIds.rvPinOnTop;
            RecyclerView rvPinOnTop = (RecyclerView) ViewFinder.findViewRecursive(rootView, id);
            if (rvPinOnTop == null) {
                break lookup;
            }
            id = ResourceIds.tvPinOnTopCoins;
            TextView tvPinOnTopCoins = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvPinOnTopCoins == null) {
                break lookup;
            }
            id = ResourceIds.tvPinOnTopRecharge;
            TextView tvPinOnTopRecharge = (TextView) ViewFinder.findViewRecursive(rootView, id);
            if (tvPinOnTopRecharge == null) {
                break lookup;
            }
            // Reached only when all five lookups succeed; the cast throws ClassCastException if
            // the layout's root is not a LinearLayout, rather than the missing-view error.
            return new PinOnTopBinding((LinearLayout) rootView, refreshPinOnTop, rvPinOnTop,
                    tvPinOnTopCoins, tvPinOnTopRecharge);
        }
        // id still holds the lookup that failed, so if bottomPurchase is missing the message names
        // bottomPurchase, not a later view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
