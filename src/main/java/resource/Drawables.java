/*
 * One drawable id; the drawable must exist for this class to compile.
 */
package resource;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class Drawables {
    public static final int recyclerview_divider = R.drawable.recyclerview_divider;
}
