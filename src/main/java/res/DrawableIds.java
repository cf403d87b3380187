/*
 * Holds named integer ids for drawables as public static final int fields, so other code can refer
 * to an image by name instead of a raw number. It has no methods, state that changes, or call
 * order; callers only read the fields. All but the last entry are literal values, and each literal
 * is larger than the one above it, so no two literal entries share a value. The last entry takes
 * its value from a field of another class.
 */
package res;

/**
 * The class is final and declares only static fields. Any field with a literal value is a
 * compile-time constant, so Java copies the number into each class that reads it. Editing a number
 * here therefore reaches callers only once they are recompiled too, and a stale caller keeps the
 * old value without any error.
 */
public final class DrawableIds
{
    /**
     * The base_ entries run from 2131689499 to 2131689518 with no value skipped. Code that keeps
     * one of these ids should store the int as it is, not an index worked out from it.
     */
    public static final int base_icon_coin_s = 2131689499;
    public static final int base_icon_crystal = 2131689500;
    public static final int base_icon_crystal1 = 2131689501;
    public static final int base_icon_crystal_clock_dialog = 2131689502;
    public static final int base_icon_female = 2131689503;
    public static final int base_icon_in_room = 2131689504;
    public static final int base_icon_male = 2131689505;
    public static final int base_icon_more_task = 2131689506;
    public static final int base_offical_user = 2131689507;
    public static final int base_room_default_head = 2131689508;
    public static final int base_task_face = 2131689509;
    public static final int base_task_gift = 2131689510;
    public static final int base_task_take_mic = 2131689511;
    /**
     * bg_tips_bubble and bottom_sheet_fragment_flash sit between the base_ and chat_ groups, at
     * 2131689512 and 2131689513. The layout is ordered by name only, so an entry's place in the
     * list says nothing about which screen uses it.
     */
    public static final int bg_tips_bubble = 2131689512;
    public static final int bottom_sheet_fragment_flash = 2131689513;
    /**
     * The four chat bubble backgrounds run 2131689514 to 2131689517, so within this run each
     * pressed variant is exactly one above its plain form: chat_bg_receive 2131689514 plus 1 gives
     * chat_bg_receive_pressed 2131689515. That pattern is a fact of these values, not a rule any
     * code here enforces.
     */
    public static final int chat_bg_receive = 2131689514;
    public static final int chat_bg_receive_pressed = 2131689515;
    public static final int chat_bg_send = 2131689516;
    public static final int chat_bg_send_pressed = 2131689517;
    /**
     * chat_icon_emoji is 2131689519 and chat_icon_keyboard is 2131689521, with 2131689518 and
     * 2131689520 unused in this class. So chat_icon_emoji plus 1 is not chat_icon_keyboard, and
     * toggling between the two must use both field names.
     */
    public static final int chat_icon_emoji = 2131689519;
    public static final int chat_icon_keyboard = 2131689521;
    /**
     * The values jump from 2131689521 to 2131689540 here. Nothing in this class fills that range,
     * so no loop should walk from one entry to the next by adding 1.
     */
    public static final int check_upgrade_dlg_head_bg = 2131689540;
    public static final int ic_launcher = 2131689541;
    public static final int ic_launcher_round = 2131689542;
    /**
     * The six aristocracy icons are contiguous: level n maps to 2131689570 + (n - 1). For level 4
     * that gives 2131689573, which is icon_aristocracy_4. Outside 1 to 6 the sum lands on another
     * entry: n = 7 gives 2131689576, which is icon_aristocracy_tram1.
     */
    public static final int icon_aristocracy_1 = 2131689570;
    public static final int icon_aristocracy_2 = 2131689571;
    public static final int icon_aristocracy_3 = 2131689572;
    public static final int icon_aristocracy_4 = 2131689573;
    public static final int icon_aristocracy_5 = 2131689574;
    public static final int icon_aristocracy_6 = 2131689575;
    /**
     * The tram series follows straight after the plain series: tram n is 2131689576 + (n - 1), so
     * tram6 is 2131689581. It shares no base with icon_aristocracy_n, so keep the two lookups
     * separate.
     */
    public static final int icon_aristocracy_tram1 = 2131689576;
    public static final int icon_aristocracy_tram2 = 2131689577;
    public static final int icon_aristocracy_tram3 = 2131689578;
    public static final int icon_aristocracy_tram4 = 2131689579;
    public static final int icon_aristocracy_tram5 = 2131689580;
    public static final int icon_aristocracy_tram6 = 2131689581;
    public static final int icon_arrow_right = 2131689582;
    public static final int icon_arrow_right_blue = 2131689583;
    public static final int icon_arrow_right_yellow = 2131689584;
    public static final int icon_back = 2131689585;
    /**
     * icon_badge_no_pic is 2131689587, one past the skipped value 2131689586. icon_back at
     * 2131689585 and this entry are therefore not adjacent.
     */
    public static final int icon_badge_no_pic = 2131689587;
    public static final int icon_change_region = 2131689588;
    public static final int icon_chat_connecting = 2131689589;
    public static final int icon_check_update_checked = 2131689590;
    public static final int icon_check_update_uncheck = 2131689591;
    public static final int icon_circle_close_48 = 2131689592;
    public static final int icon_close_grey = 2131689593;
    public static final int icon_dialog_close = 2131689594;
    public static final int icon_dialog_delete_friend_link = 2131689595;
    public static final int icon_download_img = 2131689596;
    public static final int icon_emoji_delete = 2131689597;
    public static final int icon_emoji_delete_bg = 2131689598;
    public static final int icon_gift_arrow_up = 2131689599;
    public static final int icon_gift_default = 2131689600;
    public static final int icon_gift_tag_activity = 2131689601;
    public static final int icon_gift_tag_luck = 2131689602;
    public static final int icon_gift_tag_week = 2131689603;
    /**
     * icon_honor_badge_nopic spells its suffix differently from icon_badge_no_pic above. They are
     * two separate fields with different values, 2131689604 and 2131689587.
     */
    public static final int icon_honor_badge_nopic = 2131689604;
    public static final int icon_loading = 2131689605;
    /**
     * The medal entries are sorted as text, so level10 sits between level1 and level2. A formula
     * of level1 + (n - 1) holds only for n = 1. For n = 3 it gives 2131689608, which is
     * icon_medal_level2, while icon_medal_level3 is 2131689609. Map medal levels through the field
     * names.
     */
    public static final int icon_medal_level1 = 2131689606;
    public static final int icon_medal_level10 = 2131689607;
    public static final int icon_medal_level2 = 2131689608;
    public static final int icon_medal_level3 = 2131689609;
    public static final int icon_medal_level4 = 2131689610;
    public static final int icon_medal_level5 = 2131689611;
    public static final int icon_medal_level6 = 2131689612;
    public static final int icon_medal_level7 = 2131689613;
    public static final int icon_medal_level8 = 2131689614;
    public static final int icon_medal_level9 = 2131689615;
    /**
     * The two message-status icons are adjacent at 2131689616 and 2131689617. 2131689618 and
     * 2131689619 are unused before icon_more at 2131689620.
     */
    public static final int icon_message_sending = 2131689616;
    public static final int icon_message_sent_failed = 2131689617;
    public static final int icon_more = 2131689620;
    public static final int icon_more_web = 2131689621;
    public static final int icon_no_data_room = 2131689622;
    /**
     * icon_nodata_friends at 2131689624 follows icon_no_data_room at 2131689622. The two suffixes
     * are spelled differently, and 2131689623 is skipped between them.
     */
    public static final int icon_nodata_friends = 2131689624;
    public static final int icon_notification_small = 2131689625;
    /**
     * The digit icons are contiguous from 2131689626. Digit d maps to icon_number_0 + d, so 7
     * gives 2131689633, which is icon_number_7. icon_number_x comes straight after at 2131689636,
     * so d = 10 yields icon_number_x, not a digit, and input must be kept within 0 to 9.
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
    /**
     * The values jump from 2131689646 to 2131689658 here, leaving eleven values between the search
     * icons and the task icons unused in this class.
     */
    public static final int icon_task_online_20 = 2131689658;
    public static final int icon_task_share_room = 2131689659;
    public static final int icon_top_crown = 2131689660;
    public static final int icon_top_faq = 2131689661;
    public static final int icon_triangle_bottom_black = 2131689662;
    public static final int icon_triangle_top_black = 2131689663;
    /**
     * There are two badge series with near-identical names. icon_wear_badge1 and icon_wear_badge2
     * are 2131689664 and 2131689665. icon_wear_badge_1 to icon_wear_badge_3 are 2131689666 to
     * 2131689668. Mixing up the underscore form picks the other series' image, and 2131689669 is
     * skipped before icon_wear_badge_holder.
     */
    public static final int icon_wear_badge1 = 2131689664;
    public static final int icon_wear_badge2 = 2131689665;
    public static final int icon_wear_badge_1 = 2131689666;
    public static final int icon_wear_badge_2 = 2131689667;
    public static final int icon_wear_badge_3 = 2131689668;
    public static final int icon_wear_badge_holder = 2131689670;
    public static final int icon_wear_store = 2131689671;
    public static final int icon_wear_store_more = 2131689672;
    public static final int icon_web_browsers = 2131689673;
    public static final int icon_web_refresh = 2131689674;
    public static final int icon_weekly_star_gift = 2131689675;
    /**
     * The two icon_norrira_team_send entries are adjacent at 2131689677 and 2131689678, after a
     * skipped 2131689676.
     */
    public static final int icon_norrira_team_send = 2131689677;
    public static final int icon_norrira_team_send_default = 2131689678;
    /**
     * The main_ group is contiguous from 2131689679 to 2131689692. Its entries hold names as
     * written, including main_icon_conncet_bg, so refer to the field by that exact spelling.
     */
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
     * From here the room_ entries run without gaps through 2131689850. That covers several
     * sub-series that the lines below describe.
     */
    public static final int room_dream_land = 2131689693;
    public static final int room_ic_arrow = 2131689694;
    public static final int room_ic_bg = 2131689695;
    public static final int room_ic_coin = 2131689696;
    public static final int room_ic_coin_16 = 2131689697;
    public static final int room_ic_coin_35 = 2131689698;
    public static final int room_ic_contribution_day_total = 2131689699;
    public static final int room_ic_contribution_weekly = 2131689700;
    public static final int room_ic_contribution_weekly_total = 2131689701;
    public static final int room_ic_dialog_gift_all_selected = 2131689702;
    public static final int room_ic_dialog_gift_all_unselect = 2131689703;
    public static final int room_ic_dialog_gift_more = 2131689704;
    public static final int room_ic_dialog_lock_error = 2131689705;
    public static final int room_ic_dialog_lock_password = 2131689706;
    public static final int room_ic_dialog_lock_wrong = 2131689707;
    public static final int room_ic_dialog_new_message = 2131689708;
    public static final int room_ic_dialog_new_message_down = 2131689709;
    public static final int room_ic_edit_clear = 2131689710;
    /**
     * The five hook animation entries run 2131689711 to 2131689715. Frame k (1 to 5) is 2131689710
     * + k, so k = 5 gives room_ic_hook_animation_05. The next value, 2131689716, is
     * room_ic_hook_close and not a sixth frame.
     */
    public static final int room_ic_hook_animation_01 = 2131689711;
    public static final int room_ic_hook_animation_02 = 2131689712;
    public static final int room_ic_hook_animation_03 = 2131689713;
    public static final int room_ic_hook_animation_04 = 2131689714;
    public static final int room_ic_hook_animation_05 = 2131689715;
    public static final int room_ic_hook_close = 2131689716;
    public static final int room_ic_input_broad_cast = 2131689717;
    public static final int room_ic_input_broad_cast_on = 2131689718;
    /**
     * Each input toggle has its on and off states at consecutive values. room_ic_input_mic is
     * 2131689719 and room_ic_input_mic_off is 2131689720, and room_ic_input_sound is 2131689721
     * and _off is 2131689722. The broad_cast pair is reversed: the plain name 2131689717 comes
     * before _on at 2131689718.
     */
    public static final int room_ic_input_mic = 2131689719;
    public static final int room_ic_input_mic_off = 2131689720;
    public static final int room_ic_input_sound = 2131689721;
    public static final int room_ic_input_sound_off = 2131689722;
    public static final int room_ic_member = 2131689723;
    public static final int room_ic_member_admin = 2131689724;
    public static final int room_ic_member_dialog_admin = 2131689725;
    public static final int room_ic_member_dialog_member = 2131689726;
    public static final int room_ic_member_dialog_owner = 2131689727;
    public static final int room_ic_member_kickout = 2131689728;
    public static final int room_ic_member_mark = 2131689729;
    public static final int room_ic_member_member = 2131689730;
    public static final int room_ic_member_menu = 2131689731;
    public static final int room_ic_message_emoj = 2131689732;
    public static final int room_ic_message_gift = 2131689733;
    public static final int room_ic_message_keyboard = 2131689734;
    public static final int room_ic_message_photo = 2131689735;
    public static final int room_ic_message_send_off = 2131689736;
    public static final int room_ic_music_add_selected = 2131689737;
    public static final int room_ic_music_add_unselected = 2131689738;
    public static final int room_ic_music_close = 2131689739;
    public static final int room_ic_music_collapse = 2131689740;
    public static final int room_ic_music_list_playing = 2131689741;
    public static final int room_ic_music_menu = 2131689742;
    public static final int room_ic_music_next = 2131689743;
    public static final int room_ic_music_pause = 2131689744;
    public static final int room_ic_music_play = 2131689745;
    public static final int room_ic_music_previous = 2131689746;
    public static final int room_ic_music_scan_bg = 2131689747;
    public static final int room_ic_music_scan_cycle = 2131689748;
    public static final int room_ic_music_scan_empty = 2131689749;
    public static final int room_ic_music_search_folder = 2131689750;
    public static final int room_ic_music_sound = 2131689751;
    /**
     * The room digit icons are a second digit set, separate from icon_number_*: digit d maps to
     * 2131689752 + d, so 9 gives 2131689761. d = 10 would give 2131689762, which is
     * room_ic_room_body_announcement.
     */
    public static final int room_ic_num_0 = 2131689752;
    public static final int room_ic_num_1 = 2131689753;
    public static final int room_ic_num_2 = 2131689754;
    public static final int room_ic_num_3 = 2131689755;
    public static final int room_ic_num_4 = 2131689756;
    public static final int room_ic_num_5 = 2131689757;
    public static final int room_ic_num_6 = 2131689758;
    public static final int room_ic_num_7 = 2131689759;
    public static final int room_ic_num_8 = 2131689760;
    public static final int room_ic_num_9 = 2131689761;
    public static final int room_ic_room_body_announcement = 2131689762;
    /**
     * The notice vip entries run vip0 to vip4 at 2131689763 to 2131689767, so level v maps to
     * 2131689763 + v. v = 5 gives 2131689768, which is room_ic_room_body_send_gift_bg1.
     */
    public static final int room_ic_room_body_notice_vip0 = 2131689763;
    public static final int room_ic_room_body_notice_vip1 = 2131689764;
    public static final int room_ic_room_body_notice_vip2 = 2131689765;
    public static final int room_ic_room_body_notice_vip3 = 2131689766;
    public static final int room_ic_room_body_notice_vip4 = 2131689767;
    /**
     * The send_gift background entries are 1-based: bg n is 2131689767 + n, so bg3 is 2131689770.
     * The next value, 2131689771, is the lucky tips entry.
     */
    public static final int room_ic_room_body_send_gift_bg1 = 2131689768;
    public static final int room_ic_room_body_send_gift_bg2 = 2131689769;
    public static final int room_ic_room_body_send_gift_bg3 = 2131689770;
    public static final int room_ic_room_body_send_gift_lucky_tips = 2131689771;
    public static final int room_ic_room_body_send_gift_sent = 2131689772;
    public static final int room_ic_room_body_side_music_bg = 2131689773;
    public static final int room_ic_room_body_sidebar_active1 = 2131689774;
    public static final int room_ic_room_body_sidebar_active2 = 2131689775;
    public static final int room_ic_room_body_sidebar_gold = 2131689776;
    public static final int room_ic_room_body_sidebar_music = 2131689777;
    /**
     * room_ic_room_body_sidebar_number has no suffix, while the next two have _2 and _3 at
     * 2131689779 and 2131689780. The unsuffixed field at 2131689778 is the first of the three.
     */
    public static final int room_ic_room_body_sidebar_number = 2131689778;
    public static final int room_ic_room_body_sidebar_number_2 = 2131689779;
    public static final int room_ic_room_body_sidebar_number_3 = 2131689780;
    public static final int room_ic_room_center_system_notice = 2131689781;
    public static final int room_ic_room_chat_gift_everyone = 2131689782;
    public static final int room_ic_room_info_follow = 2131689783;
    public static final int room_ic_room_info_join = 2131689784;
    public static final int room_ic_room_info_lock = 2131689785;
    public static final int room_ic_room_info_report = 2131689786;
    public static final int room_ic_room_info_setting = 2131689787;
    public static final int room_ic_room_info_unfollow = 2131689788;
    public static final int room_ic_room_info_unjoin = 2131689789;
    public static final int room_ic_room_info_upgrade = 2131689790;
    public static final int room_ic_room_join_follow = 2131689791;
    public static final int room_ic_room_join_member = 2131689792;
    public static final int room_ic_room_join_mic = 2131689793;
    public static final int room_ic_room_lock = 2131689794;
    public static final int room_ic_room_luck_gift = 2131689795;
    public static final int room_ic_room_member_cost = 2131689796;
    public static final int room_ic_room_mic_default_header = 2131689797;
    public static final int room_ic_room_mic_free = 2131689798;
    public static final int room_ic_room_mic_lock = 2131689799;
    public static final int room_ic_room_mic_other_mute = 2131689800;
    public static final int room_ic_room_mic_self_mute = 2131689801;
    public static final int room_ic_room_music_list_loop_play = 2131689802;
    public static final int room_ic_room_music_single_loop_play = 2131689803;
    public static final int room_ic_room_popup = 2131689804;
    public static final int room_ic_room_red_packet = 2131689805;
    public static final int room_ic_room_red_packet_view = 2131689806;
    public static final int room_ic_room_setting_enter = 2131689807;
    /**
     * room_ic_room_side_music and room_ic_room_side_music_ differ only by the trailing underscore.
     * They are distinct fields, 2131689808 and 2131689809.
     */
    public static final int room_ic_room_side_music = 2131689808;
    public static final int room_ic_room_side_music_ = 2131689809;
    public static final int room_ic_room_sofa_more_label = 2131689810;
    public static final int room_ic_room_sofa_more_label_down = 2131689811;
    public static final int room_ic_room_sofa_on_mic = 2131689812;
    public static final int room_ic_room_sofa_people_label = 2131689813;
    public static final int room_ic_room_soft_mute_sound = 2131689814;
    public static final int room_ic_room_top_follow = 2131689815;
    public static final int room_ic_room_top_join = 2131689816;
    public static final int room_ic_room_top_keep = 2131689817;
    public static final int room_ic_room_top_quit = 2131689818;
    public static final int room_ic_room_top_sound = 2131689819;
    public static final int room_ic_room_un_lock = 2131689820;
    public static final int room_ic_room_unjoin_tip = 2131689821;
    public static final int room_ic_room_user_admin = 2131689822;
    public static final int room_ic_room_user_guest = 2131689823;
    public static final int room_ic_room_user_host = 2131689824;
    public static final int room_ic_room_user_info_add = 2131689825;
    public static final int room_ic_room_user_info_admin = 2131689826;
    public static final int room_ic_room_user_info_black = 2131689827;
    public static final int room_ic_room_user_info_down_mic = 2131689828;
    public static final int room_ic_room_user_info_gift = 2131689829;
    public static final int room_ic_room_user_info_guest = 2131689830;
    public static final int room_ic_room_user_info_id = 2131689831;
    public static final int room_ic_room_user_info_member = 2131689832;
    public static final int room_ic_room_user_info_message = 2131689833;
    public static final int room_ic_room_user_info_mute = 2131689834;
    public static final int room_ic_room_user_info_no_speack = 2131689835;
    public static final int room_ic_room_user_info_report = 2131689836;
    public static final int room_ic_room_user_info_up_mic = 2131689837;
    public static final int room_ic_room_user_member = 2131689838;
    /**
     * Only vip2 to vip4 exist for room_ic_room_user_vip, at 2131689839 to 2131689841. Levels 0 and
     * 1 have no entry in this series, and level 5 by arithmetic would hit room_ic_room_view_level
     * at 2131689842.
     */
    public static final int room_ic_room_user_vip2 = 2131689839;
    public static final int room_ic_room_user_vip3 = 2131689840;
    public static final int room_ic_room_user_vip4 = 2131689841;
    public static final int room_ic_room_view_level = 2131689842;
    public static final int room_ic_tag_selected = 2131689843;
    public static final int room_id_copy = 2131689844;
    public static final int room_my_room_type_bg = 2131689845;
    public static final int room_prince_garden = 2131689846;
    public static final int room_royal_palace = 2131689847;
    public static final int room_sky_castle = 2131689848;
    public static final int room_standard = 2131689849;
    public static final int rooms_no_music = 2131689850;
    /**
     * The sign_caizhi names skip 00002, but the values do not skip. 00000 is 2131689851, 00001 is
     * 2131689852 and 00003 is 2131689853. A formula of 2131689851 + n holds for n = 0 and 1 only;
     * for n = 40 it gives 2131689891, which is sign_in_00, while sign_caizhi_00040 is 2131689890.
     */
    public static final int sign_caizhi_00000 = 2131689851;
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
     * The sign_in names step by 2 from 00 to 70, and the values step by 1 from 2131689891. Name n
     * therefore maps to 2131689891 + n / 2: sign_in_70 gives 2131689891 + 35 = 2131689926. An odd
     * n has no entry, and integer division would quietly round it down to the even name below.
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
     * The entries from test_car to triangle_upward stay contiguous, 2131689927 to 2131689932.
     */
    public static final int test_car = 2131689927;
    public static final int test_header = 2131689928;
    public static final int tips_load_data_error = 2131689929;
    public static final int tips_no_data = 2131689930;
    public static final int triangle_downward = 2131689931;
    public static final int triangle_upward = 2131689932;
    /**
     * users_default_avatar is 2131689961, after 28 values unused in this class. The yl_ entries
     * that follow jump again, to 2131690047.
     */
    public static final int users_default_avatar = 2131689961;
    /**
     * The three yl_ launcher entries are contiguous at 2131690047 to 2131690049. They are separate
     * fields from ic_launcher and ic_launcher_round higher up, which hold 2131689541 and
     * 2131689542.
     */
    public static final int yl_ic_launcher = 2131690047;
    public static final int yl_ic_launcher_main = 2131690048;
    public static final int yl_ic_launcher_round = 2131690049;
    /**
     * This entry copies a field of com.norrira.lite.R.drawable instead of holding a literal. It is
     * a compile-time constant, and so copied into callers, only if that field is one itself;
     * otherwise it is read when this class is initialised. Its value is not shown here, so the
     * ordering and the no-duplicate rule above do not cover it.
     */
    public static final int main_icon_no_room_list = com.norrira.lite.R.drawable.main_icon_no_room_list;
}
