/*
 * Two drawable ids; both must exist among the app's drawables for this class to compile.
 */
package resource;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableIds {
    public static final int ucrop_select_gray = R.drawable.ucrop_select_gray;
    public static final int ucrop_select_green = R.drawable.ucrop_select_green;
}
