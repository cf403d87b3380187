/*
 * Two color ids; each must exist among the app's colors for this class to compile.
 */
package res;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorIds {
    public static final int color_black_5f = R.color.color_black_5f;
    public static final int color_black_alpha_87 = R.color.color_black_alpha_87;
}
