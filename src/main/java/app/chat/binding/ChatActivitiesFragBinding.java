/*
 * Inflates the chat activities layout and holds typed references to its views. inflate delegates
 * to inflateWithParent with a null parent. That method inflates the layout without attaching it,
 * searches the inflated tree for the list by id, and throws if the list is absent. The layout root
 * is cast to SwipeRefreshLayout and stored in both root and swipeRefresh, so those two fields hold
 * the same object.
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
 * 给 chat_activities_frag.xml 用的
 */
public final class ChatActivitiesFragBinding implements BoundView {
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final RecyclerView activitiesList;

    @NonNull
    public final SwipeRefreshLayout root;

    public ChatActivitiesFragBinding(@NonNull RecyclerView activitiesList,
                                     @NonNull SwipeRefreshLayout swipeRefresh,
                                     @NonNull SwipeRefreshLayout root) {
        this.swipeRefresh = swipeRefresh;
        this.activitiesList = activitiesList;
        this.root = root;
    }

    @NonNull
    public static ChatActivitiesFragBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }

    @NonNull
    public static ChatActivitiesFragBinding inflateWithParent(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent) {
        // Passing false for attachToRoot returns the view unattached even when a parent is given;
        // the parent then only supplies layout parameters for the root element.
        final View _rootView = inflater.inflate(LayoutIds.chat_activities_frag, parent, false);
        int id;
        final var rvActivities = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rv_activities);
        final RecyclerView _rvActivities;
        if (rvActivities != null) {
            _rvActivities = (RecyclerView)rvActivities;
        } else {
            // The lookup call stores its id in id, so the message names the view that was not
            // found, for example its full package:type/name resource name.
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The cast requires the layout's root element to be a SwipeRefreshLayout; any other root
        // type fails here with ClassCastException.
        final SwipeRefreshLayout _containerRoot = (SwipeRefreshLayout) _rootView;
        return new ChatActivitiesFragBinding(_rvActivities, _containerRoot, _containerRoot);
    }

}
