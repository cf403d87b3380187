/*
 * Gives the generated room-quit animation style id a name in this package; the value is read from
 * R when the class loads.
 */
package roomres;

import com.norrira.lite.R;

/**
 * Style ids; each field reads the R.style field of the same name.
 */
public final class StyleIds {
    public static final int room_anim_room_quit = R.style.room_anim_room_quit;
}
