/*
 * Holds one drawable id, shape_bg_grey_e2_r19, read from R when the class loads.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class ShapeResIds {
    public static final int shape_bg_grey_e2_r19 = R.drawable.shape_bg_grey_e2_r19;
}
