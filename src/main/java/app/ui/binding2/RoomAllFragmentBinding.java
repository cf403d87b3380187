/*
 * Inflates the all-rooms fragment layout, optionally against a parent for layout parameters, and
 * binds its SwipeRefreshLayout root and one RecyclerView found by id. The root fills both
 * rootLayout and refreshLayout, so they are always the same object. inflate forwards to
 * inflateWithParent with a null parent. A missing list throws a NullPointerException naming its
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

// Binding for main_all_fragment.xml.
public final class RoomAllFragmentBinding implements BoundView {
    /** Root SwipeRefreshLayout — merged with refreshLayout. */
    @NonNull public final SwipeRefreshLayout rootLayout;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Constructor parameters shadow the fields, hence the explicit this qualifiers; argument order
     * is list, root, refresh layout.
     */
    public RoomAllFragmentBinding(@NonNull RecyclerView recyclerView,
                                  @NonNull SwipeRefreshLayout rootLayout,
                                  @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RoomAllFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent) {
        final View rootView = inflater.inflate(LayoutRes2.main_all_fragment, parent, false);
        // The cast happens before the lookup, so a root of another type fails with
        // ClassCastException before any id check.
        final SwipeRefreshLayout rootLayoutView = (SwipeRefreshLayout) rootView;
        final RecyclerView rv = (RecyclerView) ViewFinder.findViewRecursive(rootView, ViewIds.fragment_room_all);
        if (rv == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ViewIds.fragment_room_all));
        }
        // The root is passed twice because it is both the root and the refresh layout.
        return new RoomAllFragmentBinding(rv, rootLayoutView, rootLayoutView);
    }

    @NonNull
    public static RoomAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
