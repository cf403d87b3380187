/*
 * Holds the drawable ids for the room gift dialog: the all-users and single-user backgrounds in
 * plain and right variants, the everyone gradient and the gift count shape. Each is read from R
 * once.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class ChatGiftDrawables {
    public static final int room_shape_bg_dialog_gift_all = R.drawable.room_shape_bg_dialog_gift_all;
    public static final int room_shape_bg_dialog_gift_all_right = R.drawable.room_shape_bg_dialog_gift_all_right;
    public static final int room_shape_chat_gift_everyone_gradient = R.drawable.room_shape_chat_gift_everyone_gradient;
    public static final int room_shape_chat_gift_num = R.drawable.room_shape_chat_gift_num;
    /**
     * These four shape_bg_dialog_gift_user ids also appear in app.res2.ChatDrawables and read the
     * same R entries.
     */
    public static final int shape_bg_dialog_gift_user = R.drawable.shape_bg_dialog_gift_user;
    public static final int shape_bg_dialog_gift_user_all_seleted = R.drawable.shape_bg_dialog_gift_user_all_seleted;
    public static final int shape_bg_dialog_gift_user_all_seleted_right = R.drawable.shape_bg_dialog_gift_user_all_seleted_right;
    public static final int shape_bg_dialog_gift_user_right = R.drawable.shape_bg_dialog_gift_user_right;
}
