/*
 * Six drawable ids named 1 to 6; their ints come from the resource build, not from that numbering,
 * so they need not be consecutive or ordered.
 */
package res;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class ChatGiftDrawables {
    public static final int icon_room_love_1 = R.drawable.icon_room_love_1;
    public static final int icon_room_love_2 = R.drawable.icon_room_love_2;
    public static final int icon_room_love_3 = R.drawable.icon_room_love_3;
    public static final int icon_room_love_4 = R.drawable.icon_room_love_4;
    public static final int icon_room_love_5 = R.drawable.icon_room_love_5;
    public static final int icon_room_love_6 = R.drawable.icon_room_love_6;
}
