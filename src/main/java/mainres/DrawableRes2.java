/*
 * One drawable id; renaming or removing that drawable stops this class from compiling.
 */
package mainres;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableRes2 {
    public static final int main_icon_no_room_list = R.drawable.main_icon_no_room_list;
}
