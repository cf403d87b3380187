/*
 * Holds one style id, room_anim_user_info, read from R when the class loads.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Style ids; each field reads the R.style field of the same name.
 */
public final class RoomAnimRes {
    public static final int room_anim_user_info = R.style.room_anim_user_info;
}
