/*
 * Inflates the related-fragment layout and collects its views into one holder whose root is a
 * pull-to-refresh container around a room list. Both factories go through inflateWithParent. It
 * either returns a binding with every field filled or throws a NullPointerException that names the
 * required view id it could not find.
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

/**
 * Every field is final and set once in the constructor, so a binding always points at the views
 * from a single inflation.
 */
public final class RelatedFragmentBinding implements BoundView {

    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * Same object as root, because inflateWithParent passes the inflated root view for both
     * arguments.
     */
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView rvRoomList;

    public RelatedFragmentBinding(@NonNull RecyclerView rvRoomList, @NonNull SwipeRefreshLayout root,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.rvRoomList = rvRoomList;
        this.swipeRefresh = swipeRefresh;
    }

    @NonNull
    public static RelatedFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false, so the view is not added to parent; a non-null parent only
        // supplies layout params for the root.
        View rootView = inflater.inflate(LayoutRes2.main_related_fragment, parent, false);
        // The root view is also the swipe-refresh container.
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
        int id;
        missingId:
        {
            RecyclerView rvRoomList;
            id = ViewIds.related_rvRoomList;
            rvRoomList = (RecyclerView) ViewFinder.findViewRecursive(rootView, id);
            // A null lookup counts as missing, and the break skips the return and falls through to
            // the throw with id still set.
            if (rvRoomList == null) {
                break missingId;
            }

            return new RelatedFragmentBinding(rvRoomList, (SwipeRefreshLayout) rootView, swipeRefresh);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RelatedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
