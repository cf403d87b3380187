/*
 * Converts dp to whole pixels with the system display density.
 */
package app.gallery.util;

import android.content.res.Resources;

public final class DensityUtils {

  public static final int dpToPx(float dp) {
    float scale = Resources.getSystem()
        .getDisplayMetrics().density;

    // Adding 0.5 before truncation rounds to nearest, so 10dp at density 2.625 gives 26.25 + 0.5,
    // which becomes 26.
    return (int) ((dp * scale) + 0.5f);
  }
}
