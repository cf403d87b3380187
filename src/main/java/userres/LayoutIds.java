/*
 * Gives the user screens' layout ids names in this package. Each value is copied from R when the
 * class loads, so renaming a layout file means renaming its field here, or the R reference stops
 * compiling.
 */
package userres;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    public static final int users_act_settings = R.layout.users_act_settings;
    public static final int users_act_user_info = R.layout.users_act_user_info;
    public static final int users_frag_user_profile = R.layout.users_frag_user_profile;
    public static final int users_layout_user_info_header = R.layout.users_layout_user_info_header;
    public static final int users_layout_user_info_item = R.layout.users_layout_user_info_item;
}
