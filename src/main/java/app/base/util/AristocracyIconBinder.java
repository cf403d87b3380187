/*
 * Picks and shows the level icon for a user in an ImageView, hiding the view when the level is 0.
 * The drawable depends on two inputs: the level, clamped to at most 4, and whether streamType is
 * 0.
 */
package app.base.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import app.res.DrawableResIds;

import org.jetbrains.annotations.Nullable;

public final class AristocracyIconBinder {

  /**
   * A null view is ignored. Level 0 hides the view. Any other level makes it visible with
   * FIT_CENTER scaling before the image is chosen.
   */
  public static void setAristocracyIcon(@Nullable ImageView imageView, int streamType,
      int aristocracyLevel) {
    if (imageView == null) {
      return;
    }
    if (aristocracyLevel == 0) {
      imageView.setVisibility(View.GONE);
    } else {
      imageView.setVisibility(View.VISIBLE);
      imageView.setScaleType(ScaleType.FIT_CENTER);
      // Levels above 4 are clamped, so 9 becomes 4 and shows the level-4 icon. Negative levels
      // pass through, fall to the default branch and leave the view visible with its previous
      // image.
      int level = aristocracyLevel > 4 ? 4 : aristocracyLevel;
      switch (level) {
        case 1:
          // A streamType of exactly 0 selects the "tram" drawable and any other value selects the
          // plain one. For example, level 2 with streamType 1 shows icon_aristocracy_2.
          imageView.setImageResource(
              streamType == 0 ? DrawableResIds.icon_aristocracy_tram1 : DrawableResIds.icon_aristocracy_1);
          break;
        case 2:
          imageView.setImageResource(
              streamType == 0 ? DrawableResIds.icon_aristocracy_tram2 : DrawableResIds.icon_aristocracy_2);
          break;
        case 3:
          imageView.setImageResource(
              streamType == 0 ? DrawableResIds.icon_aristocracy_tram3 : DrawableResIds.icon_aristocracy_3);
          break;
        case 4:
          imageView.setImageResource(
              streamType == 0 ? DrawableResIds.icon_aristocracy_tram4 : DrawableResIds.icon_aristocracy_4);
          break;
        case 5:
          imageView.setImageResource(
              streamType == 0 ? DrawableResIds.icon_aristocracy_tram5 : DrawableResIds.icon_aristocracy_5);
          break;
        case 6:
          imageView.setImageResource(
              streamType == 0 ? DrawableResIds.icon_aristocracy_tram6 : DrawableResIds.icon_aristocracy_6);
          break;
        default:
          break;
      }
    }
  }
}
