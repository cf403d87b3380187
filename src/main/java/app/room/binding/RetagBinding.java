/*
 * Inflates the retag layout and binds its LinearLayout root and one RecyclerView. If that view is
 * absent it throws a NullPointerException naming the id.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RetagBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRoomTag;

  public RetagBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRoomTag) {
    this.rootView = rootView;
    this.rvRoomTag = rvRoomTag;
  }

  @NonNull
  public static RetagBinding inflate(@NonNull LayoutInflater inflater) {
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_retag, null, false);
    final View root = rootViewRaw;
    // With only one required view the nested lookup chain reduces to a single check, and viewId2
    // still carries the id into the error message.
    int viewId2 = ViewIds.rvRoomTag;
    final RecyclerView rvRoomTag = (RecyclerView) ViewFinder.findViewRecursive(root, viewId2);
    if (rvRoomTag == null) {
      String resourceName = root.getResources().getResourceName(viewId2);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    // The layout's root element must be a LinearLayout for this cast to succeed.
    return new RetagBinding((LinearLayout) root, rvRoomTag);
  }
}
