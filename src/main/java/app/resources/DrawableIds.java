/*
 * Gives each listed name a fixed int value as a public constant, with no methods, no mutable state
 * and no required order of use; other code reads a value through its name. The values rise
 * strictly from the first declaration to the last, from 2131689499 to 2131690049, so no two names
 * share a value. That span sits above every value in MenuIds and SignRegionIds, which keeps the
 * three sets apart.
 */
package app.resources;

/**
 * Every field is a static final int set from a literal, which makes it a Java constant variable:
 * javac copies the number into each class that reads it, and it may serve as a switch case label.
 * A changed value therefore reaches other classes only once they are recompiled, and two fields
 * given the same value would be rejected as duplicate labels if both appeared in one switch.
 */
public final class DrawableIds {
  /**
   * Lowest value here, 2131689499; the base_ names that follow run one apart up to 2131689511, in
   * character-code order of their names, so base_icon_crystal1 comes before
   * base_icon_crystal_clock_dialog because '1' sorts before '_'.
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

  public static final int bg_tips_bubble = 2131689512;

  public static final int bottom_sheet_fragment_flash = 2131689513;

  /**
   * Each chat background is followed by its pressed form at the next value: receive is 2131689514
   * and 2131689515, send is 2131689516 and 2131689517.
   */
  public static final int chat_bg_receive = 2131689514;

  public static final int chat_bg_receive_pressed = 2131689515;

  public static final int chat_bg_send = 2131689516;

  public static final int chat_bg_send_pressed = 2131689517;

  /**
   * Here the step is two rather than one, from 2131689517 to 2131689519, and the next field jumps
   * again, from 2131689521 to 2131689540, so subtracting two values does not count the names
   * declared between them.
   */
  public static final int chat_icon_emoji = 2131689519;

  public static final int chat_icon_keyboard = 2131689521;

  public static final int check_upgrade_dlg_head_bg = 2131689540;

  public static final int ic_launcher = 2131689541;

  public static final int ic_launcher_round = 2131689542;

  /**
   * Values in this group follow the character codes of the names rather than numeric order:
   * icon_ariprivilege_1 at 2131689543 is followed by _10, _10_active and so on through _13_active,
   * and only then by _1_active, because the digits '0' to '9' sort before '_'.
   */
  public static final int icon_ariprivilege_1 = 2131689543;

  public static final int icon_ariprivilege_10 = 2131689544;

  public static final int icon_ariprivilege_10_active = 2131689545;

  public static final int icon_ariprivilege_11 = 2131689546;

  public static final int icon_ariprivilege_11_active = 2131689547;

  public static final int icon_ariprivilege_12 = 2131689548;

  public static final int icon_ariprivilege_12_active = 2131689549;

  public static final int icon_ariprivilege_13 = 2131689550;

  public static final int icon_ariprivilege_13_active = 2131689551;

  /**
   * For levels 2 through 13 the _active value is the plain value plus one, as with
   * icon_ariprivilege_2 at 2131689553 and _2_active at 2131689554. Level 1 breaks that pattern:
   * its plain value is 2131689543 and this one is 2131689552, nine apart.
   */
  public static final int icon_ariprivilege_1_active = 2131689552;

  public static final int icon_ariprivilege_2 = 2131689553;

  public static final int icon_ariprivilege_2_active = 2131689554;

  public static final int icon_ariprivilege_3 = 2131689555;

  public static final int icon_ariprivilege_3_active = 2131689556;

  public static final int icon_ariprivilege_4 = 2131689557;

  public static final int icon_ariprivilege_4_active = 2131689558;

  public static final int icon_ariprivilege_5 = 2131689559;

  public static final int icon_ariprivilege_5_active = 2131689560;

  public static final int icon_ariprivilege_6 = 2131689561;

  public static final int icon_ariprivilege_6_active = 2131689562;

  public static final int icon_ariprivilege_7 = 2131689563;

  public static final int icon_ariprivilege_7_active = 2131689564;

  public static final int icon_ariprivilege_8 = 2131689565;

  public static final int icon_ariprivilege_8_active = 2131689566;

  public static final int icon_ariprivilege_9 = 2131689567;

  public static final int icon_ariprivilege_9_active = 2131689568;

  public static final int icon_ariprivilege_leve_up_reward = 2131689569;

  /**
   * The six aristocracy values are consecutive, so icon_aristocracy_n equals 2131689569 plus n;
   * for n = 4 that gives 2131689573, which matches the field.
   */
  public static final int icon_aristocracy_1 = 2131689570;

  public static final int icon_aristocracy_2 = 2131689571;

  public static final int icon_aristocracy_3 = 2131689572;

  public static final int icon_aristocracy_4 = 2131689573;

  public static final int icon_aristocracy_5 = 2131689574;

  public static final int icon_aristocracy_6 = 2131689575;

  /**
   * In the same way, icon_aristocracy_tram n equals 2131689575 plus n, running from 2131689576 for
   * tram1 to 2131689581 for tram6, directly after the six values above.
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

  public static final int icon_back_white = 2131689586;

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
   * Character-code order puts level10 straight after level1, so only levels 2 through 9 follow the
   * rule 2131689606 plus n (level5 is 2131689611). Level1 is 2131689606 and level10 is 2131689607.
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

  public static final int icon_more = 2131689620;

  public static final int icon_more_web = 2131689621;

  public static final int icon_no_data_room = 2131689622;

  public static final int icon_no_gifts = 2131689623;

  public static final int icon_nodata_friends = 2131689624;

  public static final int icon_notification_small = 2131689625;

  /**
   * The ten digit values run without a gap from 2131689626 to 2131689635, so icon_number_0 plus a
   * digit d gives the field for d; for example, 2131689626 + 7 = 2131689633, which is
   * icon_number_7. That sum holds only while all ten stay consecutive.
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

  /**
   * icon_number_x takes the next value, 2131689636, so icon_number_0 plus 10 lands on this field.
   */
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

  public static final int icon_store_roomlock_day = 2131689647;

  public static final int icon_subscription_ari_bg = 2131689648;

  /**
   * The value jumps from 2131689648 to 2131689658 here, and the ascending order still holds across
   * the gap.
   */
  public static final int icon_task_online_20 = 2131689658;

  public static final int icon_task_share_room = 2131689659;

  public static final int icon_top_crown = 2131689660;

  public static final int icon_top_faq = 2131689661;

  public static final int icon_triangle_bottom_black = 2131689662;

  public static final int icon_triangle_top_black = 2131689663;

  /**
   * icon_wear_badge1 and icon_wear_badge_1 are separate fields with separate values, 2131689664
   * and 2131689666. Confusing the two spellings gives a different value without any compile error.
   */
  public static final int icon_wear_badge1 = 2131689664;

  public static final int icon_wear_badge2 = 2131689665;

  public static final int icon_wear_badge_1 = 2131689666;

  public static final int icon_wear_badge_2 = 2131689667;

  public static final int icon_wear_badge_3 = 2131689668;

  public static final int icon_wear_badge_desc1 = 2131689669;

  public static final int icon_wear_badge_holder = 2131689670;

  public static final int icon_wear_store = 2131689671;

  public static final int icon_wear_store_more = 2131689672;

  public static final int icon_web_browsers = 2131689673;

  public static final int icon_web_refresh = 2131689674;

  public static final int icon_weekly_star_gift = 2131689675;

  /**
   * These two come after icon_weekly_star_gift although their names would sort earlier, yet their
   * values, 2131689677 and 2131689678, still continue the ascending run. Across the class, values
   * always ascend in declaration order, but names only mostly follow character-code order.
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
   * The five room_ values are widely spaced, at 2131689696, 2131689701, 2131689736, 2131689785 and
   * 2131689790, so no offset arithmetic links them.
   */
  public static final int room_ic_coin = 2131689696;

  public static final int room_ic_contribution_weekly_total = 2131689701;

  public static final int room_ic_message_send_off = 2131689736;

  public static final int room_ic_room_info_lock = 2131689785;

  public static final int room_ic_room_info_upgrade = 2131689790;

  /**
   * sign_caizhi_00000 and _00001 take 2131689851 and 2131689852. From _00003 onward, each field
   * equals 2131689850 plus its number, so _00040 is 2131689890. The suffix alone therefore does
   * not give the value of the first two.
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
   * The sign_in suffixes step by two while the values step by one, so sign_in_NN equals 2131689891
   * plus NN divided by two; for sign_in_40 that is 2131689891 + 20 = 2131689911. Only the even
   * suffixes from 00 to 70 are declared, 36 fields in all.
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
   * After sign_in_70 at 2131689926, the run skips two values and resumes here at 2131689929.
   */
  public static final int tips_load_data_error = 2131689929;

  public static final int tips_no_data = 2131689930;

  public static final int triangle_downward = 2131689931;

  public static final int triangle_upward = 2131689932;

  public static final int users_account_delete = 2131689933;

  public static final int users_account_delete_bg = 2131689934;

  public static final int users_account_delete_layout = 2131689935;

  public static final int users_ari_name_bg = 2131689936;

  public static final int users_arrow_right_grey_bg = 2131689937;

  /**
   * Each users_badge metal appears as a plain field and an _active field one value apart: copper
   * is 2131689938 and 2131689939, gold is 2131689940 and 2131689941, and silver is 2131689945 and
   * 2131689946.
   */
  public static final int users_badge_copper = 2131689938;

  public static final int users_badge_copper_active = 2131689939;

  public static final int users_badge_gold = 2131689940;

  public static final int users_badge_gold_active = 2131689941;

  public static final int users_badge_line_gold = 2131689942;

  public static final int users_badge_line_silver = 2131689943;

  public static final int users_badge_rank_star = 2131689944;

  public static final int users_badge_silver = 2131689945;

  public static final int users_badge_silver_active = 2131689946;

  public static final int users_badge_star = 2131689947;

  public static final int users_badge_star_others = 2131689948;

  /**
   * The twelve constellation fields are consecutive from 2131689949 to 2131689960, in alphabetical
   * order of their suffixes, so offset 0 from the first value is aquarius and offset 11 is virgo.
   */
  public static final int users_constellation_aquarius = 2131689949;

  public static final int users_constellation_aries = 2131689950;

  public static final int users_constellation_cancer = 2131689951;

  public static final int users_constellation_capricorn = 2131689952;

  public static final int users_constellation_gemini = 2131689953;

  public static final int users_constellation_leo = 2131689954;

  public static final int users_constellation_libra = 2131689955;

  public static final int users_constellation_pisces = 2131689956;

  public static final int users_constellation_sagittarius = 2131689957;

  public static final int users_constellation_scorpio = 2131689958;

  public static final int users_constellation_taurus = 2131689959;

  public static final int users_constellation_virgo = 2131689960;

  public static final int users_default_avatar = 2131689961;

  public static final int users_gender_female = 2131689962;

  public static final int users_gender_male = 2131689963;

  /**
   * Here, and for follow and in_room, the _checked field is the plain value plus one; for example,
   * users_icon_add_friends is 2131689964 and its checked form is 2131689965.
   */
  public static final int users_icon_add_friends = 2131689964;

  public static final int users_icon_add_friends_checked = 2131689965;

  public static final int users_icon_ari_place_holder = 2131689966;

  public static final int users_icon_aristocracy = 2131689967;

  /**
   * The bid minus and plus fields form two plain and _active pairs on four consecutive values,
   * 2131689968 to 2131689971.
   */
  public static final int users_icon_bid_minus = 2131689968;

  public static final int users_icon_bid_minus_active = 2131689969;

  public static final int users_icon_bid_plus = 2131689970;

  public static final int users_icon_bid_plus_active = 2131689971;

  public static final int users_icon_black_list = 2131689972;

  public static final int users_icon_camera = 2131689973;

  public static final int users_icon_coin_top_card_bid = 2131689974;

  public static final int users_icon_copy = 2131689975;

  public static final int users_icon_crystal = 2131689976;

  public static final int users_icon_crystal_mall = 2131689977;

  public static final int users_icon_doubt = 2131689978;

  public static final int users_icon_earn_golds = 2131689979;

  public static final int users_icon_edit = 2131689980;

  public static final int users_icon_edit_black = 2131689981;

  public static final int users_icon_edit_clear_name = 2131689982;

  public static final int users_icon_exclamation_tips = 2131689983;

  public static final int users_icon_feedback = 2131689984;

  public static final int users_icon_follow = 2131689985;

  public static final int users_icon_follow_checked = 2131689986;

  public static final int users_icon_get_crystal = 2131689987;

  public static final int users_icon_gift_place_holder = 2131689988;

  public static final int users_icon_gold = 2131689989;

  public static final int users_icon_hammer = 2131689990;

  public static final int users_icon_in_room = 2131689991;

  public static final int users_icon_in_room_checked = 2131689992;

  public static final int users_icon_language = 2131689993;

  public static final int users_icon_level = 2131689994;

  public static final int users_icon_location = 2131689995;

  public static final int users_icon_message = 2131689996;

  public static final int users_icon_network_check_finished = 2131689997;

  public static final int users_icon_report_add_image = 2131689998;

  public static final int users_icon_setting = 2131689999;

  public static final int users_icon_store = 2131690000;

  public static final int users_icon_tag_career = 2131690001;

  public static final int users_icon_tag_clicked = 2131690002;

  public static final int users_icon_tag_community = 2131690003;

  public static final int users_icon_tag_delete = 2131690004;

  public static final int users_icon_tag_game = 2131690005;

  public static final int users_icon_tag_hobby = 2131690006;

  public static final int users_icon_tag_selected = 2131690007;

  public static final int users_icon_tag_sport = 2131690008;

  public static final int users_icon_tag_status = 2131690009;

  public static final int users_icon_tag_unselect = 2131690010;

  public static final int users_icon_user_info_official_reverse = 2131690011;

  public static final int users_icon_wallet = 2131690012;

  public static final int users_icon_wear_badge = 2131690013;

  public static final int users_icon_wear_badge_active = 2131690014;

  public static final int users_iv_check_radar = 2131690015;

  public static final int users_menu_edit = 2131690016;

  public static final int users_new_num = 2131690017;

  /**
   * Each recharge field is followed by its _header form at the next value: coin is 2131690018 and
   * 2131690019, crystal is 2131690020 and 2131690021.
   */
  public static final int users_recharge_coin = 2131690018;

  public static final int users_recharge_coin_header = 2131690019;

  public static final int users_recharge_crystal = 2131690020;

  public static final int users_recharge_crystal_header = 2131690021;

  public static final int users_room_lock_days_bg = 2131690022;

  public static final int users_room_lock_line_left = 2131690023;

  public static final int users_room_lock_line_right = 2131690024;

  public static final int users_store_pin_on_top = 2131690025;

  public static final int users_store_room_lock = 2131690026;

  public static final int users_store_unique_id = 2131690027;

  public static final int users_store_unique_room_id = 2131690028;

  public static final int users_task_add_friends = 2131690029;

  public static final int users_task_banner = 2131690030;

  public static final int users_task_bind_phone = 2131690031;

  public static final int users_task_create_room = 2131690032;

  public static final int users_task_first_recharge = 2131690033;

  public static final int users_task_gift = 2131690034;

  public static final int users_task_join_room = 2131690035;

  public static final int users_task_like = 2131690036;

  public static final int users_task_room_member = 2131690037;

  public static final int users_task_send_gift = 2131690038;

  public static final int users_task_send_luck_golds = 2131690039;

  public static final int users_task_signed = 2131690040;

  public static final int users_task_take_mic = 2131690041;

  public static final int users_task_time = 2131690042;

  public static final int users_task_unsign = 2131690043;

  public static final int users_task_update_profile = 2131690044;

  public static final int users_task_upgrade_room = 2131690045;

  public static final int users_user_info_header_bg = 2131690046;

  /**
   * The last three fields take 2131690047 through 2131690049, the highest values among
   * DrawableIds, MenuIds and SignRegionIds; MenuIds starts lower, at 2131623936.
   */
  public static final int yl_ic_launcher = 2131690047;

  public static final int yl_ic_launcher_main = 2131690048;

  public static final int yl_ic_launcher_round = 2131690049;
}
