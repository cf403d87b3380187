/*
 * Inflates the room search results layout and binds its room list and tip text into one holder.
 * inflate delegates to inflateWithParent with a null parent. inflateWithParent looks up the two
 * required views in order and throws a NullPointerException naming the first one it could not
 * find, so a returned binding never holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.res3.ViewIds;
import app.res3.LayoutRes2;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class SearchRoomsBinding implements BoundView {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RecyclerView rvSearchRooms;

    @NonNull
    public final TextView tvSearchRoomsTip;

    public SearchRoomsBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvSearchRooms,
            @NonNull TextView tvSearchRoomsTip) {
        this.root = root;
        this.rvSearchRooms = rvSearchRooms;
        this.tvSearchRoomsTip = tvSearchRoomsTip;
    }

    @NonNull
    public static SearchRoomsBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Because attachToRoot is false, a non-null parent only provides layout params; inflate
        // passes null, so its root gets none from a parent.
        View rootView = inflater.inflate(LayoutRes2.main_search_rooms_layout, parent, false);
        int id;
        missingId:
        {
            RecyclerView rvSearchRooms;
            id = ViewIds.rv_search_rooms;
            rvSearchRooms = (RecyclerView) ViewFinder.findViewRecursive(rootView, id);
            if (rvSearchRooms == null) {
                break missingId;
            }

            TextView tvSearchRoomsTip;
            id = ViewIds.tv_search_rooms_tip;
            tvSearchRoomsTip = (TextView) ViewFinder.findViewRecursive(rootView, id);
            // Reached only after the list was found, so a missing tip alone still fails the whole
            // inflation, with the message naming tv_search_rooms_tip.
            if (tvSearchRoomsTip == null) {
                break missingId;
            }

            // The root view is cast rather than looked up, so a root that is not a LinearLayout
            // throws ClassCastException, not the missing-view message.
            return new SearchRoomsBinding((LinearLayout) rootView, rvSearchRooms, tvSearchRoomsTip);
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchRoomsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null);
    }
}
