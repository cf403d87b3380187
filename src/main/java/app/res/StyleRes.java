/*
 * Holds two style ids for toolbar title text appearances, read from R once when the class loads.
 */
package app.res;

import com.norrira.lite.R;

/**
 * Style ids; each field reads the R.style field of the same name.
 */
public final class StyleRes {
    public static final int ToolbarTitleTextAppearance = R.style.ToolbarTitleTextAppearance;
    public static final int ToolbarTitleTextAppearanceBlack = R.style.ToolbarTitleTextAppearanceBlack;
}
