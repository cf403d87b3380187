/*
 * Holds color ids as static fields that callers read by name. Each value is copied from R once,
 * when the class is initialised.
 */
package app.res2;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class AppColors {
    public static final int color_black_333 = R.color.color_black_333;
    public static final int color_black_5f = R.color.color_black_5f;
    public static final int color_black_alpha_70 = R.color.color_black_alpha_70;
    public static final int color_black_alpha_87 = R.color.color_black_alpha_87;
    public static final int color_blue_6BF = R.color.color_blue_6BF;
    public static final int color_green_0dc = R.color.color_green_0dc;
    public static final int color_grey_6d = R.color.color_grey_6d;
    public static final int color_red_f54 = R.color.color_red_f54;
    public static final int color_white = R.color.color_white;
    /**
     * transparent also appears in app.res.ColorRes and app.res4.ColorRes. All of them read
     * R.color.transparent, so they hold the same id.
     */
    public static final int transparent = R.color.transparent;
}
