/*
 * Inflates the music add layout and binds its LinearLayout root, an ImageView, a LinearLayout and
 * a RecyclerView. inflate finds the three children in order and throws a NullPointerException
 * naming the first id that has no view. getRoot returns the stored root.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class MusicAddBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvMusicAdd;

  public MusicAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectAll,
      @NonNull LinearLayout llSelectAll, @NonNull RecyclerView rvMusicAdd) {
    this.rootView = rootView;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.rvMusicAdd = rvMusicAdd;
  }

  @NonNull
  public static MusicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the tree is inflated detached, and the root element's layout parameters
    // are ignored.
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_music_add, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.ivSelectAll;
    final ImageView ivSelectAll = (ImageView) ViewFinder.findViewRecursive(root, viewId2);
    if (ivSelectAll != null) {
      viewId2 = ViewIds.llSelectAll;
      final LinearLayout llSelectAll = (LinearLayout) ViewFinder.findViewRecursive(root, viewId2);
      if (llSelectAll != null) {
        viewId2 = ViewIds.rvMusicAdd;
        final RecyclerView rvMusicAdd = (RecyclerView) ViewFinder.findViewRecursive(root, viewId2);
        if (rvMusicAdd != null) {
          // Reached only after all three lookups succeed; the cast requires the layout's root
          // element to be a LinearLayout.
          return new MusicAddBinding((LinearLayout) root, ivSelectAll, llSelectAll, rvMusicAdd);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
