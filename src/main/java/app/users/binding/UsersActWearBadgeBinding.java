/*
 * Inflates the wear-badge screen detached and wraps the header view in a WearBadgeHeaderBinding.
 * It also keeps the bottom view, throwing NullPointerException with the resource name of whichever
 * of the two IDs it cannot find first.
 */
package app.users.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.base4.BoundView;
import app.base4.ViewFinder;
import app.resources.LayoutIds;
import app.resources.ResourceIds;

public final class UsersActWearBadgeBinding implements BoundView {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WearBadgeHeaderBinding wearBadgeHeader;

  @NonNull
  public final View wearBadgeBottom;

  public UsersActWearBadgeBinding(@NonNull LinearLayout root,
      @NonNull WearBadgeHeaderBinding wearBadgeHeader, @NonNull View wearBadgeBottom) {
    this.root = root;
    this.wearBadgeHeader = wearBadgeHeader;
    this.wearBadgeBottom = wearBadgeBottom;
  }

  @NonNull
  public static UsersActWearBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(LayoutIds.users_act_wear_badge, null, false);
    // The header is found by the ID users_layout_wear_badge_header and handed to
    // WearBadgeHeaderBinding.bind only after the null check, so bind never receives null from
    // here.
    int id = ResourceIds.users_layout_wear_badge_header;
    missingId: {
      View viewParentHeader = ViewFinder.findViewRecursive(rootView, id);
      if (viewParentHeader == null) {
        break missingId;
      }
      WearBadgeHeaderBinding wearBadgeHeader = WearBadgeHeaderBinding.bind(viewParentHeader);

      // The bottom view's field is wearBadgeBottom but its resource ID is v; a missing v leaves id
      // at v and the message names it.
      id = ResourceIds.v;
      View wearBadgeBottom = ViewFinder.findViewRecursive(rootView, id);
      if (wearBadgeBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new UsersActWearBadgeBinding((LinearLayout) rootView, wearBadgeHeader, wearBadgeBottom);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
