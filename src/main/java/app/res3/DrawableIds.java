/*
 * Holds the drawable ids for room list items, room backgrounds and rank items, read from R when
 * the class is first used. Each field name matches its resource name exactly, as the R lookup
 * requires.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableIds {
    public static final int main_icon_no_room_list = R.drawable.main_icon_no_room_list;
    public static final int main_shape_bg_item_room_top = R.drawable.main_shape_bg_item_room_top;
    public static final int room_dreamland1 = R.drawable.room_dreamland1;
    public static final int room_princess_garden1 = R.drawable.room_princess_garden1;
    public static final int room_supper = R.drawable.room_supper;
    public static final int shape_bg_rank_item = R.drawable.shape_bg_rank_item;
    public static final int shape_round_green_stroke_btn = R.drawable.shape_round_green_stroke_btn;
    public static final int upgraderoom_crown_somall = R.drawable.upgraderoom_crown_somall;
}
