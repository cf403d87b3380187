/*
 * Re-exports four app color resource ids as constants, so code in this package reads them without
 * importing R.
 */
package app.main.core.ui;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorIds {
    public static final int color_green_1b7 = R.color.color_green_1b7;
    public static final int color_purple_74f = R.color.color_purple_74f;
    public static final int color_red_f59 = R.color.color_red_f59;
    public static final int color_red_f70 = R.color.color_red_f70;
}
