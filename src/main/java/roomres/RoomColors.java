/*
 * Two color ids; both must be defined among the app's colors for this class to compile.
 */
package roomres;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class RoomColors {
    public static final int color_green_0dc = R.color.color_green_0dc;
    public static final int color_white = R.color.color_white;
}
