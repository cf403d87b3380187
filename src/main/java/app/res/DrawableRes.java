/*
 * Collects the drawable ids of shapes and button selectors used by the common dialogs. Each is
 * read from R when the class is first used.
 */
package app.res;

import com.norrira.lite.R;

/**
 * Drawable ids of the common dialogs; each field reads the R.drawable field of the same name.
 */
public final class DrawableRes {
    public static final int shape_bg_btn_gray = R.drawable.shape_bg_btn_gray;
    public static final int shape_round_green_0dc_r16 = R.drawable.shape_round_green_0dc_r16;
    public static final int shape_round_white_r16_stroke1 = R.drawable.shape_round_white_r16_stroke1;
    public static final int selector_btn_bg_green_gray_r12 = R.drawable.selector_btn_bg_green_gray_r12;
    public static final int selector_btn_bg_green_line_gray_r12 = R.drawable.selector_btn_bg_green_line_gray_r12;
    /**
     * The value depends only on R. Renaming the drawable resource breaks compilation here, not at
     * the call sites that read this field.
     */
    public static final int shape_bg_btn_green = R.drawable.shape_bg_btn_green;
    public static final int shape_common_rv_divider_grey = R.drawable.shape_common_rv_divider_grey;
}
