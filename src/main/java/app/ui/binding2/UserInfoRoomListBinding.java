/*
 * Inflates the user-info room list layout with no parent and binds its LinearLayout root, an
 * empty-state layout, a SwipeRefreshLayout and a RecyclerView. The three children are resolved in
 * order, each only after the previous was found, and the binding is built only when all three
 * exist. Otherwise a NullPointerException names the first missing id.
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

// Binding for main_act_user_info_room_list.xml — LinearLayout root.
public final class UserInfoRoomListBinding implements BoundView {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final LinearLayout emptyLayout;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    public UserInfoRoomListBinding(@NonNull LinearLayout rootLayout1,
                                   @NonNull LinearLayout emptyLayout1,
                                   @NonNull SwipeRefreshLayout refreshLayout1,
                                   @NonNull RecyclerView recyclerView1) {
        this.rootLayout = rootLayout1;
        this.emptyLayout = emptyLayout1;
        this.refreshLayout = refreshLayout1;
        this.recyclerView = recyclerView1;
    }

    @NonNull
    public static UserInfoRoomListBinding inflate(@NonNull LayoutInflater inflater) {
        final View rootView = inflater.inflate(LayoutRes2.main_act_user_info_room_list, null, false);
        final LinearLayout emptyLayout1 = (LinearLayout) ViewFinder.findViewRecursive(rootView, ViewIds.ll_empty);
        // Searched only after the empty layout is found; a null empty layout leaves this and the
        // list null.
        final SwipeRefreshLayout refreshLayout1 = emptyLayout1 == null ? null
                : (SwipeRefreshLayout) ViewFinder.findViewRecursive(rootView, ViewIds.refreshRoomList);
        final RecyclerView recyclerView1 = refreshLayout1 == null ? null
                : (RecyclerView) ViewFinder.findViewRecursive(rootView, ViewIds.rvRoomList);
        // Example: ll_empty and refreshRoomList found but rvRoomList missing, so the ternary
        // reaches its last branch and names rvRoomList.
        if (emptyLayout1 == null || refreshLayout1 == null || recyclerView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(
                    emptyLayout1 == null ? ViewIds.ll_empty
                            : refreshLayout1 == null ? ViewIds.refreshRoomList
                            : ViewIds.rvRoomList));
        }
        // The root cast throws ClassCastException if the layout root is not a LinearLayout.
        return new UserInfoRoomListBinding((LinearLayout) rootView, emptyLayout1, refreshLayout1, recyclerView1);
    }
}
