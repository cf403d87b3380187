/*
 * Holds one color id, read from the R.color field of the same name.
 */
package app.resource;

import com.norrira.lite.R;

/**
 * Color ids; each field reads the R.color field of the same name.
 */
public final class ColorRes {
    public static final int select_picture_color_85000000 = R.color.select_picture_color_85000000;
}
