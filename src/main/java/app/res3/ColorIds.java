/*
 * Holds color ids taken from R once, when the class is initialised. If a color resource is renamed
 * or removed, this class fails to compile rather than its users.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorIds {
    /**
     * color_89a and color_953 also appear in app.res4.ColorRes and read the same R entries, so the
     * two holders always agree.
     */
    public static final int color_89a = R.color.color_89a;
    public static final int color_953 = R.color.color_953;
    public static final int color_black_333 = R.color.color_black_333;
    public static final int color_black_5f = R.color.color_black_5f;
    public static final int color_black_alpha_8 = R.color.color_black_alpha_8;
    public static final int color_black_alpha_87 = R.color.color_black_alpha_87;
    public static final int color_green_0dc = R.color.color_green_0dc;
    public static final int color_grey_99 = R.color.color_grey_99;
    public static final int color_white = R.color.color_white;
    public static final int color_yellow_ea1 = R.color.color_yellow_ea1;
    public static final int color_yellow_fb2 = R.color.color_yellow_fb2;
}
