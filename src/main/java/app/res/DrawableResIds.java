/*
 * Gives each drawable name a fixed int id. Two kinds of field share one numbering. Most carry a
 * literal, which makes them compile-time constants that the compiler copies into each caller's
 * bytecode. The blank finals get their value in the static block below, so callers read them from
 * this class when it loads. Values mostly rise down the list, and a number that does not appear,
 * such as 2131689518, has no entry in this class.
 */
package app.res;

public final class DrawableResIds {

    /**
     * Blank final with no initializer, so the static block must assign it exactly once; it
     * receives 2131689499, the lowest value in the class.
     */
    public static final int base_icon_coin_s;
    public static final int base_icon_crystal;
    public static final int base_icon_crystal1;
    /**
     * Inline literal, yet numerically it sits between its static-block neighbours 2131689501 and
     * 2131689503, so both kinds interleave in one sequence and checking a value means looking in
     * both places.
     */
    public static final int base_icon_crystal_clock_dialog = 2131689502;
    public static final int base_icon_female;
    public static final int base_icon_in_room = 2131689504;
    public static final int base_icon_male;
    public static final int base_icon_more_task = 2131689506;
    public static final int base_offical_user = 2131689507;
    public static final int base_room_default_head = 2131689508;
    public static final int base_task_face = 2131689509;
    public static final int base_task_gift;
    public static final int base_task_take_mic;
    public static final int bg_tips_bubble = 2131689512;
    public static final int bottom_sheet_fragment_flash = 2131689513;
    public static final int chat_bg_receive = 2131689514;
    public static final int chat_bg_receive_pressed = 2131689515;
    public static final int chat_bg_send = 2131689516;
    public static final int chat_bg_send_pressed = 2131689517;
    /**
     * The ids jump from 2131689517 to 2131689519 and then to 2131689521, skipping values that have
     * no entry here.
     */
    public static final int chat_icon_emoji = 2131689519;
    public static final int chat_icon_keyboard = 2131689521;
    public static final int check_upgrade_dlg_head_bg = 2131689540;
    public static final int ic_launcher = 2131689541;
    public static final int ic_launcher_round = 2131689542;
    /**
     * Each icon_aristocracy_n is set in the static block to 2131689569 + n, and the tram variants
     * continue straight after as 2131689575 + n; for example, tram3 gets 2131689578.
     */
    public static final int icon_aristocracy_1;
    public static final int icon_aristocracy_2;
    public static final int icon_aristocracy_3;
    public static final int icon_aristocracy_4;
    public static final int icon_aristocracy_5;
    public static final int icon_aristocracy_6;
    public static final int icon_aristocracy_tram1;
    public static final int icon_aristocracy_tram2;
    public static final int icon_aristocracy_tram3;
    public static final int icon_aristocracy_tram4;
    public static final int icon_aristocracy_tram5;
    public static final int icon_aristocracy_tram6;
    public static final int icon_arrow_right = 2131689582;
    /**
     * icon_arrow_right is the inline 2131689582, while its blue and yellow variants, the next two
     * values, come from the static block.
     */
    public static final int icon_arrow_right_blue;
    public static final int icon_arrow_right_yellow;
    public static final int icon_back;
    public static final int icon_badge_no_pic;
    public static final int icon_change_region = 2131689588;
    public static final int icon_chat_connecting = 2131689589;
    public static final int icon_check_update_checked = 2131689590;
    public static final int icon_check_update_uncheck = 2131689591;
    public static final int icon_circle_close_48 = 2131689592;
    public static final int icon_close_grey = 2131689593;
    public static final int icon_dialog_close;
    public static final int icon_dialog_delete_friend_link = 2131689595;
    public static final int icon_download_img = 2131689596;
    public static final int icon_emoji_delete = 2131689597;
    public static final int icon_emoji_delete_bg = 2131689598;
    public static final int icon_gift_arrow_up = 2131689599;
    public static final int icon_gift_default = 2131689600;
    public static final int icon_gift_tag_activity;
    public static final int icon_gift_tag_luck;
    public static final int icon_gift_tag_week;
    public static final int icon_honor_badge_nopic = 2131689604;
    public static final int icon_loading = 2131689605;
    /**
     * Ids follow the names' string order rather than the numeric suffix: level1 gets 2131689606,
     * level10 gets 2131689607 and level2 gets 2131689608, so level n for n from 2 to 9 is
     * 2131689604 + n.
     */
    public static final int icon_medal_level1;
    public static final int icon_medal_level10;
    public static final int icon_medal_level2;
    public static final int icon_medal_level3;
    public static final int icon_medal_level4;
    public static final int icon_medal_level5;
    public static final int icon_medal_level6;
    public static final int icon_medal_level7;
    public static final int icon_medal_level8;
    public static final int icon_medal_level9;
    public static final int icon_message_sending = 2131689616;
    public static final int icon_message_sent_failed = 2131689617;
    public static final int icon_more = 2131689620;
    public static final int icon_more_web = 2131689621;
    public static final int icon_no_data_room = 2131689622;
    public static final int icon_nodata_friends = 2131689624;
    public static final int icon_notification_small;
    /**
     * Digit icons run consecutively: icon_number_d is 2131689626 + d, so icon_number_7 is
     * 2131689633, and icon_number_x follows 9 at 2131689636.
     */
    public static final int icon_number_0 = 2131689626;
    public static final int icon_number_1 = 2131689627;
    public static final int icon_number_2 = 2131689628;
    public static final int icon_number_3 = 2131689629;
    public static final int icon_number_4 = 2131689630;
    public static final int icon_number_5 = 2131689631;
    public static final int icon_number_6 = 2131689632;
    public static final int icon_number_7 = 2131689633;
    public static final int icon_number_8 = 2131689634;
    public static final int icon_number_9 = 2131689635;
    public static final int icon_number_x = 2131689636;
    public static final int icon_pic = 2131689637;
    public static final int icon_picture_err = 2131689638;
    public static final int icon_region_position = 2131689639;
    public static final int icon_region_selected = 2131689640;
    public static final int icon_report_add_image = 2131689641;
    public static final int icon_report_close = 2131689642;
    public static final int icon_request_error = 2131689643;
    public static final int icon_search = 2131689644;
    public static final int icon_search_delete = 2131689645;
    public static final int icon_search_no_data = 2131689646;
    public static final int icon_task_online_20;
    public static final int icon_task_share_room = 2131689659;
    public static final int icon_top_crown = 2131689660;
    public static final int icon_top_faq = 2131689661;
    public static final int icon_triangle_bottom_black;
    public static final int icon_triangle_top_black;
    /**
     * icon_wear_badge1 and icon_wear_badge_1 are separate entries with different values
     * (2131689664 and 2131689666), so the underscore picks a different id.
     */
    public static final int icon_wear_badge1 = 2131689664;
    public static final int icon_wear_badge2 = 2131689665;
    public static final int icon_wear_badge_1 = 2131689666;
    public static final int icon_wear_badge_2 = 2131689667;
    public static final int icon_wear_badge_3 = 2131689668;
    /**
     * Set in the static block to 2131689670, and 2131689669 has no entry.
     */
    public static final int icon_wear_badge_holder;
    public static final int icon_wear_store = 2131689671;
    public static final int icon_wear_store_more = 2131689672;
    public static final int icon_web_browsers = 2131689673;
    public static final int icon_web_refresh = 2131689674;
    public static final int icon_weekly_star_gift = 2131689675;
    public static final int icon_norrira_team_send = 2131689677;
    public static final int icon_norrira_team_send_default = 2131689678;
    public static final int main_clock_in_angle = 2131689679;
    public static final int main_icon_checkin_float = 2131689680;
    public static final int main_icon_coin_bg_dialog = 2131689681;
    public static final int main_icon_conncet_bg = 2131689682;
    public static final int main_icon_crystal_bg_dialog = 2131689683;
    public static final int main_icon_crystal_dialog = 2131689684;
    public static final int main_icon_dialog_dismiss = 2131689685;
    public static final int main_icon_gift_bg_dialog = 2131689686;
    public static final int main_icon_oval = 2131689687;
    public static final int main_icon_pretty_id = 2131689688;
    public static final int main_icon_roominfo_official = 2131689689;
    public static final int main_icon_signed = 2131689690;
    public static final int main_icon_surprise_gift = 2131689691;
    public static final int main_signin_dialog_bg = 2131689692;
    /**
     * The room_ic_ entries are widely spaced, from 2131689696 up to 2131689790, so only a few
     * values from that range appear here.
     */
    public static final int room_ic_coin = 2131689696;
    public static final int room_ic_contribution_weekly_total = 2131689701;
    public static final int room_ic_message_send_off = 2131689736;
    public static final int room_ic_room_info_lock = 2131689785;
    public static final int room_ic_room_info_upgrade = 2131689790;
    /**
     * The 00000 and 00001 entries take 2131689851 and 2131689852. There is no 00002 entry, so from
     * 00003 on the value is 2131689850 plus the suffix: 00010 gives 2131689860 and 00040 gives
     * 2131689890.
     */
    public static final int sign_caizhi_00000;
    public static final int sign_caizhi_00001 = 2131689852;
    public static final int sign_caizhi_00003 = 2131689853;
    public static final int sign_caizhi_00004 = 2131689854;
    public static final int sign_caizhi_00005 = 2131689855;
    public static final int sign_caizhi_00006 = 2131689856;
    public static final int sign_caizhi_00007 = 2131689857;
    public static final int sign_caizhi_00008 = 2131689858;
    public static final int sign_caizhi_00009 = 2131689859;
    public static final int sign_caizhi_00010 = 2131689860;
    public static final int sign_caizhi_00011 = 2131689861;
    public static final int sign_caizhi_00012 = 2131689862;
    public static final int sign_caizhi_00013 = 2131689863;
    public static final int sign_caizhi_00014 = 2131689864;
    public static final int sign_caizhi_00015 = 2131689865;
    public static final int sign_caizhi_00016 = 2131689866;
    public static final int sign_caizhi_00017 = 2131689867;
    public static final int sign_caizhi_00018 = 2131689868;
    public static final int sign_caizhi_00019 = 2131689869;
    public static final int sign_caizhi_00020 = 2131689870;
    public static final int sign_caizhi_00021 = 2131689871;
    public static final int sign_caizhi_00022 = 2131689872;
    public static final int sign_caizhi_00023 = 2131689873;
    public static final int sign_caizhi_00024 = 2131689874;
    public static final int sign_caizhi_00025 = 2131689875;
    public static final int sign_caizhi_00026 = 2131689876;
    public static final int sign_caizhi_00027 = 2131689877;
    public static final int sign_caizhi_00028 = 2131689878;
    public static final int sign_caizhi_00029 = 2131689879;
    public static final int sign_caizhi_00030 = 2131689880;
    public static final int sign_caizhi_00031 = 2131689881;
    public static final int sign_caizhi_00032 = 2131689882;
    public static final int sign_caizhi_00033 = 2131689883;
    public static final int sign_caizhi_00034 = 2131689884;
    public static final int sign_caizhi_00035 = 2131689885;
    public static final int sign_caizhi_00036 = 2131689886;
    public static final int sign_caizhi_00037 = 2131689887;
    public static final int sign_caizhi_00038 = 2131689888;
    public static final int sign_caizhi_00039 = 2131689889;
    public static final int sign_caizhi_00040 = 2131689890;
    /**
     * Suffixes step by two while ids step by one: sign_in_n is 2131689891 + n/2, so sign_in_20
     * gives 2131689901 and sign_in_70 gives 2131689926.
     */
    public static final int sign_in_00 = 2131689891;
    public static final int sign_in_02 = 2131689892;
    public static final int sign_in_04 = 2131689893;
    public static final int sign_in_06 = 2131689894;
    public static final int sign_in_08 = 2131689895;
    public static final int sign_in_10 = 2131689896;
    public static final int sign_in_12 = 2131689897;
    public static final int sign_in_14 = 2131689898;
    public static final int sign_in_16 = 2131689899;
    public static final int sign_in_18 = 2131689900;
    public static final int sign_in_20 = 2131689901;
    public static final int sign_in_22 = 2131689902;
    public static final int sign_in_24 = 2131689903;
    public static final int sign_in_26 = 2131689904;
    public static final int sign_in_28 = 2131689905;
    public static final int sign_in_30 = 2131689906;
    public static final int sign_in_32 = 2131689907;
    public static final int sign_in_34 = 2131689908;
    public static final int sign_in_36 = 2131689909;
    public static final int sign_in_38 = 2131689910;
    public static final int sign_in_40 = 2131689911;
    public static final int sign_in_42 = 2131689912;
    public static final int sign_in_44 = 2131689913;
    public static final int sign_in_46 = 2131689914;
    public static final int sign_in_48 = 2131689915;
    public static final int sign_in_50 = 2131689916;
    public static final int sign_in_52 = 2131689917;
    public static final int sign_in_54 = 2131689918;
    public static final int sign_in_56 = 2131689919;
    public static final int sign_in_58 = 2131689920;
    public static final int sign_in_60 = 2131689921;
    public static final int sign_in_62 = 2131689922;
    public static final int sign_in_64 = 2131689923;
    public static final int sign_in_66 = 2131689924;
    public static final int sign_in_68 = 2131689925;
    public static final int sign_in_70 = 2131689926;
    /**
     * Both are set in the static block, to 2131689929 and 2131689930, just below triangle_downward
     * at 2131689931.
     */
    public static final int tips_load_data_error;
    public static final int tips_no_data;
    public static final int triangle_downward = 2131689931;
    public static final int triangle_upward = 2131689932;
    /**
     * Set to 2131689961 in the static block, 29 past triangle_upward; the yl_ entries that follow
     * resume at 2131690047.
     */
    public static final int users_default_avatar;
    public static final int yl_ic_launcher;
    public static final int yl_ic_launcher_main = 2131690048;
    public static final int yl_ic_launcher_round = 2131690049;

    static {
        base_icon_coin_s = 2131689499;
        base_icon_crystal = 2131689500;
        base_icon_crystal1 = 2131689501;
        base_icon_female = 2131689503;
        base_icon_male = 2131689505;
        base_task_gift = 2131689510;
        base_task_take_mic = 2131689511;
        icon_aristocracy_1 = 2131689570;
        icon_aristocracy_2 = 2131689571;
        icon_aristocracy_3 = 2131689572;
        icon_aristocracy_4 = 2131689573;
        icon_aristocracy_5 = 2131689574;
        icon_aristocracy_6 = 2131689575;
        icon_aristocracy_tram1 = 2131689576;
        icon_aristocracy_tram2 = 2131689577;
        icon_aristocracy_tram3 = 2131689578;
        icon_aristocracy_tram4 = 2131689579;
        icon_aristocracy_tram5 = 2131689580;
        icon_aristocracy_tram6 = 2131689581;
        icon_arrow_right_blue = 2131689583;
        icon_arrow_right_yellow = 2131689584;
        icon_back = 2131689585;
        icon_badge_no_pic = 2131689587;
        icon_dialog_close = 2131689594;
        icon_gift_tag_activity = 2131689601;
        icon_gift_tag_luck = 2131689602;
        icon_gift_tag_week = 2131689603;
        icon_medal_level1 = 2131689606;
        icon_medal_level10 = 2131689607;
        icon_medal_level2 = 2131689608;
        icon_medal_level3 = 2131689609;
        icon_medal_level4 = 2131689610;
        icon_medal_level5 = 2131689611;
        icon_medal_level6 = 2131689612;
        icon_medal_level7 = 2131689613;
        icon_medal_level8 = 2131689614;
        icon_medal_level9 = 2131689615;
        icon_notification_small = 2131689625;
        icon_task_online_20 = 2131689658;
        icon_triangle_bottom_black = 2131689662;
        icon_triangle_top_black = 2131689663;
        icon_wear_badge_holder = 2131689670;
        // The only sign_caizhi_ entry that is a blank final; the rest of that series is inline.
        sign_caizhi_00000 = 2131689851;
        tips_load_data_error = 2131689929;
        tips_no_data = 2131689930;
        users_default_avatar = 2131689961;
        yl_ic_launcher = 2131690047;
    }
}
