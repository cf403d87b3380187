/*
 * Holds color ids copied once from R when the class is initialised. It has the same simple name as
 * app.res.ColorRes, which holds a different set, so imports must pick the intended package.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorRes {
    public static final int color_1c7 = R.color.color_1c7;
    public static final int color_2af = R.color.color_2af;
    public static final int color_89a = R.color.color_89a;
    public static final int color_953 = R.color.color_953;
    public static final int color_black_333 = R.color.color_black_333;
    public static final int color_black_5f = R.color.color_black_5f;
    public static final int color_f5b = R.color.color_f5b;
    public static final int color_f5f = R.color.color_f5f;
    public static final int color_grey_6d = R.color.color_grey_6d;
    public static final int color_grey_99 = R.color.color_grey_99;
    public static final int color_red_f66 = R.color.color_red_f66;
    public static final int color_white = R.color.color_white;
    public static final int color_yellow_fb2 = R.color.color_yellow_fb2;
    public static final int color_yellow_fc3 = R.color.color_yellow_fc3;
    /**
     * Reads R.color.transparent, like the transparent field of the other holders, so all of them
     * give one id.
     */
    public static final int transparent = R.color.transparent;
}
