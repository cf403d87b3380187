/*
 * Inflates the explore fragment layout, optionally against a parent for layout parameters, and
 * binds its SwipeRefreshLayout root plus a required RecyclerView found by id. inflate is a
 * shortcut that passes a null parent. rootLayout and refreshLayout always refer to the same view,
 * so refresh handling and the root are one object. A missing RecyclerView raises a
 * NullPointerException naming its id.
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

// Binding for main_explore_fragment.xml — SwipeRefreshLayout root.
public final class ExploreFragmentBinding implements BoundView {
    /** Root SwipeRefreshLayout — merged with refreshLayout. */
    @NonNull public final SwipeRefreshLayout rootLayout;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    @NonNull public final RecyclerView recyclerView;

    /**
     * Parameter order differs from field order: the RecyclerView comes first, then the two
     * SwipeRefreshLayout references.
     */
    public ExploreFragmentBinding(@NonNull RecyclerView rv,
                                  @NonNull SwipeRefreshLayout rootLayout1,
                                  @NonNull SwipeRefreshLayout refreshLayout1) {
        this.rootLayout = rootLayout1;
        this.refreshLayout = refreshLayout1;
        this.recyclerView = rv;
    }

    @NonNull
    public static ExploreFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout parameters and the caller must add
        // the root to a hierarchy itself.
        final View rootView = inflater.inflate(LayoutRes2.main_explore_fragment, parent, false);
        final SwipeRefreshLayout rootLayoutView = (SwipeRefreshLayout) rootView;
        final RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findViewRecursive(
                rootView, ViewIds.fragment_room_explore);
        if (recyclerView1 == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(ViewIds.fragment_room_explore));
        }
        // The root is passed twice because it serves as both the root and the refresh layout.
        return new ExploreFragmentBinding(recyclerView1, rootLayoutView, rootLayoutView);
    }

    @NonNull
    public static ExploreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
