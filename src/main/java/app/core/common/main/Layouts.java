/*
 * Gives Java code that imports Layouts the view_hd_picture layout id.
 */
package app.core.common.main;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class Layouts {
    public static final int view_hd_picture = R.layout.view_hd_picture;
}
