/*
 * Declares named int id constants in one final holder class that has no methods and no instance
 * state, so callers only read StringIds.<name>. Most fields are constant variables given their
 * value where they are declared, and 33 are blank finals given their values by the static
 * initializer at the bottom. In declaration order the values climb from 2131886080 to 2131887308,
 * mostly in steps of one, and each blank final's value fills the slot its declared neighbours
 * leave open. Inline values are copied into calling classes when those are compiled, while
 * static-block values are read from this class at run time after it initialises.
 */
package app.res3;

/**
 * Every member is static, so a caller uses the class name and never needs an instance. Being
 * final, the class can't be extended, so no subclass can hide one of these fields behind the same
 * name with another value. Java names are case-sensitive, and several fields here differ only in
 * letter case, such as Level_up_reward and level_up_reward. Each such pair is two separate fields
 * with two different values.
 */
public final class StringIds {

  /**
   * Lowest value in the class. Reading down the inline fields, each value is usually one more than
   * the one above: About is 2131886081 and Account is 2131886082. Because this initializer is a
   * constant expression, the Java compiler copies 2131886080 into any class that reads
   * StringIds.Abort. Editing the number here does not reach those classes until they are
   * recompiled too.
   */
  public static final int Abort = 2131886080;

  public static final int About = 2131886081;

  public static final int Account = 2131886082;

  public static final int Activate = 2131886083;

  public static final int Activation_success = 2131886084;

  public static final int Activation_success_tips = 2131886085;

  public static final int Add_Block_This_User_Content = 2131886086;

  public static final int Add_Block_This_User_Title = 2131886087;

  public static final int Add_Music = 2131886088;

  public static final int Added_successfully = 2131886089;

  /**
   * Adding takes 2131886090 and Announcement takes 2131886092. The number between them,
   * 2131886091, belongs to the blank final All declared next, whose value comes from the static
   * initializer and not from a declaration line.
   */
  public static final int Adding = 2131886090;

  /**
   * Blank final with no initializer; the static block sets it to 2131886091. Because it is not a
   * constant variable, a read from another class is a real field access that first makes StringIds
   * initialise, so such callers see 2131886091 and not the default 0. It also cannot appear as a
   * switch case label or an annotation element value, both of which demand constant expressions:
   * Abort can be used there, but All can't.
   */
  public static final int All;

  /**
   * Inline numbering resumes at 2131886092, right after All's static-block value. The inline and
   * static-block fields together therefore form one unbroken run from Abort to Announcement,
   * 2131886080 through 2131886092.
   */
  public static final int Announcement = 2131886092;

  public static final int Apk_download = 2131886093;

  public static final int Application_version = 2131886094;

  public static final int Arabic = 2131886095;

  public static final int Aristocracy_FAQ = 2131886096;

  public static final int Aristocrat_badge = 2131886097;

  public static final int Aristocrats_BMW5 = 2131886098;

  public static final int Aristocrats_Baron_Exclusive_Car = 2131886099;

  public static final int Aristocrats_Ferrari488 = 2131886100;

  public static final int Aristocrats_Rolls_Royce_Phantom = 2131886101;

  public static final int Aristocrats_Volkswage_Beetle = 2131886102;

  public static final int Aristocrats_car = 2131886103;

  public static final int Aristocrats_coloured_messages = 2131886104;

  public static final int As_Block_Add_Follow = 2131886105;

  public static final int As_Block_Add_Friends = 2131886106;

  public static final int Badge = 2131886107;

  public static final int Baron = 2131886108;

  public static final int Baron_exclusive_badge = 2131886109;

  public static final int Blocked_List = 2131886110;

  public static final int Bonus_calculation = 2131886111;

  public static final int Bonus_pay_time = 2131886112;

  public static final int Bonus_to_be_claimed = 2131886113;

  public static final int Calculating = 2131886114;

  public static final int Camera_And_Storage_Permission = 2131886115;

  /**
   * Can_Change_Region_Title (2131886116) and Can_Change_Regions_Tip (2131886117) differ in more
   * than their last word: one says Region and the other Regions. Taking the first name and
   * changing only the suffix gives an identifier that is not declared here, which does not
   * compile.
   */
  public static final int Can_Change_Region_Title = 2131886116;

  public static final int Can_Change_Regions_Tip = 2131886117;

  public static final int Cancel = 2131886118;

  public static final int Change_Language = 2131886119;

  public static final int Claim = 2131886120;

  public static final int Claimed_successfully = 2131886121;

  public static final int Coin_Detail_15 = 2131886122;

  public static final int Coin_Detail_16 = 2131886123;

  public static final int Coin_Detail_18 = 2131886124;

  public static final int Coin_Detail_19 = 2131886125;

  public static final int Coin_Detail_71 = 2131886126;

  public static final int Coin_Detail_72 = 2131886127;

  public static final int Coin_Detail_73 = 2131886128;

  public static final int Coin_Detail_74 = 2131886129;

  public static final int Coloured_messages = 2131886130;

  public static final int Confirm = 2131886131;

  public static final int Confirm_Aborting_Download = 2131886132;

  public static final int Confirm_Adding = 2131886133;

  public static final int Confirm_to_pay_activate = 2131886134;

  public static final int Confirm_to_pay_activate_previous = 2131886135;

  public static final int Confirm_to_pay_renew = 2131886136;

  public static final int Confirmation = 2131886137;

  public static final int Connect_Phone_Number = 2131886138;

  public static final int Contact_us = 2131886139;

  public static final int Contact_us_dlg = 2131886140;

  public static final int Continue_Download = 2131886141;

  public static final int Contribution = 2131886142;

  public static final int Copied = 2131886143;

  public static final int Copy = 2131886144;

  public static final int Copy_results = 2131886145;

  public static final int Count = 2131886146;

  public static final int Count_exclusive_badge = 2131886147;

  /**
   * Country (2131886148) and Country_ (2131886149) are separate fields one apart. The trailing
   * underscore is part of the name, so dropping it selects the other value. The lowercase
   * countries field further down (2131886650) and main_countries (2131886735) are two more
   * distinct ids.
   */
  public static final int Country = 2131886148;

  public static final int Country_ = 2131886149;

  public static final int Create_Room = 2131886150;

  public static final int Create_new_password = 2131886151;

  public static final int Create_password = 2131886152;

  public static final int Crystals = 2131886153;

  public static final int Current_Language = 2131886154;

  public static final int DNS_list = 2131886155;

  public static final int Details = 2131886156;

  public static final int Discard = 2131886157;

  public static final int Done = 2131886158;

  public static final int Download_Progress = 2131886159;

  public static final int Download_failed = 2131886160;

  public static final int Duke_exclusive_badge = 2131886161;

  public static final int Edit = 2131886162;

  public static final int Emperor_exclusive_badge = 2131886163;

  public static final int Enable_location_service = 2131886164;

  /**
   * Enable_photo_permissions (2131886165) and select_picture_string_Enable_photo_permissions
   * (2131887147) end in the same words but hold different values. A lookup by suffix, or a
   * search-and-replace on the shorter name, can therefore pick up the wrong one.
   */
  public static final int Enable_photo_permissions = 2131886165;

  public static final int English = 2131886166;

  public static final int Enjoy_discount_renewal = 2131886167;

  public static final int Enjoy_honour_with_exclusive_identity_card = 2131886168;

  public static final int Enter_room_with_dazzling_effects = 2131886169;

  public static final int Entrance_effect = 2131886170;

  public static final int Exclusive_Chatbox = 2131886171;

  public static final int Exclusive_privileges = 2131886172;

  public static final int Expired = 2131886173;

  public static final int Facebook = 2131886174;

  public static final int Failed_Location_Try_Again = 2131886175;

  public static final int Failed_to_Locate_You = 2131886176;

  public static final int Failed_to_claim = 2131886177;

  public static final int Failed_to_unbind = 2131886178;

  public static final int Female = 2131886179;

  public static final int Following_Ceiling = 2131886180;

  public static final int Forget_password = 2131886181;

  public static final int Free_use_of_room_lock_for_month = 2131886182;

  public static final int Friday = 2131886183;

  public static final int Friend = 2131886184;

  public static final int Friends_Ceiling = 2131886185;

  public static final int Front_row_on_the_online_user_list_in_room = 2131886186;

  public static final int Game = 2131886187;

  public static final int Gender = 2131886188;

  public static final int Get = 2131886189;

  public static final int Get_crystal = 2131886190;

  /**
   * Gift is 2131886191, and the fields that follow alternate between the two kinds. 192 and 193
   * come from the static block, 194 is inline for Go, 195 comes from the static block, and 196 is
   * inline for Golds.
   */
  public static final int Gift = 2131886191;

  /**
   * Set to 2131886192 by the static block, and its neighbour Gifts_sent_Explanation gets
   * 2131886193. Both are read from this class at run time and are not copied into callers.
   */
  public static final int Gifts_received_Explanation;

  public static final int Gifts_sent_Explanation;

  public static final int Go = 2131886194;

  /**
   * Blank final that the static block sets to 2131886195, the slot between Go (2131886194) and
   * Golds (2131886196). Like every blank final here, it may be assigned only once, and only in a
   * static initializer of this class. Any other assignment fails to compile.
   */
  public static final int Gold_Recharge_Explanation;

  public static final int Golds = 2131886196;

  public static final int Have_Problem = 2131886197;

  public static final int High_speed_upgrade = 2131886198;

  public static final int Hindi = 2131886199;

  public static final int Hot = 2131886200;

  public static final int ID_copied = 2131886201;

  public static final int Image_upload_failed = 2131886202;

  public static final int Increase_number_of_following_to_x = 2131886203;

  public static final int Increase_number_of_friends_to_x = 2131886204;

  public static final int Indonesia = 2131886205;

  public static final int Invalid_Password = 2131886206;

  public static final int Joined = 2131886207;

  public static final int Joined_Time = 2131886208;

  public static final int Knight = 2131886209;

  public static final int Knight_exclusive_badge = 2131886210;

  public static final int Language = 2131886211;

  public static final int Last_24_hours = 2131886212;

  public static final int Last_7_days = 2131886213;

  public static final int Level = 2131886214;

  /**
   * Level_up_reward (2131886215) has a lowercase twin further down, level_up_reward (2131886711).
   * The two names differ only in the case of the first letter and resolve to different numbers, so
   * an auto-complete that picks the other case changes the id without any compile error.
   */
  public static final int Level_up_reward = 2131886215;

  public static final int Loading = 2131886216;

  public static final int Local_DNS = 2131886217;

  public static final int Locate_Again = 2131886218;

  public static final int Locating = 2131886219;

  public static final int Location_go_settings = 2131886220;

  public static final int Log_In = 2131886221;

  public static final int Log_out = 2131886222;

  public static final int Login_Done = 2131886223;

  public static final int Login_login_or_signup = 2131886224;

  public static final int Lucky_Number = 2131886225;

  public static final int Magic_Card = 2131886226;

  public static final int Male = 2131886227;

  public static final int Marquis = 2131886228;

  public static final int Marquis_exclusive_badge = 2131886229;

  public static final int Member = 2131886230;

  public static final int Monday = 2131886231;

  /**
   * More_tasks holds 2131886232, while lowercase more_tasks holds 2131886822. Case is significant
   * in Java identifiers, so these are unrelated fields despite the matching spelling.
   */
  public static final int More_tasks = 2131886232;

  public static final int My_Music = 2131886233;

  public static final int Name = 2131886234;

  public static final int Network_operator = 2131886235;

  public static final int Network_test = 2131886236;

  public static final int Network_type = 2131886237;

  public static final int New_message = 2131886238;

  public static final int Next = 2131886239;

  public static final int No_Region_Change = 2131886240;

  /**
   * Blank final set to 2131886241 in the static block, between No_Region_Change (2131886240) and
   * No_gift_received (2131886242). No_more_data two fields below is inline at 2131886243, so these
   * similarly named fields reach callers in different ways.
   */
  public static final int No_data;

  public static final int No_gift_received = 2131886242;

  public static final int No_more_data = 2131886243;

  public static final int Not_Provided = 2131886244;

  public static final int Not_activated_yet = 2131886245;

  public static final int Not_specified = 2131886246;

  public static final int Ok = 2131886247;

  public static final int Only_available_for_Baron_and_above = 2131886248;

  public static final int Only_available_for_Count_and_above = 2131886249;

  public static final int Only_available_for_Marquis_and_above = 2131886250;

  public static final int Open_in_browser = 2131886251;

  public static final int Out_of_broadcast_chances = 2131886252;

  public static final int Pay_Membership_Fee = 2131886253;

  public static final int Please_bind_up_with_your_phone_number_first = 2131886254;

  public static final int Please_input_username = 2131886255;

  public static final int Portuguese = 2131886256;

  public static final int Profile_photo_upload_completed = 2131886257;

  public static final int Profile_photo_upload_failed = 2131886258;

  public static final int Public_ip_address = 2131886259;

  public static final int Purchase_validation_failed = 2131886260;

  public static final int Purchase_norrira_premium = 2131886261;

  public static final int Ranking_superise = 2131886262;

  /**
   * Rebate_on_Gift_Sending (2131886263) and rebate_on_gift_sending (2131886922) differ only in
   * letter case across three words, and they map to different ids.
   */
  public static final int Rebate_on_Gift_Sending = 2131886263;

  public static final int Receive_Membership_Fee = 2131886264;

  public static final int Recharge = 2131886265;

  public static final int Recharge_Refunded = 2131886266;

  public static final int Recurring_billing_cancel_anytime = 2131886267;

  public static final int Refresh = 2131886268;

  public static final int Registered_Phone_Number = 2131886269;

  public static final int Renew = 2131886270;

  public static final int Renew_success = 2131886271;

  public static final int Renew_success_tips = 2131886272;

  public static final int Repeated_message = 2131886273;

  public static final int Replay_to_purchase = 2131886274;

  public static final int Report = 2131886275;

  public static final int Report_successfully = 2131886276;

  public static final int Resend_SMS = 2131886277;

  public static final int Resend_SMS_xxx = 2131886278;

  public static final int Reward_rate = 2131886279;

  /**
   * Room_Lock is 2131886280, while room_lock is 2131887037. room_set_lock, room_lock_the_mic and
   * the roomlock_tip_ fields each hold yet another value, so the exact spelling decides which id a
   * caller gets.
   */
  public static final int Room_Lock = 2131886280;

  public static final int Room_Online_List = 2131886281;

  /**
   * Blank final assigned 2131886282 in the static block, between Room_Online_List (2131886281) and
   * Room_level (2131886283). A read of it in another class is a field access. A change to its
   * static-block number therefore takes effect in those callers without recompiling them, unlike
   * the inline fields around it.
   */
  public static final int Room_gifts_sent_Explanation;

  public static final int Room_level = 2131886283;

  public static final int Run_tests = 2131886284;

  public static final int Running_tests = 2131886285;

  public static final int Saturday = 2131886286;

  public static final int Save = 2131886287;

  public static final int Save_all_edits = 2131886288;

  public static final int Say_something = 2131886289;

  public static final int Scan = 2131886290;

  public static final int Scanning = 2131886291;

  public static final int Search = 2131886292;

  public static final int Select_All = 2131886293;

  public static final int Select_country = 2131886294;

  public static final int Send_pictures = 2131886295;

  public static final int Send_pictures_in_room = 2131886296;

  public static final int Sent = 2131886297;

  public static final int Show_results = 2131886298;

  public static final int Space = 2131886299;

  public static final int Spanish = 2131886300;

  public static final int Special_broadcast = 2131886301;

  public static final int Stickers = 2131886302;

  public static final int Store_Bid_Dialog_Title = 2131886303;

  public static final int Store_Crystal_Earn_Crystals = 2131886304;

  public static final int Store_TopCard_dialog_content = 2131886305;

  public static final int Store_Top_Card_Best_Bid = 2131886306;

  public static final int Store_Top_Card_Bid = 2131886307;

  public static final int Store_Top_Card_Buy = 2131886308;

  public static final int Store_Top_Card_Creat = 2131886309;

  public static final int Store_Top_Card_Dialog_Pay = 2131886310;

  public static final int Store_Top_Card_Dialog_noteInfo = 2131886311;

  public static final int Store_Top_Card_Instructions_Title = 2131886312;

  public static final int Store_Top_Card_Remaining_time = 2131886313;

  public static final int Store_Top_Card_at_top = 2131886314;

  public static final int Store_Top_Card_creat_room = 2131886315;

  /**
   * Store_Top_Card_creat_room (2131886315) and Store_Top_Card_create_room (2131886316) are both
   * declared, one apart, with distinct values. Neither name is an alias for the other.
   */
  public static final int Store_Top_Card_create_room = 2131886316;

  public static final int Store_Top_Card_no_bid = 2131886317;

  public static final int Store_Top_card_topcard_tip = 2131886318;

  public static final int Store_Top_payment_successful = 2131886319;

  public static final int Store_Top_purchase_successful = 2131886320;

  public static final int Store_discount = 2131886321;

  /**
   * The five desc fields and the five title fields form two numbered runs: desc n equals
   * 2131886321 + n and title n equals 2131886326 + n, for n from 1 to 5. For example, desc3 is
   * 2131886321 + 3 = 2131886324 and title3 is 2131886326 + 3 = 2131886329. A title is therefore
   * five more than the desc with the same number.
   */
  public static final int Store_top_Card_Presentation_desc1 = 2131886322;

  public static final int Store_top_Card_Presentation_desc2 = 2131886323;

  public static final int Store_top_Card_Presentation_desc3 = 2131886324;

  public static final int Store_top_Card_Presentation_desc4 = 2131886325;

  public static final int Store_top_Card_Presentation_desc5 = 2131886326;

  public static final int Store_top_Card_Presentation_title1 = 2131886327;

  public static final int Store_top_Card_Presentation_title2 = 2131886328;

  public static final int Store_top_Card_Presentation_title3 = 2131886329;

  public static final int Store_top_Card_Presentation_title4 = 2131886330;

  public static final int Store_top_Card_Presentation_title5 = 2131886331;

  public static final int Subscribe = 2131886332;

  public static final int Sunday = 2131886333;

  public static final int System_announcement = 2131886334;

  public static final int Tag = 2131886335;

  public static final int Tag_edit_all_tag = 2131886336;

  public static final int Tag_edit_hint = 2131886337;

  public static final int Tag_edit_selected_tag = 2131886338;

  public static final int Tap_to_Locate_You = 2131886339;

  public static final int Test_again = 2131886340;

  public static final int Test_results = 2131886341;

  public static final int Test_time = 2131886342;

  public static final int Thursday = 2131886343;

  public static final int Tips = 2131886344;

  public static final int Too_short_record = 2131886345;

  /**
   * Top_Unique_ID (2131886346) and Unique_ID (2131886356) are ten apart and unrelated apart from
   * the shared suffix. main_unique_room_id (2131886757) and users_unique_room_id (2131887286) are
   * two further distinct fields.
   */
  public static final int Top_Unique_ID = 2131886346;

  public static final int Try_again = 2131886347;

  public static final int Tuesday = 2131886348;

  public static final int Turkish = 2131886349;

  public static final int Unbind = 2131886350;

  public static final int Unblock_this_user = 2131886351;

  public static final int Unconnected = 2131886352;

  public static final int Undone = 2131886353;

  public static final int Unfollow = 2131886354;

  public static final int Unfollowed = 2131886355;

  public static final int Unique_ID = 2131886356;

  public static final int Update_Download = 2131886357;

  public static final int Update_location = 2131886358;

  public static final int Upgrade = 2131886359;

  public static final int Urdu = 2131886360;

  public static final int UserInfo_Dialog_send = 2131886361;

  public static final int UserInfo_Dialog_sold_out = 2131886362;

  public static final int UserInfo_Dialog_title = 2131886363;

  public static final int User_Edit_Remark_success = 2131886364;

  public static final int User_ID = 2131886365;

  public static final int User_Profile_Card_in_Room = 2131886366;

  public static final int Userinfo_edit_success = 2131886367;

  public static final int Userinfo_edit_username_empty = 2131886368;

  public static final int Valid = 2131886369;

  public static final int Validate_again = 2131886370;

  public static final int Validation_failed = 2131886371;

  public static final int Version_upgrade = 2131886372;

  public static final int View_more = 2131886373;

  public static final int Visitor = 2131886374;

  public static final int Wear_badge = 2131886375;

  public static final int Wednesday = 2131886376;

  public static final int Whole_platform_broadcasts = 2131886377;

  public static final int Yesterday = 2131886378;

  public static final int Yesterday_bonus = 2131886379;

  public static final int Yesterday_points = 2131886380;

  public static final int You_are_unable_to_ban_kick_out_Duke = 2131886381;

  public static final int You_are_unable_to_ban_kick_out_Emperor = 2131886382;

  public static final int You_may_like = 2131886383;

  /**
   * Last field whose name starts with an uppercase letter. Its value 2131886384 is followed
   * directly by 2131886385 on the next field, so the switch from uppercase to lowercase names
   * brings no break in the numbering.
   */
  public static final int Zodiac_Sign = 2131886384;

  /**
   * First of 27 consecutive abc_ fields, 2131886385 through 2131886411, with each one exactly one
   * above the field before it.
   */
  public static final int abc_action_bar_home_description = 2131886385;

  public static final int abc_action_bar_up_description = 2131886386;

  public static final int abc_action_menu_overflow_description = 2131886387;

  public static final int abc_action_mode_done = 2131886388;

  public static final int abc_activity_chooser_view_see_all = 2131886389;

  public static final int abc_activitychooserview_choose_application = 2131886390;

  public static final int abc_capital_off = 2131886391;

  public static final int abc_capital_on = 2131886392;

  public static final int abc_menu_alt_shortcut_label = 2131886393;

  public static final int abc_menu_ctrl_shortcut_label = 2131886394;

  public static final int abc_menu_delete_shortcut_label = 2131886395;

  public static final int abc_menu_enter_shortcut_label = 2131886396;

  public static final int abc_menu_function_shortcut_label = 2131886397;

  public static final int abc_menu_meta_shortcut_label = 2131886398;

  public static final int abc_menu_shift_shortcut_label = 2131886399;

  public static final int abc_menu_space_shortcut_label = 2131886400;

  public static final int abc_menu_sym_shortcut_label = 2131886401;

  public static final int abc_prepend_shortcut_label = 2131886402;

  public static final int abc_search_hint = 2131886403;

  public static final int abc_searchview_description_clear = 2131886404;

  public static final int abc_searchview_description_query = 2131886405;

  public static final int abc_searchview_description_search = 2131886406;

  public static final int abc_searchview_description_submit = 2131886407;

  public static final int abc_searchview_description_voice = 2131886408;

  public static final int abc_shareactionprovider_share_with = 2131886409;

  public static final int abc_shareactionprovider_share_with_application = 2131886410;

  public static final int abc_toolbar_collapse_description = 2131886411;

  public static final int account_active_account_content1 = 2131886412;

  public static final int account_active_account_content2 = 2131886413;

  public static final int account_active_account_successful = 2131886414;

  public static final int account_active_log_out = 2131886415;

  public static final int account_active_reactivate = 2131886416;

  /**
   * The numbering skips 2131886417 here. account_active_reactivate above is 2131886416, this field
   * is 2131886418, and none of the 33 static-block values is 2131886417. Adjacent fields are
   * therefore not always one apart, and deriving one field's value from another by adding or
   * subtracting gives a wrong number across this point.
   */
  public static final int account_closure = 2131886418;

  public static final int account_continue = 2131886419;

  public static final int account_delete_account_confirm = 2131886420;

  public static final int account_delete_account_confirm_Badges = 2131886421;

  public static final int account_delete_account_confirm_Level = 2131886422;

  public static final int account_delete_account_confirm_crystal = 2131886423;

  public static final int account_delete_account_confirm_dialog1_content = 2131886424;

  public static final int account_delete_account_confirm_dialog1_title = 2131886425;

  public static final int account_delete_account_confirm_dialog2_content = 2131886426;

  public static final int account_delete_account_confirm_dialog2_delete = 2131886427;

  public static final int account_delete_account_confirm_dialog2_title = 2131886428;

  public static final int account_delete_account_confirm_followers = 2131886429;

  public static final int account_delete_account_confirm_friends = 2131886430;

  public static final int account_delete_account_confirm_golds = 2131886431;

  public static final int account_delete_account_confirm_prompt = 2131886432;

  public static final int account_delete_account_confirm_prompt_content1 = 2131886433;

  public static final int account_delete_account_confirm_prompt_content2 = 2131886434;

  public static final int account_delete_account_confirm_prompt_content3 = 2131886435;

  public static final int account_delete_account_confirm_prompt_content4 = 2131886436;

  public static final int account_delete_account_confirm_successful = 2131886437;

  public static final int account_delete_account_confirm_title = 2131886438;

  public static final int account_delete_account_confirm_xxxS = 2131886439;

  public static final int account_delete_account_reason1 = 2131886440;

  /**
   * Declaration order here is reason1, reason10, reason11, reason12, then reason3 to reason9, and
   * the ids follow that order, not the numeric suffix. So reason1 is 2131886440 and reason10 is
   * 2131886441, while reason3 is 2131886444, not 2131886442. Pick these by name, not by suffix
   * arithmetic.
   */
  public static final int account_delete_account_reason10 = 2131886441;

  public static final int account_delete_account_reason11 = 2131886442;

  public static final int account_delete_account_reason12 = 2131886443;

  public static final int account_delete_account_reason3 = 2131886444;

  public static final int account_delete_account_reason4 = 2131886445;

  public static final int account_delete_account_reason5 = 2131886446;

  public static final int account_delete_account_reason6 = 2131886447;

  public static final int account_delete_account_reason7 = 2131886448;

  public static final int account_delete_account_reason8 = 2131886449;

  public static final int account_delete_account_reason9 = 2131886450;

  public static final int account_delete_account_reason_next = 2131886451;

  public static final int account_delete_account_reason_title1 = 2131886452;

  public static final int account_delete_account_reason_title2 = 2131886453;

  public static final int account_delete_account_reason_verification = 2131886454;

  public static final int account_delete_account_verification_fb_content = 2131886455;

  public static final int account_delete_account_verification_fb_failed = 2131886456;

  public static final int account_delete_account_verification_fb_next = 2131886457;

  public static final int account_delete_account_verification_fb_success = 2131886458;

  public static final int account_delete_account_verification_fb_title = 2131886459;

  public static final int account_delete_account_verification_phone_content = 2131886460;

  public static final int account_delete_account_verification_phone_title = 2131886461;

  public static final int account_delete_entry = 2131886462;

  public static final int account_delete_entry_dialog_content = 2131886463;

  public static final int account_delete_entry_dialog_title = 2131886464;

  public static final int account_delete_entry_dialog_wait = 2131886465;

  /**
   * The value is simply the next number in the sequence, 2131886466, one after
   * account_delete_entry_dialog_wait. Nothing in this class ties the number to what the name
   * mentions, and the same holds for the two fields just below it.
   */
  public static final int account_facebook_app_id = 2131886466;

  public static final int account_facebook_app_name = 2131886467;

  public static final int account_fb_login_protocol_scheme = 2131886468;

  public static final int account_new_password = 2131886469;

  public static final int account_old_password = 2131886470;

  /**
   * Blank final that the static block sets to 2131886471, with account_terms_service next at
   * 2131886472. Together they fill the slot between account_old_password (2131886470) and
   * achievement_badge (2131886473).
   */
  public static final int account_privacy_policy;

  public static final int account_terms_service;

  public static final int achievement_badge = 2131886473;

  public static final int achievement_badge_hint_message = 2131886474;

  public static final int activities_fragment_title = 2131886475;

  public static final int add = 2131886476;

  public static final int add_friend = 2131886477;

  public static final int add_friend_request = 2131886478;

  public static final int addfriend = 2131886479;

  public static final int addfriend_succeed_firstmessage = 2131886480;

  public static final int all_chat_records = 2131886481;

  public static final int androidx_startup = 2131886482;

  public static final int apk_download_failed = 2131886483;

  public static final int app_name = 2131886484;

  public static final int app_problems = 2131886485;

  public static final int appbar_scrolling_view_behavior = 2131886486;

  public static final int aquarius = 2131886487;

  public static final int aries = 2131886488;

  public static final int aristocracy = 2131886489;

  public static final int aristocracy_desc_q1 = 2131886490;

  public static final int aristocracy_desc_q1_a1 = 2131886491;

  public static final int aristocracy_desc_q2 = 2131886492;

  public static final int aristocracy_desc_q2_a1 = 2131886493;

  public static final int aristocracy_desc_q3 = 2131886494;

  public static final int aristocracy_desc_q3_a1 = 2131886495;

  public static final int aristocracy_desc_q3_a2 = 2131886496;

  public static final int aristocracy_desc_q4 = 2131886497;

  public static final int aristocracy_desc_q4_a1 = 2131886498;

  public static final int aristocracy_desc_q4_a2 = 2131886499;

  public static final int aristocracy_desc_q4_a3 = 2131886500;

  public static final int aristocracy_desc_q4_b1 = 2131886501;

  public static final int aristocracy_desc_q4_b2 = 2131886502;

  public static final int aristocracy_desc_q4_b3 = 2131886503;

  public static final int aristocracy_desc_q4_b4 = 2131886504;

  public static final int aristocracy_desc_q4_b5 = 2131886505;

  public static final int aristocracy_desc_q4_d1 = 2131886506;

  public static final int aristocracy_desc_q4_d2 = 2131886507;

  public static final int aristocracy_desc_q4_d3 = 2131886508;

  public static final int aristocracy_desc_q4_d4 = 2131886509;

  public static final int aristocracy_desc_q4_how_cancel = 2131886510;

  public static final int aristocracy_desc_q4_how_cancel_content = 2131886511;

  public static final int aristocracy_desc_q5 = 2131886512;

  public static final int aristocracy_desc_q5_a1 = 2131886513;

  public static final int aristocracy_desc_q5_a2 = 2131886514;

  public static final int aristocracy_desc_q5_a3 = 2131886515;

  public static final int aristocracy_desc_q5_a4 = 2131886516;

  public static final int aristocracy_desc_q5_a5 = 2131886517;

  public static final int badge_wearing_instructions = 2131886518;

  public static final int badge_wearing_instructions_desc = 2131886519;

  public static final int base_hot_rooms = 2131886520;

  public static final int base_more = 2131886521;

  /**
   * Set to 2131886522 in the static block, between base_more (2131886521) and
   * be_online_for_over_20_mins (2131886523).
   */
  public static final int base_no_followed_room;

  public static final int be_online_for_over_20_mins = 2131886523;

  public static final int become_friend_to_chat = 2131886524;

  public static final int bill_admin_add = 2131886525;

  public static final int bill_admin_clear = 2131886526;

  public static final int bill_buy_horn = 2131886527;

  public static final int bill_event = 2131886528;

  public static final int bill_gold_exchange = 2131886529;

  public static final int bill_level_up = 2131886530;

  public static final int bill_not_receive_red_envelope = 2131886531;

  public static final int bill_receive_wage = 2131886532;

  public static final int bill_received_gift = 2131886533;

  public static final int bill_red_envelope = 2131886534;

  public static final int bill_send_gift = 2131886535;

  public static final int bill_send_red_envelope = 2131886536;

  public static final int bill_single_supplement_coin = 2131886537;

  public static final int bill_task = 2131886538;

  public static final int bill_up_bar = 2131886539;

  public static final int birthday = 2131886540;

  public static final int blank_no_activity_msg = 2131886541;

  public static final int blank_no_fans = 2131886542;

  public static final int blank_no_following = 2131886543;

  /**
   * Blank final with static-block value 2131886544, and blank_ta_no_rooms below gets 2131886547.
   * The other blank_no_ fields from 2131886541 to 2131886546 are inline, so this group mixes
   * inlined values with values read at run time.
   */
  public static final int blank_no_search;

  public static final int blank_no_system_msg = 2131886545;

  public static final int blank_no_visitor = 2131886546;

  public static final int blank_ta_no_rooms;

  public static final int block = 2131886548;

  public static final int bloody_violence = 2131886549;

  public static final int bonus_paid_norm = 2131886550;

  public static final int bottom_sheet_behavior = 2131886551;

  public static final int brvah_load_complete = 2131886552;

  public static final int brvah_load_end = 2131886553;

  public static final int brvah_load_failed = 2131886554;

  public static final int brvah_loading = 2131886555;

  public static final int button_save = 2131886556;

  public static final int button_send = 2131886557;

  public static final int call_notification_answer_action = 2131886558;

  public static final int call_notification_answer_video_action = 2131886559;

  public static final int call_notification_decline_action = 2131886560;

  public static final int call_notification_hang_up_action = 2131886561;

  public static final int call_notification_incoming_text = 2131886562;

  public static final int call_notification_ongoing_text = 2131886563;

  public static final int call_notification_screening_text = 2131886564;

  public static final int cancer = 2131886565;

  public static final int cannot_chat_self = 2131886566;

  public static final int capricorn = 2131886567;

  public static final int change_pwd = 2131886568;

  public static final int change_region_for_location = 2131886569;

  public static final int change_region_tips = 2131886570;

  public static final int char_room_text_lenght = 2131886571;

  public static final int character_counter_content_description = 2131886572;

  public static final int character_counter_overflowed_content_description = 2131886573;

  public static final int character_counter_pattern = 2131886574;

  public static final int chat_accepted = 2131886575;

  public static final int chat_agree = 2131886576;

  public static final int chat_decline = 2131886577;

  public static final int chat_declined = 2131886578;

  public static final int chat_friend_list_edit_name = 2131886579;

  public static final int chat_new_friends = 2131886580;

  public static final int chat_no_friends_request = 2131886581;

  public static final int chat_no_in_room = 2131886582;

  public static final int chat_search_by_username_or_id = 2131886583;

  /**
   * The four vip content/title pairs alternate content then title, so for n from 1 to 4 content n
   * is 2131886582 + 2n and title n is one more. Checking vip3: 2131886582 + 6 = 2131886588 for the
   * content and 2131886589 for the title, which matches the declarations.
   */
  public static final int chat_sys_msg_subscribe_vip1_content = 2131886584;

  public static final int chat_sys_msg_subscribe_vip1_title = 2131886585;

  public static final int chat_sys_msg_subscribe_vip2_content = 2131886586;

  public static final int chat_sys_msg_subscribe_vip2_title = 2131886587;

  public static final int chat_sys_msg_subscribe_vip3_content = 2131886588;

  public static final int chat_sys_msg_subscribe_vip3_title = 2131886589;

  public static final int chat_sys_msg_subscribe_vip4_content = 2131886590;

  public static final int chat_sys_msg_subscribe_vip4_title = 2131886591;

  public static final int chat_sys_msg_title_coin_rebate = 2131886592;

  public static final int chat_sys_msg_title_lucky_return = 2131886593;

  public static final int chat_sys_msg_title_new_badge = 2131886594;

  public static final int chat_sys_msg_title_room_upgrade = 2131886595;

  public static final int chat_sys_msg_title_room_wages = 2131886596;

  public static final int chat_sys_msg_title_subscribe_reward = 2131886597;

  public static final int chat_sys_msg_title_top_card_bid = 2131886598;

  public static final int chat_sys_msg_title_top_card_refund = 2131886599;

  public static final int chat_sys_msg_title_upgrade = 2131886600;

  public static final int chat_system = 2131886601;

  public static final int chat_norrira_team = 2131886602;

  public static final int chat_zone = 2131886603;

  public static final int check_for_updates = 2131886604;

  public static final int check_for_updates_latest_version = 2131886605;

  public static final int chip_text = 2131886606;

  public static final int clear = 2131886607;

  public static final int clear_cache = 2131886608;

  public static final int clear_cache_info = 2131886609;

  public static final int clear_chat_dialog_info = 2131886610;

  public static final int clear_chat_dialog_title = 2131886611;

  public static final int clear_chat_msg = 2131886612;

  public static final int clear_chat_records = 2131886613;

  public static final int clear_suc = 2131886614;

  public static final int clear_text_end_icon_content_description = 2131886615;

  public static final int coin_detail_others = 2131886616;

  /**
   * A larger jump: coin_detail_others above is 2131886616 and this field is 2131886640, a
   * difference of 24. The 23 numbers from 2131886617 through 2131886639 are held by no field in
   * this class, inline or static-block.
   */
  public static final int common_google_play_services_unknown_issue = 2131886640;

  public static final int confirm_country_number = 2131886641;

  public static final int connect_phone = 2131886642;

  public static final int contains_sensitive_words = 2131886643;

  public static final int contribute_crazy_words = 2131886644;

  public static final int contribution_noda_tips_24h = 2131886645;

  public static final int contribution_noda_tips_7d = 2131886646;

  public static final int contribution_updata_time = 2131886647;

  public static final int copyright = 2131886648;

  public static final int counterparty_friend_limit_reached = 2131886649;

  public static final int countries = 2131886650;

  public static final int create = 2131886651;

  public static final int create_a_bar = 2131886652;

  public static final int crystal_exchange_aristocracy_higher = 2131886653;

  public static final int crystal_fragment_text1 = 2131886654;

  public static final int crystal_fragment_text2 = 2131886655;

  public static final int crystal_mall = 2131886656;

  public static final int currently_worn_badges = 2131886657;

  /**
   * day and days (2131886658, 2131886659), hour and hours (2131886696, 2131886697), minute and
   * minutes (2131886816, 2131886817), and month and months (2131886819, 2131886821) are separate
   * singular and plural fields. month and months are two apart because monthly_golds_for_premium
   * (2131886820) sits between them.
   */
  public static final int day = 2131886658;

  public static final int days = 2131886659;

  public static final int delete = 2131886660;

  public static final int delete_friend_tips = 2131886661;

  public static final int delete_item = 2131886662;

  public static final int delete_music_tips = 2131886663;

  public static final int developer_net_monitor = 2131886664;

  public static final int developer_xbf = 2131886665;

  public static final int device_ban_reminder = 2131886666;

  public static final int device_name = 2131886667;

  public static final int emoji_max = 2131886668;

  public static final int end_music_list = 2131886669;

  public static final int enter_sms_code = 2131886670;

  public static final int error_icon_content_description = 2131886671;

  public static final int everyone = 2131886672;

  public static final int exposed_dropdown_menu_content_description = 2131886673;

  public static final int fab_transformation_scrim_behavior = 2131886674;

  public static final int fab_transformation_sheet_behavior = 2131886675;

  public static final int failed_to_delete = 2131886676;

  public static final int feedback = 2131886677;

  public static final int follower = 2131886678;

  public static final int force_upgrade_tips = 2131886679;

  public static final int friend_limit_reached = 2131886680;

  public static final int friends = 2131886681;

  public static final int friends_already = 2131886682;

  public static final int friends_total_label = 2131886683;

  public static final int gemini = 2131886684;

  public static final int gift_notice = 2131886685;

  public static final int go_favorite_rooms = 2131886686;

  public static final int go_room_do_task = 2131886687;

  public static final int google_play_useless = 2131886688;

  public static final int having_fun_in_room = 2131886689;

  public static final int hide_bottom_view_on_scroll_behavior = 2131886690;

  public static final int hint = 2131886691;

  public static final int hint_please_input_text = 2131886692;

  public static final int history = 2131886693;

  public static final int honor_badge = 2131886694;

  public static final int honor_badge_hint_message = 2131886695;

  public static final int hour = 2131886696;

  public static final int hours = 2131886697;

  /**
   * Blank final that the static block assigns 2131886698, the one number between hours
   * (2131886697) and iam (2131886699).
   */
  public static final int i_got_it;

  public static final int iam = 2131886699;

  public static final int icon_content_description = 2131886700;

  public static final int illegal_behavior = 2131886701;

  public static final int illegal_empty_msg = 2131886702;

  public static final int illegal_sku = 2131886703;

  public static final int import_verifymessage = 2131886704;

  public static final int in_heblack_tips = 2131886705;

  public static final int in_room_status = 2131886706;

  public static final int item_view_role_description = 2131886707;

  public static final int language_location_successfully = 2131886708;

  public static final int languge_onhook = 2131886709;

  public static final int leo = 2131886710;

  /**
   * Lowercase counterpart of Level_up_reward: this one is 2131886711 and that one is 2131886215.
   * The next field, level_up_reward_desc, is 2131886712.
   */
  public static final int level_up_reward = 2131886711;

  public static final int level_up_reward_desc = 2131886712;

  public static final int libra = 2131886713;

  /**
   * Nine consecutive fields sharing one prefix, 2131886714 through 2131886722. They are plain ints
   * like every other field here, so words in the names such as author, website or version say
   * nothing about the values, which are just positions in the sequence.
   */
  public static final int library_android_database_sqlcipher_author = 2131886714;

  public static final int library_android_database_sqlcipher_authorWebsite = 2131886715;

  public static final int library_android_database_sqlcipher_isOpenSource = 2131886716;

  public static final int library_android_database_sqlcipher_libraryDescription = 2131886717;

  public static final int library_android_database_sqlcipher_libraryName = 2131886718;

  public static final int library_android_database_sqlcipher_libraryVersion = 2131886719;

  public static final int library_android_database_sqlcipher_libraryWebsite = 2131886720;

  public static final int library_android_database_sqlcipher_licenseLink = 2131886721;

  public static final int library_android_database_sqlcipher_repositoryLink = 2131886722;

  public static final int login_err = 2131886723;

  public static final int login_feedback_tips = 2131886724;

  public static final int login_in_tips = 2131886725;

  public static final int login_phone_number_tip = 2131886726;

  public static final int luck_number_tip = 2131886727;

  public static final int lucky_gift_tips = 2131886728;

  public static final int main_check_in_crystals = 2131886729;

  public static final int main_check_in_crystals_golds = 2131886730;

  public static final int main_check_in_golds = 2131886731;

  public static final int main_clock_in_sign = 2131886732;

  public static final int main_clock_in_tips = 2131886733;

  public static final int main_clock_in_title = 2131886734;

  /**
   * Blank final that the static block sets to 2131886735. It is distinct from countries
   * (2131886650) and Country (2131886148) despite the shared word.
   */
  public static final int main_countries;

  public static final int main_create_my_room = 2131886736;

  public static final int main_follow_all = 2131886737;

  public static final int main_my_room = 2131886738;

  public static final int main_search_for_rooms_or_users = 2131886739;

  public static final int main_search_history = 2131886740;

  /**
   * main_search_rooms and main_search_users get 2131886741 and 2131886742 from the static block.
   * main_search_for_rooms_or_users (2131886739) and main_search_history (2131886740) just above
   * are inline, so only the last two of these four are read at run time.
   */
  public static final int main_search_rooms;

  public static final int main_search_users;

  public static final int main_sign_7_days_tips = 2131886743;

  public static final int main_sign_in_today = 2131886744;

  public static final int main_terms_service_update_tips = 2131886745;

  /**
   * Start of eleven consecutive blank finals, main_title_explore through main_top_weekly, which
   * the static block numbers 2131886746 to 2131886756 in the same order. None of the eleven can be
   * a switch case label, so branching on one of these ids has to use comparisons such as if/else.
   */
  public static final int main_title_explore;

  public static final int main_title_related;

  /**
   * main_top is 2131886748, and each main_top_ variant after it continues upward by one, ending
   * with main_top_weekly at 2131886756. The static block lists them in this declaration order, so
   * the declared order and the numbers stay in step.
   */
  public static final int main_top;

  public static final int main_top_daily;

  public static final int main_top_gifts_received;

  public static final int main_top_gifts_sent;

  public static final int main_top_hourly;

  public static final int main_top_monthly;

  public static final int main_top_room_gifts;

  public static final int main_top_total;

  public static final int main_top_weekly;

  /**
   * Inline again at 2131886757, right after the static-block run that ended at 2131886756.
   * main_unique_room_id_content follows at 2131886758.
   */
  public static final int main_unique_room_id = 2131886757;

  public static final int main_unique_room_id_content = 2131886758;

  /**
   * Blank final, set to 2131886759 in the static block, between main_unique_room_id_content
   * (2131886758) and main_welcome_to_norrira (2131886760).
   */
  public static final int main_welcome_reward;

  /**
   * Inline numbering picks up at 2131886760, one past main_welcome_reward's static-block value of
   * 2131886759.
   */
  public static final int main_welcome_to_norrira = 2131886760;

  public static final int main_norrira = 2131886761;

  public static final int material_slider_range_end = 2131886762;

  public static final int material_slider_range_start = 2131886763;

  /**
   * First of 40 consecutive mdtp_ fields, 2131886764 through 2131886803, with no break. Names that
   * mention typeface, multiplier or radius are still int ids here, not sizes or fonts.
   */
  public static final int mdtp_am = 2131886764;

  public static final int mdtp_ampm_circle_radius_multiplier = 2131886765;

  public static final int mdtp_cancel = 2131886766;

  public static final int mdtp_circle_radius_multiplier = 2131886767;

  public static final int mdtp_circle_radius_multiplier_24HourMode = 2131886768;

  public static final int mdtp_date = 2131886769;

  public static final int mdtp_date_v1_monthyear = 2131886770;

  public static final int mdtp_date_v2_daymonthyear = 2131886771;

  public static final int mdtp_day_of_week_label_typeface = 2131886772;

  public static final int mdtp_day_picker_description = 2131886773;

  public static final int mdtp_deleted_key = 2131886774;

  public static final int mdtp_done_label = 2131886775;

  public static final int mdtp_hour_picker_description = 2131886776;

  public static final int mdtp_item_is_selected = 2131886777;

  public static final int mdtp_minute_picker_description = 2131886778;

  public static final int mdtp_next_month_arrow_description = 2131886779;

  public static final int mdtp_numbers_radius_multiplier_inner = 2131886780;

  public static final int mdtp_numbers_radius_multiplier_normal = 2131886781;

  public static final int mdtp_numbers_radius_multiplier_outer = 2131886782;

  public static final int mdtp_ok = 2131886783;

  public static final int mdtp_pm = 2131886784;

  public static final int mdtp_previous_month_arrow_description = 2131886785;

  public static final int mdtp_radial_numbers_typeface = 2131886786;

  public static final int mdtp_sans_serif = 2131886787;

  public static final int mdtp_second_picker_description = 2131886788;

  public static final int mdtp_select_day = 2131886789;

  public static final int mdtp_select_hours = 2131886790;

  public static final int mdtp_select_minutes = 2131886791;

  public static final int mdtp_select_seconds = 2131886792;

  public static final int mdtp_select_year = 2131886793;

  public static final int mdtp_selection_radius_multiplier = 2131886794;

  public static final int mdtp_text_size_multiplier_inner = 2131886795;

  public static final int mdtp_text_size_multiplier_inner_v2 = 2131886796;

  public static final int mdtp_text_size_multiplier_normal = 2131886797;

  public static final int mdtp_text_size_multiplier_outer = 2131886798;

  public static final int mdtp_text_size_multiplier_outer_v2 = 2131886799;

  public static final int mdtp_time = 2131886800;

  public static final int mdtp_time_placeholder = 2131886801;

  public static final int mdtp_time_separator = 2131886802;

  public static final int mdtp_year_picker_description = 2131886803;

  public static final int me = 2131886804;

  public static final int medalrank = 2131886805;

  public static final int membership_has_expired = 2131886806;

  public static final int membership_will_expire = 2131886807;

  public static final int message = 2131886808;

  public static final int message_clear_friend_request = 2131886809;

  public static final int message_clear_norrira_team_message = 2131886810;

  public static final int message_conversation_empty_tips = 2131886811;

  public static final int message_friends_empty_tips = 2131886812;

  public static final int message_too_often = 2131886813;

  public static final int mic_locked_already = 2131886814;

  /**
   * microom_code_1006 (2131886815) shares the number 1006 in its name with room_error_code_1006
   * (2131886989), but the two fields hold unrelated values.
   */
  public static final int microom_code_1006 = 2131886815;

  public static final int minute = 2131886816;

  public static final int minutes = 2131886817;

  public static final int money_frozen = 2131886818;

  public static final int month = 2131886819;

  public static final int monthly_golds_for_premium = 2131886820;

  public static final int months = 2131886821;

  public static final int more_tasks = 2131886822;

  /**
   * First of 35 consecutive mtrl_ fields, 2131886823 through 2131886857, each one more than the
   * field above it.
   */
  public static final int mtrl_badge_numberless_content_description = 2131886823;

  public static final int mtrl_chip_close_icon_content_description = 2131886824;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131886825;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131886826;

  public static final int mtrl_picker_a11y_next_month = 2131886827;

  public static final int mtrl_picker_a11y_prev_month = 2131886828;

  public static final int mtrl_picker_announce_current_selection = 2131886829;

  public static final int mtrl_picker_cancel = 2131886830;

  public static final int mtrl_picker_confirm = 2131886831;

  public static final int mtrl_picker_date_header_selected = 2131886832;

  public static final int mtrl_picker_date_header_title = 2131886833;

  public static final int mtrl_picker_date_header_unselected = 2131886834;

  public static final int mtrl_picker_day_of_week_column_header = 2131886835;

  public static final int mtrl_picker_invalid_format = 2131886836;

  public static final int mtrl_picker_invalid_format_example = 2131886837;

  public static final int mtrl_picker_invalid_format_use = 2131886838;

  public static final int mtrl_picker_invalid_range = 2131886839;

  public static final int mtrl_picker_navigate_to_year_description = 2131886840;

  public static final int mtrl_picker_out_of_range = 2131886841;

  public static final int mtrl_picker_range_header_only_end_selected = 2131886842;

  public static final int mtrl_picker_range_header_only_start_selected = 2131886843;

  public static final int mtrl_picker_range_header_selected = 2131886844;

  public static final int mtrl_picker_range_header_title = 2131886845;

  public static final int mtrl_picker_range_header_unselected = 2131886846;

  public static final int mtrl_picker_save = 2131886847;

  public static final int mtrl_picker_text_input_date_hint = 2131886848;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131886849;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131886850;

  public static final int mtrl_picker_text_input_day_abbr = 2131886851;

  public static final int mtrl_picker_text_input_month_abbr = 2131886852;

  public static final int mtrl_picker_text_input_year_abbr = 2131886853;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131886854;

  public static final int mtrl_picker_toggle_to_day_selection = 2131886855;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131886856;

  public static final int mtrl_picker_toggle_to_year_selection = 2131886857;

  public static final int music_add_back_confirm = 2131886858;

  public static final int music_empty = 2131886859;

  public static final int music_search_hint = 2131886860;

  public static final int my_privacy = 2131886861;

  /**
   * Blank final set to 2131886862 in the static block. main_my_room (2131886738) and room_my_room
   * (2131887063) share the words my_room but are different fields with different values.
   */
  public static final int my_room;

  public static final int nav_title_faq = 2131886863;

  public static final int nav_title_recharge = 2131886864;

  public static final int nav_title_setting = 2131886865;

  public static final int nav_title_store = 2131886866;

  public static final int nav_title_tasks = 2131886867;

  public static final int nav_title_wallet = 2131886868;

  public static final int network_failed = 2131886869;

  /**
   * Set to 2131886870 by the static block. network_failed just above is the inline value
   * 2131886869, so the two names look alike but differ both in value and in how callers obtain
   * them.
   */
  public static final int network_request_failed;

  public static final int network_test_tips = 2131886871;

  public static final int network_testing_tips = 2131886872;

  public static final int new_and_old_pwd_err = 2131886873;

  public static final int new_friend_request = 2131886874;

  public static final int new_rooms = 2131886875;

  public static final int no_badge = 2131886876;

  public static final int no_verify_limit_reached = 2131886877;

  public static final int nopower = 2131886878;

  public static final int not_aristocracy_yet = 2131886879;

  public static final int not_joined_yet = 2131886880;

  public static final int not_network = 2131886881;

  public static final int not_support_resgister_tip = 2131886882;

  public static final int notification_default_gift = 2131886883;

  public static final int notinroom = 2131886884;

  public static final int nulldata_friend = 2131886885;

  public static final int off_for_purchasing_in_store10 = 2131886886;

  public static final int on_top_stars = 2131886887;

  public static final int oops_No_one_in_Blocked_list = 2131886888;

  public static final int open_month = 2131886889;

  public static final int operation_succeeded = 2131886890;

  public static final int others = 2131886891;

  public static final int page_title_level = 2131886892;

  public static final int password = 2131886893;

  public static final int password_toggle_content_description = 2131886894;

  public static final int path_password_eye = 2131886895;

  public static final int path_password_eye_mask_strike_through = 2131886896;

  public static final int path_password_eye_mask_visible = 2131886897;

  public static final int path_password_strike_through = 2131886898;

  public static final int personal_information = 2131886899;

  public static final int phone_number = 2131886900;

  public static final int phone_register_tip = 2131886901;

  public static final int phone_terms_service_privacy_polocy = 2131886902;

  public static final int photo_and_storage_permission_go_settings = 2131886903;

  public static final int pin_on_top = 2131886904;

  public static final int pisces = 2131886905;

  public static final int please_use_same_google_pay = 2131886906;

  public static final int porn = 2131886907;

  public static final int private_chat_connecting = 2131886908;

  public static final int private_chat_turn = 2131886909;

  public static final int profile = 2131886910;

  public static final int prompt_to_be_friends = 2131886911;

  public static final int prompt_to_follow = 2131886912;

  public static final int purchase = 2131886913;

  public static final int purchase_cancel = 2131886914;

  public static final int purchase_faild = 2131886915;

  public static final int purchase_init_faild = 2131886916;

  public static final int purchase_item = 2131886917;

  public static final int purchase_room_lock = 2131886918;

  public static final int purchase_succ = 2131886919;

  public static final int purchase_successfully = 2131886920;

  public static final int purchase_validation_failed_content = 2131886921;

  public static final int rebate_on_gift_sending = 2131886922;

  public static final int received_your_daily_bonus = 2131886923;

  public static final int record_audio_permission = 2131886924;

  public static final int renew_month = 2131886925;

  public static final int report_Desctibing = 2131886926;

  public static final int report_screen = 2131886927;

  public static final int report_toast = 2131886928;

  public static final int resend = 2131886929;

  public static final int restoring_please_wait_a_moment = 2131886930;

  /**
   * The bare name room is a blank final assigned 2131886931. Every room_-prefixed field is a
   * separate constant, starting with room_Announcement at 2131886932.
   */
  public static final int room;

  public static final int room_Announcement = 2131886932;

  public static final int room_Announcement_hint = 2131886933;

  public static final int room_Bonus = 2131886934;

  public static final int room_Everyone = 2131886935;

  /**
   * Blank final assigned 2131886936 in the static block. room_UnFollow (2131886952),
   * room_type_follow (2131887113) and room_Member_Privilege_Follow (2131886941) are each separate
   * fields.
   */
  public static final int room_Follow;

  public static final int room_Insufficient_crystal = 2131886937;

  public static final int room_Insufficient_golds = 2131886938;

  public static final int room_Join = 2131886939;

  public static final int room_Joined = 2131886940;

  public static final int room_Member_Privilege_Follow = 2131886941;

  public static final int room_Member_Privilege_Logo = 2131886942;

  public static final int room_Member_Privilege_Mic = 2131886943;

  public static final int room_Member_privilege = 2131886944;

  public static final int room_Members_Only = 2131886945;

  public static final int room_Membership_Fee = 2131886946;

  public static final int room_No_Room_Lock_Tips = 2131886947;

  public static final int room_Number = 2131886948;

  public static final int room_Number_of_Mic = 2131886949;

  public static final int room_Profile_Photo = 2131886950;

  public static final int room_Room_Name = 2131886951;

  public static final int room_UnFollow = 2131886952;

  public static final int room_UnFollow_Tips = 2131886953;

  public static final int room_UnJoin = 2131886954;

  public static final int room_UnJoin_Room_Tip = 2131886955;

  public static final int room_UnJoin_UnFollow = 2131886956;

  public static final int room_UnJoin_UnFollow_Room_Tip = 2131886957;

  /**
   * room_Upgrade (2131886958) and room_updrade (2131887119) are two declared fields with different
   * values, so the spelling a caller uses picks the id.
   */
  public static final int room_Upgrade = 2131886958;

  public static final int room_accept = 2131886959;

  public static final int room_accommodate_max_members = 2131886960;

  public static final int room_add_friend = 2131886961;

  public static final int room_already_on_mic = 2131886962;

  public static final int room_amount = 2131886963;

  public static final int room_ban_room = 2131886964;

  public static final int room_ban_user = 2131886965;

  public static final int room_baned_by_xxx = 2131886966;

  public static final int room_better_luck = 2131886967;

  public static final int room_button_Go = 2131886968;

  public static final int room_change_Take_mic_permission_level = 2131886969;

  public static final int room_change_mic_number_type_level = 2131886970;

  public static final int room_change_passcode = 2131886971;

  public static final int room_crystal_gifts = 2131886972;

  public static final int room_current_user = 2131886973;

  public static final int room_decline = 2131886974;

  public static final int room_default_annon = 2131886975;

  public static final int room_dialog_join_room_join = 2131886976;

  public static final int room_dialog_join_room_join_free = 2131886977;

  public static final int room_dream_land = 2131886978;

  public static final int room_enter = 2131886979;

  public static final int room_enter_pass_code = 2131886980;

  public static final int room_enter_welcome = 2131886981;

  public static final int room_entered_the_room = 2131886982;

  public static final int room_entering_reminder = 2131886983;

  /**
   * The numbers in the room_error_code_ names do not map linearly to the values. From 1001 at
   * 2131886984 the values rise by one per field, but room_error_code_1008_ takes 2131886992
   * between 1008 and 1009, and the names jump from 1010 to 1013. So 1013 is 2131886995, not
   * 2131886984 + 12 = 2131886996; pick the field by name.
   */
  public static final int room_error_code_1001 = 2131886984;

  public static final int room_error_code_1002 = 2131886985;

  public static final int room_error_code_1003 = 2131886986;

  public static final int room_error_code_1004 = 2131886987;

  public static final int room_error_code_1005 = 2131886988;

  public static final int room_error_code_1006 = 2131886989;

  public static final int room_error_code_1007 = 2131886990;

  public static final int room_error_code_1008 = 2131886991;

  /**
   * The trailing underscore makes this a separate field from room_error_code_1008 above. Its value
   * of 2131886992 is one above 1008's 2131886991 and pushes every later error-code field up by
   * one.
   */
  public static final int room_error_code_1008_ = 2131886992;

  public static final int room_error_code_1009 = 2131886993;

  public static final int room_error_code_1010 = 2131886994;

  public static final int room_error_code_1013 = 2131886995;

  public static final int room_error_code_1014 = 2131886996;

  public static final int room_error_code_1015 = 2131886997;

  public static final int room_error_code_1016 = 2131886998;

  public static final int room_error_code_1017 = 2131886999;

  public static final int room_error_code_1018 = 2131887000;

  public static final int room_error_code_1019 = 2131887001;

  public static final int room_error_code_1020 = 2131887002;

  public static final int room_error_code_1021 = 2131887003;

  public static final int room_error_code_1022 = 2131887004;

  public static final int room_exit = 2131887005;

  public static final int room_exp_limit = 2131887006;

  public static final int room_fees = 2131887007;

  public static final int room_free = 2131887008;

  public static final int room_get_luck_gift = 2131887009;

  public static final int room_get_xxx_reward = 2131887010;

  public static final int room_get_xxx_reward_broadcast = 2131887011;

  public static final int room_gift_dialog_send_all_coin_not_enough = 2131887012;

  public static final int room_gift_dialog_send_all_crystal_not_enough = 2131887013;

  public static final int room_gold_gifts = 2131887014;

  public static final int room_golds_from = 2131887015;

  public static final int room_hint = 2131887016;

  public static final int room_identity_admin = 2131887017;

  public static final int room_identity_guest = 2131887018;

  public static final int room_identity_member = 2131887019;

  public static final int room_identity_owner = 2131887020;

  public static final int room_improves_admin = 2131887021;

  public static final int room_info = 2131887022;

  public static final int room_invite = 2131887023;

  public static final int room_invite_user_for_free = 2131887024;

  public static final int room_invite_user_from_mic = 2131887025;

  public static final int room_invite_you_join_free = 2131887026;

  public static final int room_join_room_by_money = 2131887027;

  public static final int room_join_room_free = 2131887028;

  public static final int room_join_room_no_coin_follow = 2131887029;

  public static final int room_jump_to_the_room = 2131887030;

  public static final int room_keep = 2131887031;

  public static final int room_kicked_out_room = 2131887032;

  public static final int room_leave_mic = 2131887033;

  public static final int room_level_progress_crystal_gift = 2131887034;

  public static final int room_level_progress_gold_gift = 2131887035;

  public static final int room_level_progress_take_mic = 2131887036;

  public static final int room_lock = 2131887037;

  public static final int room_lock_the_mic = 2131887038;

  public static final int room_luckiest = 2131887039;

  public static final int room_lucky_golds = 2131887040;

  public static final int room_lucky_number = 2131887041;

  /**
   * room_lucky_number_dialog_num_range (2131887042) comes before num_range1 to num_range3, so the
   * unsuffixed name is not an alias for num_range1. For N from 1 to 3, num_rangeN equals
   * 2131887042 + N; for example, num_range2 is 2131887044.
   */
  public static final int room_lucky_number_dialog_num_range = 2131887042;

  public static final int room_lucky_number_dialog_num_range1 = 2131887043;

  public static final int room_lucky_number_dialog_num_range2 = 2131887044;

  public static final int room_lucky_number_dialog_num_range3 = 2131887045;

  public static final int room_lucky_number_dialog_price_free = 2131887046;

  public static final int room_lucky_number_dialog_price_point = 2131887047;

  public static final int room_lucky_number_dialog_set_num_failed = 2131887048;

  public static final int room_lucky_number_dialog_title = 2131887049;

  public static final int room_max_manager = 2131887050;

  public static final int room_member_count = 2131887051;

  public static final int room_member_dialog_tips_content = 2131887052;

  public static final int room_member_limit = 2131887053;

  public static final int room_membership_tip = 2131887054;

  public static final int room_message = 2131887055;

  public static final int room_mic_lock_click_tip = 2131887056;

  public static final int room_mic_locked = 2131887057;

  public static final int room_mic_locked_by_owner = 2131887058;

  public static final int room_music = 2131887059;

  public static final int room_music_loop_mode_all = 2131887060;

  public static final int room_music_loop_mode_single = 2131887061;

  public static final int room_mute_mic = 2131887062;

  public static final int room_my_room = 2131887063;

  public static final int room_new = 2131887064;

  public static final int room_no_mic_available = 2131887065;

  public static final int room_note = 2131887066;

  public static final int room_note_level = 2131887067;

  public static final int room_online_max_user = 2131887068;

  public static final int room_online_number = 2131887069;

  public static final int room_open = 2131887070;

  public static final int room_opened = 2131887071;

  public static final int room_operation_failed = 2131887072;

  public static final int room_packets = 2131887073;

  public static final int room_prepare_golds = 2131887074;

  public static final int room_prince_garden = 2131887075;

  public static final int room_quantity = 2131887076;

  public static final int room_ranked_xxx_times = 2131887077;

  public static final int room_received = 2131887078;

  public static final int room_recharge = 2131887079;

  public static final int room_remove_member = 2131887080;

  public static final int room_remove_room_guest = 2131887081;

  public static final int room_remove_room_member = 2131887082;

  public static final int room_remove_room_title = 2131887083;

  public static final int room_remove_user_from_mic = 2131887084;

  public static final int room_removed_from_mic = 2131887085;

  public static final int room_room_deleted = 2131887086;

  public static final int room_room_id_copy = 2131887087;

  public static final int room_royal_palace = 2131887088;

  public static final int room_runing = 2131887089;

  public static final int room_send_gift = 2131887090;

  public static final int room_send_img_level_limit = 2131887091;

  public static final int room_set_as_admin = 2131887092;

  public static final int room_set_as_member = 2131887093;

  public static final int room_set_lock = 2131887094;

  public static final int room_set_user_role = 2131887095;

  public static final int room_setting = 2131887096;

  public static final int room_sky_castle = 2131887097;

  public static final int room_standard = 2131887098;

  /**
   * room_take_mic (2131887099), room_take_mic_permission (2131887100) and room_take_the_mic
   * (2131887101) are three near-identical names holding three consecutive values.
   */
  public static final int room_take_mic = 2131887099;

  public static final int room_take_mic_permission = 2131887100;

  public static final int room_take_the_mic = 2131887101;

  public static final int room_the_mic_has_been_taken = 2131887102;

  public static final int room_the_pwd_has_incorrectly_5_times = 2131887103;

  public static final int room_title_Room_welcomeMember = 2131887104;

  public static final int room_total_amount = 2131887105;

  public static final int room_total_blessing = 2131887106;

  public static final int room_totally_received = 2131887107;

  public static final int room_totally_received_xxx_packets = 2131887108;

  public static final int room_totally_send = 2131887109;

  public static final int room_totally_send_xxx_packets = 2131887110;

  public static final int room_try_your_luck = 2131887111;

  /**
   * room_type_add and room_type_follow are the last two blank finals in declaration order,
   * assigned 2131887112 and 2131887113 at the end of the static block. The surrounding
   * room_try_your_luck (2131887111) and room_un_ban_user (2131887114) are inline.
   */
  public static final int room_type_add;

  public static final int room_type_follow;

  public static final int room_un_ban_user = 2131887114;

  public static final int room_un_baned_by_xxx = 2131887115;

  public static final int room_un_lock_mic = 2131887116;

  public static final int room_un_mute_mic = 2131887117;

  public static final int room_unlock = 2131887118;

  public static final int room_updrade = 2131887119;

  public static final int room_view_details = 2131887120;

  public static final int room_volume = 2131887121;

  public static final int room_wage_get_golds = 2131887122;

  public static final int room_welcome_to_join_room = 2131887123;

  public static final int room_welcome_xxx_to_become_admin = 2131887124;

  public static final int room_wrong_pass_code = 2131887125;

  public static final int room_xxx_invite_take_mic = 2131887126;

  public static final int room_you_are_already_in_the_room = 2131887127;

  public static final int room_you_are_degrade_member = 2131887128;

  public static final int room_you_are_inproved_admin = 2131887129;

  public static final int room_you_are_not_member_of_room = 2131887130;

  public static final int room_your_gold_frozen = 2131887131;

  /**
   * The roomlock_tip_ fields come in pairs, n then n_1, for n from 1 to 3, numbered 2131887132 to
   * 2131887137. Tip n is 2131887130 + 2n and its _1 partner is one more, so tip 2 is 2131887134
   * and tip_2_1 is 2131887135.
   */
  public static final int roomlock_tip_1 = 2131887132;

  public static final int roomlock_tip_1_1 = 2131887133;

  public static final int roomlock_tip_2 = 2131887134;

  public static final int roomlock_tip_2_1 = 2131887135;

  public static final int roomlock_tip_3 = 2131887136;

  public static final int roomlock_tip_3_1 = 2131887137;

  public static final int sagittarius = 2131887138;

  public static final int save_image_phone = 2131887139;

  public static final int scan_music_empty_tips = 2131887140;

  public static final int scorpio = 2131887141;

  public static final int search_menu_title = 2131887142;

  public static final int select_picture_string_All_photos = 2131887143;

  /**
   * select_picture_string_CANCEL (2131887144) and select_picture_string_Cancel (2131887145) differ
   * only in letter case and are adjacent, distinct values.
   */
  public static final int select_picture_string_CANCEL = 2131887144;

  public static final int select_picture_string_Cancel = 2131887145;

  public static final int select_picture_string_Done = 2131887146;

  public static final int select_picture_string_Enable_photo_permissions = 2131887147;

  public static final int select_picture_string_GIF = 2131887148;

  public static final int select_picture_string_GIF_too_large = 2131887149;

  public static final int select_picture_string_Load_Err = 2131887150;

  public static final int select_picture_string_Loading = 2131887151;

  public static final int select_picture_string_Select_a_maximum_of_xxx_photos = 2131887152;

  public static final int select_picture_string_Selected = 2131887153;

  public static final int select_picture_string_Tap_here_to_change = 2131887154;

  public static final int select_picture_string_Norrira_Would_Like_to_Access_Your_SD_Card = 2131887155;

  public static final int select_picture_string_is_not_image_file_format = 2131887156;

  public static final int select_picture_string_settings = 2131887157;

  public static final int select_user_to_send_gifts = 2131887158;

  public static final int send = 2131887159;

  public static final int send_failed = 2131887160;

  public static final int send_gift = 2131887161;

  public static final int send_gift_self_error = 2131887162;

  public static final int server_require_failed = 2131887163;

  public static final int set_password_desc = 2131887164;

  public static final int setting_network = 2131887165;

  public static final int sgin_undone = 2131887166;

  public static final int share_balala_to_facebook = 2131887167;

  public static final int side_navigation = 2131887168;

  public static final int sign_up = 2131887169;

  public static final int sign_up_1 = 2131887170;

  public static final int sign_up_2 = 2131887171;

  public static final int sign_up_here = 2131887172;

  public static final int sign_up_step = 2131887173;

  public static final int sign_up_tips = 2131887174;

  /**
   * The single_language_ fields, 2131887175 to 2131887183, are separate from the shorter
   * language-name fields near the top. For example, Arabic is 2131886095 but
   * single_language_Arabic is 2131887175.
   */
  public static final int single_language_Arabic = 2131887175;

  public static final int single_language_English = 2131887176;

  public static final int single_language_Espana = 2131887177;

  public static final int single_language_Hindi = 2131887178;

  public static final int single_language_Indonesia = 2131887179;

  public static final int single_language_Japanese = 2131887180;

  public static final int single_language_Portugal = 2131887181;

  public static final int single_language_Turkish = 2131887182;

  public static final int single_language_Urdu = 2131887183;

  public static final int slide_up_to_cancel = 2131887184;

  public static final int songs = 2131887185;

  public static final int spam = 2131887186;

  public static final int speaker_say = 2131887187;

  public static final int ssl_cert_error = 2131887188;

  public static final int status_bar_notification_info_overflow = 2131887189;

  public static final int store = 2131887190;

  public static final int store_exchange_aristocracy = 2131887191;

  public static final int str_notice_personer_promotion = 2131887192;

  public static final int str_notice_red_packet = 2131887193;

  public static final int str_notice_room_promotion = 2131887194;

  public static final int str_notice_salary = 2131887195;

  public static final int str_notice_vip_timeout = 2131887196;

  public static final int subscribe_price = 2131887197;

  public static final int subscribe_to_get_golds = 2131887198;

  public static final int subscription_activies_notice = 2131887199;

  public static final int subscription_tips = 2131887200;

  public static final int success = 2131887201;

  public static final int suggest_new_features = 2131887202;

  public static final int system_message_ari_due = 2131887203;

  public static final int system_message_newbadge = 2131887204;

  public static final int system_message_red_packet_content = 2131887205;

  public static final int system_message_room_promotion_content = 2131887206;

  public static final int system_message_salary_content = 2131887207;

  public static final int system_message_top_card_bid = 2131887208;

  public static final int system_message_top_card_refund = 2131887209;

  public static final int system_message_uniqueid_due_remind = 2131887210;

  public static final int system_message_user_level_upgrade_coin = 2131887211;

  public static final int system_message_user_level_upgrade_coin_crystal = 2131887212;

  public static final int system_message_user_level_upgrade_cryctal = 2131887213;

  public static final int system_message_vip_coin_rebate = 2131887214;

  public static final int system_title_newbadge = 2131887215;

  /**
   * task_22, task_24, task_25, task_27 and task_28 take 2131887216 to 2131887220 in turn. The
   * value steps by one per field even where the suffix steps by two, so task_24 is 2131887217, one
   * after task_22.
   */
  public static final int task_22 = 2131887216;

  public static final int task_24 = 2131887217;

  public static final int task_25 = 2131887218;

  public static final int task_27 = 2131887219;

  public static final int task_28 = 2131887220;

  public static final int task_500_golds = 2131887221;

  public static final int task_class_daily_tasks = 2131887222;

  public static final int task_class_one_tasks = 2131887223;

  public static final int task_dlg_note_new_user = 2131887224;

  public static final int task_dlg_note_normal_user = 2131887225;

  public static final int task_get_ten_friends = 2131887226;

  public static final int task_leave_your_footsteps_in_bar = 2131887227;

  public static final int task_perfect_personal_information = 2131887228;

  public static final int task_present_in_room = 2131887229;

  public static final int task_reward = 2131887230;

  public static final int task_stayin_room_15_minutes = 2131887231;

  public static final int task_ten_gift = 2131887232;

  public static final int taurus = 2131887233;

  public static final int terms_of_service = 2131887234;

  public static final int test_completed_tips = 2131887235;

  public static final int times_available = 2131887236;

  public static final int times_speed_up_empirical_value_x = 2131887237;

  public static final int tips_Phone_TellUs = 2131887238;

  public static final int tips_pick_up_mic = 2131887239;

  public static final int title_Forgot_Password = 2131887240;

  public static final int title_Phone_Phone = 2131887241;

  public static final int title_Phone_changePhone = 2131887242;

  public static final int title_Phone_enterCode = 2131887243;

  public static final int title_Verify_Phone_Number = 2131887244;

  public static final int title_activity_bound_phone = 2131887245;

  public static final int to_unbind_account = 2131887246;

  public static final int track = 2131887247;

  /**
   * First of nine consecutive ucrop_ fields, 2131887248 through 2131887256. Each is one above the
   * field before it, like the other prefixed runs in the class.
   */
  public static final int ucrop_crop = 2131887248;

  public static final int ucrop_error_input_data_is_absent = 2131887249;

  public static final int ucrop_gif_tag = 2131887250;

  public static final int ucrop_label_edit_photo = 2131887251;

  public static final int ucrop_label_original = 2131887252;

  public static final int ucrop_menu_crop = 2131887253;

  public static final int ucrop_mutate_exception_hint = 2131887254;

  public static final int ucrop_rotate = 2131887255;

  public static final int ucrop_scale = 2131887256;

  public static final int unFollow_tips = 2131887257;

  public static final int unable_buy_lower_aristocracy = 2131887258;

  public static final int unbind_account_explanation = 2131887259;

  public static final int unbind_account_explanation_no_phone = 2131887260;

  public static final int unblock = 2131887261;

  public static final int unbound_failed = 2131887262;

  public static final int user_info_header_change_header = 2131887263;

  public static final int user_info_header_show_header = 2131887264;

  public static final int user_login_in_step = 2131887265;

  public static final int user_register_now = 2131887266;

  public static final int users_account_deleted = 2131887267;

  public static final int users_account_has_delete = 2131887268;

  public static final int users_edit_name = 2131887269;

  public static final int users_edit_name_new_name = 2131887270;

  public static final int users_edit_name_save = 2131887271;

  public static final int users_everyone = 2131887272;

  public static final int users_following_successful = 2131887273;

  public static final int users_friend_user_name = 2131887274;

  public static final int users_friends_and_followers_only = 2131887275;

  public static final int users_friends_only = 2131887276;

  public static final int users_in_room = 2131887277;

  public static final int users_need_approval_to_be_my_friend = 2131887278;

  public static final int users_send_luck_number_detail = 2131887279;

  public static final int users_sent_success = 2131887280;

  public static final int users_submit = 2131887281;

  public static final int users_unfollow_dialog_button = 2131887282;

  public static final int users_unfollow_dialog_content = 2131887283;

  public static final int users_unfollow_dialog_title = 2131887284;

  public static final int users_unfollow_successful = 2131887285;

  public static final int users_unique_room_id = 2131887286;

  public static final int users_user_info_edit_name = 2131887287;

  public static final int users_view_my_in_room_status = 2131887288;

  public static final int users_view_my_related_rooms = 2131887289;

  public static final int uses_of_crystals = 2131887290;

  public static final int valid_expire = 2131887291;

  public static final int validating_your_purchase = 2131887292;

  public static final int validation_failed_content = 2131887293;

  public static final int verification_code_send_success = 2131887294;

  public static final int verify_phone_number_tips = 2131887295;

  public static final int version_upgrade_tips = 2131887296;

  public static final int vip3_4_to_lower = 2131887297;

  public static final int virgo = 2131887298;

  public static final int voice_notice = 2131887299;

  public static final int ways_to_get_crystals = 2131887300;

  public static final int weekly_gifts = 2131887301;

  public static final int welcome_dlg_content = 2131887302;

  public static final int welcome_norrira_team = 2131887303;

  /**
   * The three fields after wrong_parameter (2131887304) continue at 2131887305 to 2131887307, even
   * though their names would sort before it alphabetically. Values track declaration order, not
   * name order, so finding a field by its place in the alphabet can mislead.
   */
  public static final int wrong_parameter = 2131887304;

  public static final int norrira_team_feedback_reply = 2131887305;

  public static final int norrira_team_my_feedback = 2131887306;

  public static final int norrira_team_thanks = 2131887307;

  /**
   * Last and highest inline value, 2131887308. The whole class spans 2131887308 - 2131886080 =
   * 1228 from lowest to highest value. The largest value is still 2147483647 - 2131887308 =
   * 15596339 below Integer.MAX_VALUE, so every value fits an int literal.
   */
  public static final int you_can_not_subscribe_until = 2131887308;

  // Assigned here rather than inline, so these are not compile-time constants.
  static {
    // First statement of the only static initializer, which runs once, when StringIds is
    // initialised. A first read of any blank final from another class triggers that
    // initialisation. Reading only inline constants from another class does not, because those
    // values were copied into the caller. Each of the 33 assignments must run exactly once, and
    // deleting one leaves its field not definitely assigned, which is a compile error.
    All = 2131886091;
    // These two fill 2131886192 and 2131886193, between Gift (2131886191) and Go (2131886194). The
    // statements read no fields, so their order here does not affect any value.
    Gifts_received_Explanation = 2131886192;
    Gifts_sent_Explanation = 2131886193;
    Gold_Recharge_Explanation = 2131886195;
    No_data = 2131886241;
    Room_gifts_sent_Explanation = 2131886282;
    // Both account_ assignments land in the gap between account_old_password (2131886470) and
    // achievement_badge (2131886473), giving 2131886471 and 2131886472.
    account_privacy_policy = 2131886471;
    account_terms_service = 2131886472;
    base_no_followed_room = 2131886522;
    blank_no_search = 2131886544;
    blank_ta_no_rooms = 2131886547;
    // No assignment in this block depends on another, so reordering them changes nothing. Keeping
    // declaration order lets a reader check each value against the slot between its declared
    // neighbours.
    i_got_it = 2131886698;
    main_countries = 2131886735;
    main_search_rooms = 2131886741;
    main_search_users = 2131886742;
    // The eleven assignments from here to main_top_weekly produce 2131886746 through 2131886756
    // consecutively, matching the run of blank finals declared together above.
    main_title_explore = 2131886746;
    main_title_related = 2131886747;
    main_top = 2131886748;
    main_top_daily = 2131886749;
    main_top_gifts_received = 2131886750;
    main_top_gifts_sent = 2131886751;
    main_top_hourly = 2131886752;
    main_top_monthly = 2131886753;
    main_top_room_gifts = 2131886754;
    main_top_total = 2131886755;
    main_top_weekly = 2131886756;
    main_welcome_reward = 2131886759;
    // my_room and network_request_failed jump ahead to 2131886862 and 2131886870. Each sits one
    // above its inline predecessor in the field list: music_search_hint/my_privacy for the first
    // and network_failed for the second.
    my_room = 2131886862;
    network_request_failed = 2131886870;
    // room and room_Follow, 2131886931 and 2131886936, are five apart. The four inline room_
    // fields between them, room_Announcement through room_Everyone, hold 2131886932 to 2131886935.
    room = 2131886931;
    room_Follow = 2131886936;
    // Final assignments, 2131887112 and 2131887113. After this statement every blank final in the
    // class has its value, and class initialisation completes. Other threads that read these
    // fields wait for initialisation to finish, so none of them can see 0.
    room_type_add = 2131887112;
    room_type_follow = 2131887113;
  }
}
