/*
 * Inflates the room member layout without a parent and binds its LinearLayout root, a RecyclerView
 * and a SwipeRefreshLayout. rvMember is looked up before srlMember. If either lookup returns null,
 * the method throws a NullPointerException naming that id, so a returned binding always holds both
 * views.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RoomMemberBinding implements BoundView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RoomMemberBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static RoomMemberBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container layout parameters; a root
        // that is not a LinearLayout fails the cast further down.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_layout_room_member, null, false);
        // id tracks the current lookup; if rvMember is found but srlMember is null, the exception
        // message is built from srlMember.
        int id = ViewIds.rvMember;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewRecursive(root, id);
        if (recyclerView != null) {
            id = ViewIds.srlMember;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewFinder.findViewRecursive(root, id);
            if (swipeRefreshLayout != null) {
                return new RoomMemberBinding((LinearLayout) root, recyclerView, swipeRefreshLayout);
            }
        }
        String resName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
