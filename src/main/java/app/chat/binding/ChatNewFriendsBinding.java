/*
 * Inflates the new friends layout with a null parent and returns its LinearLayout root and a
 * RecyclerView. The list is found by searching the whole tree for rv_new_friends; if it is absent,
 * NullPointerException names the missing resource.
 */
package app.chat.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res2.ViewIdRegistry;
import app.res2.LayoutIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

/**
 * 给 chat_new_friends.xml 用的
 */
public final class ChatNewFriendsBinding implements BoundView {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    public ChatNewFriendsBinding(@NonNull LinearLayout root,
                                 @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ChatNewFriendsBinding inflate(@NonNull final LayoutInflater inflater) {
        // There is no parent overload here; the null parent leaves the root without parent layout
        // parameters.
        final View _rootView = inflater.inflate(LayoutIds.chat_new_friends, null, false);
        int id;
        final var rvNewFriends = ViewFinder.findViewRecursive(_rootView, id = ViewIdRegistry.rv_new_friends);
        final RecyclerView _rvNewFriends;
        if (rvNewFriends != null) {
            _rvNewFriends = (RecyclerView)rvNewFriends;
        } else {
            final String missingView = _rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingView));
        }
        // The root is cast to LinearLayout, which fails with ClassCastException if the layout root
        // is of another type.
        return new ChatNewFriendsBinding((LinearLayout) _rootView, _rvNewFriends);
    }

}
