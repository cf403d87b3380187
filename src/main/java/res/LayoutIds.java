/*
 * Five layout ids; each must exist among the app's layouts for this class to compile, and its
 * value is whatever the resource build assigns.
 */
package res;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    public static final int layout_rank_item = R.layout.layout_rank_item;
    public static final int users_item_badge = R.layout.users_item_badge;
    public static final int users_item_recharge_details = R.layout.users_item_recharge_details;
    public static final int users_layout_badge_header = R.layout.users_layout_badge_header;
    public static final int users_layout_recharge_details = R.layout.users_layout_recharge_details;
}
