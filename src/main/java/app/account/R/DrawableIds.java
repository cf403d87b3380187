/*
 * Holds a flat table of named int constants with no methods or state, declared in strictly
 * ascending value order from 2131689472 to 2131690049. Every field is public static final with a
 * literal initializer, so each is a compile-time constant that Java copies into any class reading
 * it; a changed value reaches those classes only when they are recompiled. Values are unique but
 * the sequence has gaps, so no value can be worked out from a field's position or name.
 */
package app.account.R;

/**
 * Declared final with no explicit constructor, so it cannot be extended and Java supplies a public
 * no-argument constructor; an instance holds nothing, since every member is static.
 */
public final class DrawableIds {
  /**
   * Smallest value in the class, starting a run that rises by exactly one per field up to
   * 2131689517, so within that run a value is 2131689472 plus the field's position, e.g.
   * account_delete_select at position 7 is 2131689479.
   */
  public static final int account_bg_start = 2131689472;

  public static final int account_delete_account_badge = 2131689473;

  public static final int account_delete_account_crystal = 2131689474;

  public static final int account_delete_account_fans = 2131689475;

  public static final int account_delete_account_friend = 2131689476;

  public static final int account_delete_account_jt = 2131689477;

  public static final int account_delete_account_level = 2131689478;

  public static final int account_delete_select = 2131689479;

  public static final int account_delete_selected = 2131689480;

  public static final int account_facebook = 2131689481;

  public static final int account_icon_account_facebook = 2131689482;

  public static final int account_icon_account_phone_bound = 2131689483;

  public static final int account_icon_account_phone_unbound = 2131689484;

  public static final int account_icon_facebook = 2131689485;

  public static final int account_icon_facebook_active = 2131689486;

  public static final int account_icon_hide_pwd = 2131689487;

  public static final int account_icon_login_facebook = 2131689488;

  public static final int account_icon_login_phone = 2131689489;

  public static final int account_icon_login_phone_arrow_down = 2131689490;

  public static final int account_icon_manage_phone = 2131689491;

  public static final int account_icon_phone = 2131689492;

  public static final int account_icon_phone_active = 2131689493;

  public static final int account_icon_pwd_change = 2131689494;

  public static final int account_icon_show_pwd = 2131689495;

  public static final int account_re_open_account = 2131689496;

  public static final int account_start = 2131689497;

  /**
   * Declared after account_start and exactly one above it, although its name would sort earlier,
   * so declaration order follows the values rather than the names.
   */
  public static final int account_norrira_lite_meet_party = 2131689498;

  public static final int base_icon_coin_s = 2131689499;

  public static final int base_icon_crystal = 2131689500;

  /**
   * Separate constant from base_icon_crystal despite the shared stem; the two differ by one
   * (2131689500 and 2131689501), so a mix-up selects the neighbouring entry without any error.
   */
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

  public static final int bg_tips_bubble = 2131689512;

  public static final int bottom_sheet_fragment_flash = 2131689513;

  public static final int chat_bg_receive = 2131689514;

  public static final int chat_bg_receive_pressed = 2131689515;

  public static final int chat_bg_send = 2131689516;

  public static final int chat_bg_send_pressed = 2131689517;

  /**
   * 2131689518 is skipped before this field, ending the unbroken run that began at
   * account_bg_start; from here on, neighbouring fields can differ by more than one.
   */
  public static final int chat_icon_emoji = 2131689519;

  /**
   * 2131689520 is skipped too, so this sits two above chat_icon_emoji.
   */
  public static final int chat_icon_keyboard = 2131689521;

  /**
   * Jumps from 2131689521 to 2131689540, leaving the 18 values between them unassigned here.
   */
  public static final int check_upgrade_dlg_head_bg = 2131689540;

  public static final int ic_launcher = 2131689541;

  public static final int ic_launcher_round = 2131689542;

  /**
   * Jumps from 2131689542 to 2131689570, leaving 27 values unassigned here.
   */
  public static final int icon_aristocracy_1 = 2131689570;

  public static final int icon_aristocracy_2 = 2131689571;

  public static final int icon_aristocracy_3 = 2131689572;

  public static final int icon_aristocracy_4 = 2131689573;

  public static final int icon_aristocracy_5 = 2131689574;

  public static final int icon_aristocracy_6 = 2131689575;

  /**
   * The tram fields directly follow icon_aristocracy_1 to icon_aristocracy_6, so for N from 1 to 6
   * the tram value is the plain one plus 6, e.g. tram3 is 2131689572 + 6 = 2131689578.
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
   * 2131689586 is skipped between icon_back and this field.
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

  public static final int icon_honor_badge_nopic = 2131689604;

  public static final int icon_loading = 2131689605;

  /**
   * The medal levels are ordered by name as text, so level10 sits between level1 and level2:
   * 2131689606, 2131689607 and 2131689608; adding N to one fixed base does not give level N across
   * the whole set.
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

  public static final int icon_message_sending = 2131689616;

  public static final int icon_message_sent_failed = 2131689617;

  /**
   * 2131689618 and 2131689619 are skipped before this field.
   */
  public static final int icon_more = 2131689620;

  public static final int icon_more_web = 2131689621;

  public static final int icon_no_data_room = 2131689622;

  /**
   * 2131689623 is skipped between icon_no_data_room and this field.
   */
  public static final int icon_nodata_friends = 2131689624;

  public static final int icon_notification_small = 2131689625;

  /**
   * For digits 0 to 9 the value is 2131689626 plus the digit, e.g. icon_number_7 is 2131689633;
   * icon_number_x follows at 2131689636.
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
   * Jumps from 2131689646 to 2131689658, leaving 11 values unassigned.
   */
  public static final int icon_task_online_20 = 2131689658;

  public static final int icon_task_share_room = 2131689659;

  public static final int icon_top_crown = 2131689660;

  public static final int icon_top_faq = 2131689661;

  public static final int icon_triangle_bottom_black = 2131689662;

  public static final int icon_triangle_top_black = 2131689663;

  /**
   * icon_wear_badge1 and icon_wear_badge2 are separate constants from icon_wear_badge_1 and
   * icon_wear_badge_2 (2131689664, 2131689665 versus 2131689666, 2131689667), so the underscore
   * changes which value is read.
   */
  public static final int icon_wear_badge1 = 2131689664;

  public static final int icon_wear_badge2 = 2131689665;

  public static final int icon_wear_badge_1 = 2131689666;

  public static final int icon_wear_badge_2 = 2131689667;

  public static final int icon_wear_badge_3 = 2131689668;

  /**
   * 2131689669 is skipped between icon_wear_badge_3 and this field.
   */
  public static final int icon_wear_badge_holder = 2131689670;

  public static final int icon_wear_store = 2131689671;

  public static final int icon_wear_store_more = 2131689672;

  public static final int icon_web_browsers = 2131689673;

  public static final int icon_web_refresh = 2131689674;

  public static final int icon_weekly_star_gift = 2131689675;

  /**
   * 2131689676 is skipped before this field.
   */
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
   * The room_ fields are sparse, at 2131689696, 2131689701, 2131689736, 2131689785 and 2131689790,
   * with 3 values skipped before the first and 60 after the last before sign_caizhi_00000.
   */
  public static final int room_ic_coin = 2131689696;

  public static final int room_ic_contribution_weekly_total = 2131689701;

  public static final int room_ic_message_send_off = 2131689736;

  public static final int room_ic_room_info_lock = 2131689785;

  public static final int room_ic_room_info_upgrade = 2131689790;

  /**
   * The suffixes skip 00002, but the values stay consecutive (00001 is 2131689852, 00003 is
   * 2131689853). Suffixes 00000 and 00001 map to 2131689851 plus the suffix, and every suffix from
   * 00003 to 00040 maps to 2131689850 plus the suffix, e.g. 00040 is 2131689890.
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
   * Follows sign_caizhi_00040 directly. The suffixes step by two from 00 to 70 while the values
   * step by one, so sign_in_NN is 2131689891 plus NN/2, e.g. sign_in_40 is 2131689891 + 20 =
   * 2131689911.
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
   * 2131689927 and 2131689928 are skipped after sign_in_70.
   */
  public static final int tips_load_data_error = 2131689929;

  public static final int tips_no_data = 2131689930;

  public static final int triangle_downward = 2131689931;

  public static final int triangle_upward = 2131689932;

  /**
   * Jumps from 2131689932 to 2131689961, leaving 28 values unassigned.
   */
  public static final int users_default_avatar = 2131689961;

  /**
   * The widest gap in the class: 85 values between 2131689961 and 2131690047 are unassigned.
   */
  public static final int yl_ic_launcher = 2131690047;

  public static final int yl_ic_launcher_main = 2131690048;

  /**
   * Largest value in the class, one above yl_ic_launcher_main.
   */
  public static final int yl_ic_launcher_round = 2131690049;
}
