/*
 * Holds the volume level-list drawable id and the gift dialog user background ids. Each is copied
 * from R when the class is initialised.
 */
package app.res2;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class ChatDrawables {
    public static final int chat_level_list_volume = R.drawable.chat_level_list_volume;
    public static final int shape_bg_dialog_gift_user = R.drawable.shape_bg_dialog_gift_user;
    public static final int shape_bg_dialog_gift_user_all_seleted = R.drawable.shape_bg_dialog_gift_user_all_seleted;
    public static final int shape_bg_dialog_gift_user_all_seleted_right = R.drawable.shape_bg_dialog_gift_user_all_seleted_right;
    public static final int shape_bg_dialog_gift_user_right = R.drawable.shape_bg_dialog_gift_user_right;
}
