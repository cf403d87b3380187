/*
 * One color id, which must be defined for this class to compile.
 */
package roomres;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorIds {
    public static final int transparent = R.color.transparent;
}
