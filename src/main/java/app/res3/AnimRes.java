/*
 * Holds the alpha_in and alpha_out animation ids, read from R once when the class loads.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Animation ids; each field reads the R.anim field of the same name.
 */
public final class AnimRes {
    public static final int alpha_in = R.anim.alpha_in;
    public static final int alpha_out = R.anim.alpha_out;
}
