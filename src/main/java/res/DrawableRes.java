/*
 * Two drawable ids; each must exist among the app's drawables for this class to compile.
 */
package res;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableRes {
    public static final int selector_gift_indicator = R.drawable.selector_gift_indicator;
    public static final int shape_gift_select_bg = R.drawable.shape_gift_select_bg;
}
