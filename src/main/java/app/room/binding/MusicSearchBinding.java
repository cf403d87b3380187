/*
 * Inflates the music search layout and binds its LinearLayout root, a Button, a RecyclerView and a
 * plain View. inflate looks these up in order and throws a NullPointerException naming the first
 * id without a view. The root is kept in a public field.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class MusicSearchBinding implements BoundView {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btMusicConfirmAdd;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final View viewLine;

  public MusicSearchBinding(@NonNull LinearLayout rootView,
      @NonNull Button btMusicConfirmAdd, @NonNull RecyclerView rvSearch, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btMusicConfirmAdd = btMusicConfirmAdd;
    this.rvSearch = rvSearch;
    this.viewLine = viewLine;
  }

  @NonNull
  public static MusicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_activity_music_search, null, false);
    final View root = rootViewRaw;
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.btMusicConfirmAdd;
    final Button btMusicConfirmAdd = (Button) ViewFinder.findViewRecursive(root, viewId2);
    if (btMusicConfirmAdd != null) {
      viewId2 = ViewIds.rvSearch;
      final RecyclerView rvSearch = (RecyclerView) ViewFinder.findViewRecursive(root, viewId2);
      if (rvSearch != null) {
        // The plain View is found through ViewIds.view_line and kept with the View type, so only
        // View methods are available on viewLine without a cast.
        viewId2 = ViewIds.view_line;
        final View viewLine = ViewFinder.findViewRecursive(root, viewId2);
        if (viewLine != null) {
          // All three views exist at this point; the cast requires the layout's root element to be
          // a LinearLayout.
          return new MusicSearchBinding((LinearLayout) root, btMusicConfirmAdd, rvSearch, viewLine);
        }
      }
    }
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
