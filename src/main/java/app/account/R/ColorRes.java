/*
 * Mirrors one color resource id under this package for account code.
 */
package app.account.R;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorRes {
    public static final int color_green_0dc = R.color.color_green_0dc;
}
