/*
 * Inflates the general room list layout with no parent and binds its LinearLayout root, a
 * RecyclerView and a SwipeRefreshLayout, both looked up by id. The lookups run in order and stop
 * at the first miss, and the thrown message names that first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_general_room_list.xml — LinearLayout root.
public final class GeneralRoomListBinding implements BoundView {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    public GeneralRoomListBinding(@NonNull LinearLayout rootLayout1,
                                  @NonNull RecyclerView recyclerView1,
                                  @NonNull SwipeRefreshLayout refreshLayout1) {
        this.rootLayout = rootLayout1;
        this.recyclerView = recyclerView1;
        this.refreshLayout = refreshLayout1;
    }

    @NonNull
    public static GeneralRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        final View rootView = inflater.inflate(LayoutRes2.main_general_room_list, null, false);
        final RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findViewRecursive(rootView, ViewIds.rv_general_country);
        // The refresh layout is searched only after the list is found; a null list leaves this
        // null too, so one combined check below covers both.
        final SwipeRefreshLayout refreshLayout1 = recyclerView1 == null ? null
                : (SwipeRefreshLayout) ViewFinder.findViewRecursive(rootView, ViewIds.sw_general_room);
        // The ternary picks the first missing id in lookup order: with the list present and the
        // refresh layout absent, the message names sw_general_room.
        if (recyclerView1 == null || refreshLayout1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(
                    recyclerView1 == null ? ViewIds.rv_general_country : ViewIds.sw_general_room));
        }
        // Throws ClassCastException if the inflated root is not a LinearLayout.
        return new GeneralRoomListBinding((LinearLayout) rootView, recyclerView1, refreshLayout1);
    }
}
