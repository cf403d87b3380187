/*
 * Three layout ids; each must exist among the app's layouts for this class to compile.
 */
package resources;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    public static final int users_item_recharge_coin = R.layout.users_item_recharge_coin;
    public static final int users_item_user_tag_selected = R.layout.users_item_user_tag_selected;
    public static final int users_item_user_visitor = R.layout.users_item_user_visitor;
}
