/*
 * Three nested static classes group string, color and image ids, each read as RoomRes.Kind.name
 * without an instance. Every name must exist in the resource type it reads, or the class fails to
 * compile. The nested ColorRes and DrawableIds share their simple names with other holder classes.
 */
package roomres;

import com.norrira.lite.R;

/**
 * Resource ids grouped by kind as their callers read them; each field reads the R field of the same
 * name (an image that stands only as a mipmap reads R.mipmap).
 */
public final class RoomRes {

    public static final class StringResources {
        public static final int room_accept = R.string.room_accept;
        public static final int room_decline = R.string.room_decline;
        public static final int room_free = R.string.room_free;
        public static final int room_invite_you_join_free = R.string.room_invite_you_join_free;
    }

    public static final class ColorRes {
        public static final int color_black_5f = R.color.color_black_5f;
        public static final int color_gold_fb2 = R.color.color_gold_fb2;
    }

    public static final class DrawableIds {
        public static final int room_ic_coin_16 = R.mipmap.room_ic_coin_16;
    }
}
