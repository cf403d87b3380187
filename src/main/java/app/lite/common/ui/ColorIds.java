/*
 * Re-exports one app color resource id as a constant in this package.
 */
package app.lite.common.ui;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorIds {
    public static final int color_grey_99 = R.color.color_grey_99;
}
