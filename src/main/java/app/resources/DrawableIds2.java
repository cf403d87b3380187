/*
 * Re-exposes the ids of the users_selector_ drawables for code outside the R class; each field
 * holds the same int as its R.drawable field. Every id must exist as a drawable resource, or this
 * class fails to compile, and renaming a field here never renames the resource.
 */
package app.resources;

import com.norrira.lite.R;

/**
 * Drawable ids; each field reads the R.drawable field of the same name.
 */
public final class DrawableIds2 {
    public static final int users_selector_badge_copper = R.drawable.users_selector_badge_copper;
    public static final int users_selector_badge_copper_active = R.drawable.users_selector_badge_copper_active;
    public static final int users_selector_badge_gold = R.drawable.users_selector_badge_gold;
    public static final int users_selector_badge_gold_active = R.drawable.users_selector_badge_gold_active;
    public static final int users_selector_badge_silver = R.drawable.users_selector_badge_silver;
    public static final int users_selector_badge_silver_active = R.drawable.users_selector_badge_silver_active;
    public static final int users_selector_btn_bg_green_r15 = R.drawable.users_selector_btn_bg_green_r15;
    public static final int users_selector_room_lock_buy = R.drawable.users_selector_room_lock_buy;
}
