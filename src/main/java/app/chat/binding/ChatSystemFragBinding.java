/*
 * Inflates the system fragment layout and exposes its list and refresh views. inflate passes a
 * null parent to inflateWithParent, which inflates without attaching and searches for rv_system,
 * throwing if it is missing. The root is cast to SwipeRefreshLayout and stored as both root and
 * swipeRefresh, so they are the same instance.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * 给 chat_system_frag.xml 用的
 */
public final class ChatSystemFragBinding implements BoundView {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView systemList;

    @NonNull
    public final SwipeRefreshLayout root;

    /**
     * The list comes first in the parameter order, while the fields declare swipeRefresh first;
     * callers must pass arguments by position as shown.
     */
    public ChatSystemFragBinding(@NonNull RecyclerView systemList,
                                 @NonNull SwipeRefreshLayout swipeRefresh,
                                 @NonNull SwipeRefreshLayout root) {
        this.swipeRefresh = swipeRefresh;
        this.systemList = systemList;
        this.root = root;
    }

    @NonNull
    public static ChatSystemFragBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }

    @NonNull
    public static ChatSystemFragBinding inflateWithParent(@NonNull final LayoutInflater inflater,
                                                          @Nullable final ViewGroup parent) {
        // A given parent only supplies layout parameters for the root, because attachToRoot is
        // false.
        final View _rootView = inflater.inflate(LayoutIds.chat_system_frag, parent, false);
        int id;
        final var rvSystem = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rv_system);
        final RecyclerView _rvSystem;
        if (rvSystem != null) {
            _rvSystem = (RecyclerView)rvSystem;
        } else {
            // getResourceName converts the failed id into its resource name for the exception
            // text.
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        final SwipeRefreshLayout _containerRoot = (SwipeRefreshLayout) _rootView;
        // The same root object is passed twice, once for swipeRefresh and once for root.
        return new ChatSystemFragBinding(_rvSystem, _containerRoot, _containerRoot);
    }

}
