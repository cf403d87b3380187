/*
 * Re-exposes one drawable id, the same int as its R.drawable field.
 */
package app.resources;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableResources {
    public static final int users_shape_btn_blue_round_bg = R.drawable.users_shape_btn_blue_round_bg;
}
