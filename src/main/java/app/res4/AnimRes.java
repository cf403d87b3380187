/*
 * Holds the room_info_open_in and room_info_open_out animation ids. Its simple name matches
 * app.res3.AnimRes, so imports must name the right package.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Animation ids; each field reads the R.anim field of the same name.
 */
public final class AnimRes {
    public static final int room_info_open_in = R.anim.room_info_open_in;
    public static final int room_info_open_out = R.anim.room_info_open_out;
}
