/*
 * Four color ids; each must be defined among the app's colors, or this class fails to compile.
 */
package res;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorRes {
    public static final int color_black_333 = R.color.color_black_333;
    public static final int color_blue_1af = R.color.color_blue_1af;
    public static final int color_grey_e2 = R.color.color_grey_e2;
    public static final int color_yellow_fb2 = R.color.color_yellow_fb2;
}
