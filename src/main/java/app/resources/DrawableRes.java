/*
 * Re-exposes two selector_ drawable ids, each the same int as its R.drawable field.
 */
package app.resources;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableRes {
    public static final int selector_bg_green_gray = R.drawable.selector_bg_green_gray;
    public static final int selector_btn_bg_green_gray_r12 = R.drawable.selector_btn_bg_green_gray_r12;
}
