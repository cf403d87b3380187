/*
 * Gathers the layout ids of the main screens as static fields read from R once, when the class is
 * initialised. These cover the explore, room, top and recommend pages, banners, country and tag
 * lists, room creation, and user and room search. It has the same simple name as
 * app.res.LayoutRes2, so a file that uses both must refer to one by its full name.
 */
package app.res3;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutRes2 {
    /**
     * Also appears in app.res2.LayoutIds. Both read R.layout.item_search_users, so either one
     * gives the same id.
     */
    public static final int item_search_users = R.layout.item_search_users;
    public static final int layout_rank_item = R.layout.layout_rank_item;
    public static final int main_act_user_info_room_list = R.layout.main_act_user_info_room_list;
    public static final int main_all_banner_item = R.layout.main_all_banner_item;
    public static final int main_all_banner_layout = R.layout.main_all_banner_layout;
    public static final int main_all_fragment = R.layout.main_all_fragment;
    public static final int main_country_layout = R.layout.main_country_layout;
    public static final int main_create_room_layout = R.layout.main_create_room_layout;
    public static final int main_dialog_welcome = R.layout.main_dialog_welcome;
    public static final int main_explore_fragment = R.layout.main_explore_fragment;
    public static final int main_explore_head_country_view = R.layout.main_explore_head_country_view;
    public static final int main_explore_head_top_view = R.layout.main_explore_head_top_view;
    public static final int main_explore_top_banner = R.layout.main_explore_top_banner;
    public static final int main_fragment_top = R.layout.main_fragment_top;
    public static final int main_fragment_top_data = R.layout.main_fragment_top_data;
    public static final int main_general_room_list = R.layout.main_general_room_list;
    public static final int main_item_countries = R.layout.main_item_countries;
    public static final int main_item_explore_country = R.layout.main_item_explore_country;
    /**
     * main_item_room_list and main_item_room_list_related are separate resources, so changing one
     * list row leaves the other unchanged.
     */
    public static final int main_item_room_list = R.layout.main_item_room_list;
    public static final int main_item_room_list_related = R.layout.main_item_room_list_related;
    public static final int main_item_tag = R.layout.main_item_tag;
    public static final int main_main_layout = R.layout.main_main_layout;
    public static final int main_recommend_layout = R.layout.main_recommend_layout;
    public static final int main_related_fragment = R.layout.main_related_fragment;
    public static final int main_room_fragment = R.layout.main_room_fragment;
    public static final int main_room_search = R.layout.main_room_search;
    public static final int main_search_room_item = R.layout.main_search_room_item;
    public static final int main_search_rooms_layout = R.layout.main_search_rooms_layout;
    public static final int main_search_users_layout = R.layout.main_search_users_layout;
    /**
     * Only the id is stored here. The layout's content and its view ids live in the resource file
     * of the same name.
     */
    public static final int main_top_layout = R.layout.main_top_layout;
    public static final int main_tv_search_history = R.layout.main_tv_search_history;
}
