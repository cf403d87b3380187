/*
 * Inflates the room setting layout without a parent and binds its LinearLayout root and its single
 * RecyclerView, throwing a NullPointerException naming rvRoomSetting when that view is not found.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.ViewIds;
import app.res4.RoomLayoutRes;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RoomSettingBinding implements BoundView {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final RecyclerView recyclerView;

    public RoomSettingBinding(@NonNull LinearLayout root, @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root is neither attached nor given container layout parameters.
        @NonNull View root = inflater.inflate(RoomLayoutRes.room_layout_room_setting, null, false);
        int id = ViewIds.rvRoomSetting;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewRecursive(root, id);
        // With only one child to find, a single null check replaces the nested chain used for
        // larger layouts.
        if (recyclerView == null) {
            String resName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        // The cast throws a ClassCastException if the layout's top view is not a LinearLayout.
        return new RoomSettingBinding((LinearLayout) root, recyclerView);
    }
}
