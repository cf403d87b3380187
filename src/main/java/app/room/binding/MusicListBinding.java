/*
 * Inflates the music list layout and binds its LinearLayout root and ten child views: two Buttons,
 * a ConstraintLayout, an EditText, two ImageViews, a LinearLayout, a RecyclerView and two
 * TextViews. inflate searches the ids in a fixed order, running each lookup only if the one before
 * it succeeded, and builds the binding only when all ten are found. A missing view stops the chain
 * at once, so each failed attempt names just one id in its NullPointerException. getRoot returns
 * the stored root.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class MusicListBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btDelete;

  @NonNull
  public final Button btMusicAdd;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Parameters follow the same order as the lookups in inflate. No checks are made here, so views
   * passed in by hand skip the existence checks.
   */
  public MusicListBinding(@NonNull LinearLayout rootView, @NonNull Button btDelete,
      @NonNull Button btMusicAdd, @NonNull ConstraintLayout clSearch, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivSelectAll, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rvMusic, @NonNull TextView tvSearch, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btMusicAdd = btMusicAdd;
    this.clSearch = clSearch;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivSelectAll = ivSelectAll;
    this.llSelectAll = llSelectAll;
    this.rvMusic = rvMusic;
    this.tvSearch = tvSearch;
    this.tvSelectAll = tvSelectAll;
  }

  @NonNull
  public static MusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached with no parent, so the caller decides where the returned root goes.
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_music_list, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.btDelete;
    // Worked case: if btDelete, btMusicAdd and clSearch are found but etSearch is not, viewId2
    // holds ViewIds.etSearch when the chain ends, and ivClear through tvSelectAll are never looked
    // up.
    final Button btDelete = (Button) ViewFinder.findViewRecursive(root, viewId2);
    if (btDelete != null) {
      viewId2 = ViewIds.btMusicAdd;
      final Button btMusicAdd = (Button) ViewFinder.findViewRecursive(root, viewId2);
      if (btMusicAdd != null) {
        viewId2 = ViewIds.clSearch;
        final ConstraintLayout clSearch = (ConstraintLayout) ViewFinder.findViewRecursive(root, viewId2);
        if (clSearch != null) {
          viewId2 = ViewIds.etSearch;
          final EditText etSearch = (EditText) ViewFinder.findViewRecursive(root, viewId2);
          if (etSearch != null) {
            viewId2 = ViewIds.ivClear;
            final ImageView ivClear = (ImageView) ViewFinder.findViewRecursive(root, viewId2);
            if (ivClear != null) {
              viewId2 = ViewIds.ivSelectAll;
              final ImageView ivSelectAll = (ImageView) ViewFinder.findViewRecursive(root, viewId2);
              if (ivSelectAll != null) {
                viewId2 = ViewIds.llSelectAll;
                final LinearLayout llSelectAll = (LinearLayout) ViewFinder.findViewRecursive(root, viewId2);
                if (llSelectAll != null) {
                  viewId2 = ViewIds.rvMusic;
                  final RecyclerView rvMusic = (RecyclerView) ViewFinder.findViewRecursive(root, viewId2);
                  if (rvMusic != null) {
                    viewId2 = ViewIds.tvSearch;
                    final TextView tvSearch = (TextView) ViewFinder.findViewRecursive(root, viewId2);
                    if (tvSearch != null) {
                      viewId2 = ViewIds.tvSelectAll;
                      final TextView tvSelectAll = (TextView) ViewFinder.findViewRecursive(root, viewId2);
                      if (tvSelectAll != null) {
                        // The root is cast to LinearLayout only here, after all ten lookups, so a
                        // wrong root element type shows up only once every child has been found.
                        return new MusicListBinding((LinearLayout) root, btDelete, btMusicAdd, clSearch, etSearch, ivClear, ivSelectAll, llSelectAll, rvMusic, tvSearch, tvSelectAll);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
