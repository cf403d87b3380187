/*
 * One color id; it must be defined for this class to compile.
 */
package resource;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class Colors {
    public static final int color_black_5f = R.color.color_black_5f;
}
