/*
 * Reads the system display size in pixels once, when the class is first loaded.
 */
package app.ui3;

import android.content.res.Resources;

public final class ScreenSize {
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
