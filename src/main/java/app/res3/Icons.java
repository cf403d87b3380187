/*
 * Holds the two room icon drawable ids, main_icon_into_room and main_icon_room, read from R when
 * the class loads.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Drawable ids of the "me" room icon; each field reads the R.drawable field of the same name.
 */
public final class Icons {
    public static final int main_icon_into_room = R.drawable.main_icon_into_room;
    public static final int main_icon_room = R.drawable.main_icon_room;
}
