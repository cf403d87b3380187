/*
 * Holds one drawable id, main_all_banner_nodata, copied from R when the class loads.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableRes {
    public static final int main_all_banner_nodata = R.drawable.main_all_banner_nodata;
}
