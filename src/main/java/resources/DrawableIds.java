/*
 * One drawable id, which must exist among the app's drawables for this class to compile.
 */
package resources;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableIds {
    public static final int users_item_white_round_bg = R.drawable.users_item_white_round_bg;
}
