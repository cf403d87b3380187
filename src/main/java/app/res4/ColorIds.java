/*
 * Holds two color ids read from R. Its simple name matches app.res3.ColorIds.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorIds {
    public static final int color_black_333 = R.color.color_black_333;
    public static final int color_grey_6d = R.color.color_grey_6d;
}
