/*
 * Holds color resource ids, each read from the R.color field of the same name; they are ids, not
 * color values, and must be resolved through the app's resources before drawing. The class shares
 * its simple name with app.resource.ColorRes and RoomRes.ColorRes, so the import decides which set
 * is in scope.
 */
package app.resources;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorRes {
    public static final int color_843 = R.color.color_843;
    public static final int color_89a = R.color.color_89a;
    public static final int color_953 = R.color.color_953;
    public static final int color_black_333 = R.color.color_black_333;
    /**
     * color_black_5f, color_grey_99, color_grey_f5, color_white and color_yellow_fb2 also appear
     * in RoomRes.ColorRes, which reads the same R.color fields. Either holder therefore gives the
     * same id for these five.
     */
    public static final int color_black_5f = R.color.color_black_5f;
    public static final int color_black_alpha_38 = R.color.color_black_alpha_38;
    public static final int color_blue_0af = R.color.color_blue_0af;
    public static final int color_copper_b63 = R.color.color_copper_b63;
    public static final int color_f98 = R.color.color_f98;
    public static final int color_gold_fb2 = R.color.color_gold_fb2;
    public static final int color_green_0dc = R.color.color_green_0dc;
    public static final int color_grey_6d = R.color.color_grey_6d;
    public static final int color_grey_99 = R.color.color_grey_99;
    public static final int color_grey_e2 = R.color.color_grey_e2;
    public static final int color_grey_f5 = R.color.color_grey_f5;
    public static final int color_red_f54 = R.color.color_red_f54;
    public static final int color_red_f66 = R.color.color_red_f66;
    public static final int color_silver_9ad = R.color.color_silver_9ad;
    public static final int color_white = R.color.color_white;
    public static final int color_yellow_ea1 = R.color.color_yellow_ea1;
    public static final int color_yellow_fb2 = R.color.color_yellow_fb2;
}
