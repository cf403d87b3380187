/*
 * Holds one drawable id, read from the R.drawable field of the same name.
 */
package app.resource;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableRes2 {
    public static final int ucrop_pic = R.drawable.ucrop_pic;
}
