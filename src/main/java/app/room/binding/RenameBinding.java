/*
 * Inflates the rename layout and binds its LinearLayout root, an EditText, an ImageView and a
 * TextView. inflate looks up the three ids in order and throws a NullPointerException naming the
 * first one that has no view. Otherwise it returns the filled binding.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class RenameBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etRoomReName;

  @NonNull
  public final ImageView ivRoomClear;

  @NonNull
  public final TextView tvRoomLimit;

  /**
   * Assigns the views as given with no checks; inflate is what confirms each one exists.
   */
  public RenameBinding(@NonNull LinearLayout rootView, @NonNull EditText etRoomReName,
      @NonNull ImageView ivRoomClear, @NonNull TextView tvRoomLimit) {
    this.rootView = rootView;
    this.etRoomReName = etRoomReName;
    this.ivRoomClear = ivRoomClear;
    this.tvRoomLimit = tvRoomLimit;
  }

  @NonNull
  public static RenameBinding inflate(@NonNull LayoutInflater inflater) {
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_rename, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.etRoomReName;
    // If etRoomReName is absent the chain stops at once, viewId2 still holds its id, and
    // ivRoomClear and tvRoomLimit are not searched.
    final EditText etRoomReName = (EditText) ViewFinder.findViewRecursive(root, viewId2);
    if (etRoomReName != null) {
      viewId2 = ViewIds.ivRoomClear;
      final ImageView ivRoomClear = (ImageView) ViewFinder.findViewRecursive(root, viewId2);
      if (ivRoomClear != null) {
        viewId2 = ViewIds.tvRoomLimit;
        final TextView tvRoomLimit = (TextView) ViewFinder.findViewRecursive(root, viewId2);
        if (tvRoomLimit != null) {
          // Requires a LinearLayout root element; any other type fails this cast.
          return new RenameBinding((LinearLayout) root, etRoomReName, ivRoomClear, tvRoomLimit);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
