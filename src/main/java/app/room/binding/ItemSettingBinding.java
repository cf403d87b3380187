/*
 * Inflates the setting item layout and gathers six of its child views into public final fields, so
 * callers can reach them without repeated lookups. The two static inflate overloads do the work:
 * they inflate the layout, attach it to a parent if asked, look up each required id in turn, and
 * pass the results to the constructor. The first id that yields no view ends the chain and is
 * named in a NullPointerException. The root view itself is not kept in any field.
 */
package app.room.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrira.lite.app_base.view.view.RoundImageView;

import app.res4.RoomLayoutRes;
import app.res4.ViewIds;

import app.base4.ViewFinder;
import app.base4.BoundView;

public final class ItemSettingBinding implements BoundView {
  @NonNull
  public final RoundImageView rivItemImg;

  @NonNull
  public final ImageView roomItemEnter;

  @NonNull
  public final View roomSettingWageRedPoint;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemContent2;

  @NonNull
  public final TextView tvItemTitle;

  /**
   * Stores the six views exactly as given and checks nothing; inflate is the path that confirms
   * each view exists before calling this.
   */
  public ItemSettingBinding(@NonNull RoundImageView rivItemImg, @NonNull ImageView roomItemEnter,
      @NonNull View roomSettingWageRedPoint, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemContent2, @NonNull TextView tvItemTitle) {
    this.rivItemImg = rivItemImg;
    this.roomItemEnter = roomItemEnter;
    this.roomSettingWageRedPoint = roomSettingWageRedPoint;
    this.tvItemContent = tvItemContent;
    this.tvItemContent2 = tvItemContent2;
    this.tvItemTitle = tvItemTitle;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root element's layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout parameters from it. Passing false
    // stops the inflater from attaching the root, so the addView below attaches it once, and only
    // when asked.
    final View rootViewRaw = inflater.inflate(RoomLayoutRes.room_item_setting, parent, false);
    final View root = rootViewRaw;
    if (attachToParent) {
      parent.addView(root);
    }
    // holds the id being looked up, reported if that view is missing
    int viewId2 = ViewIds.rivItemImg;
    // Each lookup runs only if the one before it succeeded. For example, if rivItemImg and
    // roomItemEnter are found but roomSettingWageRedPoint is not, viewId2 still holds the
    // red-point id, and the last three ids are never searched.
    final RoundImageView rivItemImg = (RoundImageView) ViewFinder.findViewRecursive(root, viewId2);
    if (rivItemImg != null) {
      viewId2 = ViewIds.roomItemEnter;
      final ImageView roomItemEnter = (ImageView) ViewFinder.findViewRecursive(root, viewId2);
      if (roomItemEnter != null) {
        viewId2 = ViewIds.roomSettingWageRedPoint;
        final View roomSettingWageRedPoint = ViewFinder.findViewRecursive(root, viewId2);
        if (roomSettingWageRedPoint != null) {
          viewId2 = ViewIds.tvItemContent;
          final TextView tvItemContent = (TextView) ViewFinder.findViewRecursive(root, viewId2);
          if (tvItemContent != null) {
            viewId2 = ViewIds.tvItemContent2;
            final TextView tvItemContent2 = (TextView) ViewFinder.findViewRecursive(root, viewId2);
            if (tvItemContent2 != null) {
              viewId2 = ViewIds.tvItemTitle;
              final TextView tvItemTitle = (TextView) ViewFinder.findViewRecursive(root, viewId2);
              if (tvItemTitle != null) {
                // the root must be a ConstraintLayout, but it is not kept
                ConstraintLayout layout = (ConstraintLayout) root;
                return new ItemSettingBinding(rivItemImg, roomItemEnter, roomSettingWageRedPoint, tvItemContent, tvItemContent2, tvItemTitle);
              }
            }
          }
        }
      }
    }
    // Reached only after a lookup returns null. getResourceName turns the failing numeric id into
    // its full resource name for the message.
    String resourceName = root.getResources().getResourceName(viewId2);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
