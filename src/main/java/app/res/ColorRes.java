/*
 * Groups color resource ids under short static fields. Each field takes its value once, when the
 * class is initialised, from the generated R class; the class holds nothing else.
 */
package app.res;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorRes {
    /**
     * color_black_333 and several others also appear in the app.res2, app.res3 and app.res4
     * holders. Every copy reads the same R entry, so the ids never differ.
     */
    public static final int color_black_333 = R.color.color_black_333;
    public static final int color_black_alpha_87 = R.color.color_black_alpha_87;
    public static final int color_blue_1af = R.color.color_blue_1af;
    public static final int color_gold_fb2 = R.color.color_gold_fb2;
    public static final int color_green_0dc = R.color.color_green_0dc;
    public static final int color_grey_666 = R.color.color_grey_666;
    public static final int color_grey_99 = R.color.color_grey_99;
    public static final int color_grey_b7 = R.color.color_grey_b7;
    public static final int color_red_f66 = R.color.color_red_f66;
    public static final int color_white = R.color.color_white;
    public static final int select_picture_color_FF00d8c9 = R.color.select_picture_color_FF00d8c9;
    public static final int transparent = R.color.transparent;
}
