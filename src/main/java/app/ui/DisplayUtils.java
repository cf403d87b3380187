/*
 * Converts 5 dp to pixels using the system display density, rounding to the nearest pixel.
 */
package app.ui;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class DisplayUtils {

    public static int getFiveDp() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.density;
        // Adding 0.5 before truncating rounds the result: density 3.0 gives 15.5, which becomes
        // 15; density 2.75 gives 14.25, which becomes 14.
        return (int) (5.0f * density + 0.5f);
    }
}
