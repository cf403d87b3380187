/*
 * Collects the layout ids of the region-change screens and of the users_ activities, dialogs,
 * fragments, list rows and partial layouts in one class outside R. Each field holds exactly the
 * int of its R.layout field, so inflating either gives the same layout and comparing a field with
 * its R.layout field gives true. A field whose layout resource is removed or renamed stops this
 * class from compiling. Renaming a field here changes only the Java name, never the resource.
 * Fields are kept in name order, so each prefix forms one block.
 */
package app.resources;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    /**
     * The region-change layouts come first because their names carry no users_ prefix; the
     * right-hand names must match the layout files exactly, spelling included.
     */
    public static final int activity_change_regoin = R.layout.activity_change_regoin;
    public static final int change_region_hookroon_tips = R.layout.change_region_hookroon_tips;
    public static final int footer_change_region = R.layout.footer_change_region;
    public static final int header_change_region_current = R.layout.header_change_region_current;
    public static final int item_change_region = R.layout.item_change_region;
    /**
     * Whole-screen layouts with the users_act_ prefix; users_activity_report sits after them only
     * because the fields are in name order, not grouped by kind.
     */
    public static final int users_act_about = R.layout.users_act_about;
    public static final int users_act_aristocracy = R.layout.users_act_aristocracy;
    public static final int users_act_badge = R.layout.users_act_badge;
    public static final int users_act_badge_star_rank = R.layout.users_act_badge_star_rank;
    public static final int users_act_crystal_exchange_history = R.layout.users_act_crystal_exchange_history;
    public static final int users_act_hint = R.layout.users_act_hint;
    public static final int users_act_info_edit_remark = R.layout.users_act_info_edit_remark;
    public static final int users_act_network_check = R.layout.users_act_network_check;
    public static final int users_act_pin_on_top = R.layout.users_act_pin_on_top;
    public static final int users_act_privacy = R.layout.users_act_privacy;
    public static final int users_act_recharge = R.layout.users_act_recharge;
    public static final int users_act_recharge_details = R.layout.users_act_recharge_details;
    public static final int users_act_room_lock = R.layout.users_act_room_lock;
    public static final int users_act_store = R.layout.users_act_store;
    public static final int users_act_store_crystal_item = R.layout.users_act_store_crystal_item;
    public static final int users_act_task_list = R.layout.users_act_task_list;
    public static final int users_act_user_info_edit = R.layout.users_act_user_info_edit;
    public static final int users_act_user_tags = R.layout.users_act_user_tags;
    public static final int users_act_visitors = R.layout.users_act_visitors;
    public static final int users_act_wear_badge = R.layout.users_act_wear_badge;
    public static final int users_activity_report = R.layout.users_activity_report;
    /**
     * Dialog layouts; each field is only an id to inflate, and no dialog behaviour is attached
     * here.
     */
    public static final int users_dialog_badge_details = R.layout.users_dialog_badge_details;
    public static final int users_dialog_pin_on_top_bid = R.layout.users_dialog_pin_on_top_bid;
    public static final int users_dialog_purchase_success = R.layout.users_dialog_purchase_success;
    public static final int users_dialog_subscription = R.layout.users_dialog_subscription;
    public static final int users_dialog_track_send_gift = R.layout.users_dialog_track_send_gift;
    public static final int users_dialog_wear_badge = R.layout.users_dialog_wear_badge;
    /**
     * Fragment layouts with the users_frag_ prefix.
     */
    public static final int users_frag_me = R.layout.users_frag_me;
    public static final int users_frag_recharge_coin = R.layout.users_frag_recharge_coin;
    public static final int users_frag_recharge_crystal = R.layout.users_frag_recharge_crystal;
    public static final int users_frag_rv = R.layout.users_frag_rv;
    /**
     * List row layouts with the users_item_ prefix; an adapter can take any of these ids in place
     * of the R.layout reference.
     */
    public static final int users_item_flow_tag_userinfo = R.layout.users_item_flow_tag_userinfo;
    public static final int users_item_hint = R.layout.users_item_hint;
    public static final int users_item_hint_aristocracy = R.layout.users_item_hint_aristocracy;
    public static final int users_item_hint_aristocracy_cancel = R.layout.users_item_hint_aristocracy_cancel;
    public static final int users_item_lock_room = R.layout.users_item_lock_room;
    public static final int users_item_recharge_details = R.layout.users_item_recharge_details;
    public static final int users_item_report_type = R.layout.users_item_report_type;
    public static final int users_item_settings = R.layout.users_item_settings;
    public static final int users_item_task = R.layout.users_item_task;
    public static final int users_item_top_card = R.layout.users_item_top_card;
    public static final int users_item_user_follower = R.layout.users_item_user_follower;
    public static final int users_item_user_info_profile = R.layout.users_item_user_info_profile;
    public static final int users_item_wear_badge = R.layout.users_item_wear_badge;
    /**
     * Partial layouts with the users_layout_ prefix, such as headers and single items by their
     * names.
     */
    public static final int users_layout_pin_on_top_count_down = R.layout.users_layout_pin_on_top_count_down;
    public static final int users_layout_pin_on_top_create_room = R.layout.users_layout_pin_on_top_create_room;
    public static final int users_layout_settings_item = R.layout.users_layout_settings_item;
    public static final int users_layout_store_header = R.layout.users_layout_store_header;
    public static final int users_layout_store_item = R.layout.users_layout_store_item;
    public static final int users_layout_tag_type_view = R.layout.users_layout_tag_type_view;
    public static final int users_layout_task_header_sign_in = R.layout.users_layout_task_header_sign_in;
    public static final int users_layout_user_info_item_list = R.layout.users_layout_user_info_item_list;
    public static final int users_layout_user_info_profile_header = R.layout.users_layout_user_info_profile_header;
    public static final int users_layout_wear_badge_header = R.layout.users_layout_wear_badge_header;
}
