/*
 * Declares a fixed table of named int constants and nothing else, so no code here reads, changes
 * or combines them; callers elsewhere only copy the values out. Each field is public, static and
 * final with a literal initializer, which makes it a compile-time constant. The Java compiler
 * inlines such constants into every class that uses them, so a changed value here only reaches a
 * caller once that caller is recompiled too. The values rise from 2131361793 to 2131363706, and
 * the names follow character-code order, so uppercase-initial names come first and no two names
 * share a value.
 */
package app.account.R;

/**
 * The class is final, so it cannot be subclassed, and all its members are static, so nothing is
 * gained by creating an instance. Because every value is a constant expression, callers may use
 * these fields as case labels in a switch. Two labels with equal values would fail to compile, and
 * that cannot happen with these fields, because each value here is larger than the one before it.
 */
public final class ViewIds {
    /**
     * This is the smallest value in the table. BOTTOM_START is exactly one above it, because
     * "BOTTOM_E" sorts before "BOTTOM_S". The widest span is zero_corner_chip minus this value,
     * 2131363706 - 2131361793 = 1913, so the table covers 1914 possible values but names only 888
     * of them. Code that walks the range one step at a time will therefore meet values that have
     * no name here.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * These four names take the consecutive values 2131361795 to 2131361798. The next name,
     * NO_DEBUG, is 2131361802, so 2131361799 through 2131361801 have no name in this table.
     * BaseQuickAdapter_ sorts after BOTTOM_START because the second characters compare as 'O' (79)
     * against 'a' (97).
     */
    public static final int BaseQuickAdapter_databinding_support = 2131361795;
    public static final int BaseQuickAdapter_dragging_support = 2131361796;
    public static final int BaseQuickAdapter_swiping_support = 2131361797;
    public static final int BaseQuickAdapter_viewholder_support = 2131361798;
    /**
     * Every uppercase-initial name, from BOTTOM_END down to TOP_START, comes before every
     * lowercase-initial one, because the capital letters 'A' to 'Z' have smaller character codes
     * than 'a' to 'z'. NO_DEBUG (2131361802) sits two below SHOW_ALL (2131361804), which leaves
     * 2131361803 unnamed.
     */
    public static final int NO_DEBUG = 2131361802;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS are consecutive, 2131361804 to 2131361806. SHOW_PATH
     * comes before SHOW_PROGRESS because 'A' (65) is less than 'R' (82) at the first character
     * where they differ. TOP_END then jumps to 2131361808.
     */
    public static final int SHOW_ALL = 2131361804;
    public static final int SHOW_PATH = 2131361805;
    public static final int SHOW_PROGRESS = 2131361806;
    /**
     * TOP_START (2131361809) is the last uppercase-initial name. The first lowercase name,
     * accelerate, follows at 2131361810, exactly one higher, so the move from capitals to
     * lowercase leaves no gap in the values.
     */
    public static final int TOP_END = 2131361808;
    public static final int TOP_START = 2131361809;
    public static final int accelerate = 2131361810;
    public static final int accessibility_action_clickable_span = 2131361811;
    /**
     * The 32 names accessibility_custom_action_0 through _31 fill 2131361812 to 2131361843 with no
     * gaps. Their order is by string, though, not by number: 0, 1, 10 to 19, 2, 20 to 29, 3, 30,
     * 31, then 4 to 9. So a suffix is not an offset from _0. Worked case: _2 is 2131361824, which
     * is _0 + 12, not _0 + 2.
     */
    public static final int accessibility_custom_action_0 = 2131361812;
    public static final int accessibility_custom_action_1 = 2131361813;
    public static final int accessibility_custom_action_10 = 2131361814;
    public static final int accessibility_custom_action_11 = 2131361815;
    public static final int accessibility_custom_action_12 = 2131361816;
    public static final int accessibility_custom_action_13 = 2131361817;
    public static final int accessibility_custom_action_14 = 2131361818;
    public static final int accessibility_custom_action_15 = 2131361819;
    public static final int accessibility_custom_action_16 = 2131361820;
    public static final int accessibility_custom_action_17 = 2131361821;
    public static final int accessibility_custom_action_18 = 2131361822;
    public static final int accessibility_custom_action_19 = 2131361823;
    public static final int accessibility_custom_action_2 = 2131361824;
    public static final int accessibility_custom_action_20 = 2131361825;
    public static final int accessibility_custom_action_21 = 2131361826;
    public static final int accessibility_custom_action_22 = 2131361827;
    public static final int accessibility_custom_action_23 = 2131361828;
    public static final int accessibility_custom_action_24 = 2131361829;
    public static final int accessibility_custom_action_25 = 2131361830;
    public static final int accessibility_custom_action_26 = 2131361831;
    public static final int accessibility_custom_action_27 = 2131361832;
    public static final int accessibility_custom_action_28 = 2131361833;
    public static final int accessibility_custom_action_29 = 2131361834;
    /**
     * _3 lands at 2131361835, eleven above _2 (2131361824), because the ten names _20 to _29 take
     * 2131361825 to 2131361834 first. To get a value for a numbered suffix, look up the named
     * field rather than adding the number to a base.
     */
    public static final int accessibility_custom_action_3 = 2131361835;
    public static final int accessibility_custom_action_30 = 2131361836;
    public static final int accessibility_custom_action_31 = 2131361837;
    public static final int accessibility_custom_action_4 = 2131361838;
    public static final int accessibility_custom_action_5 = 2131361839;
    public static final int accessibility_custom_action_6 = 2131361840;
    public static final int accessibility_custom_action_7 = 2131361841;
    public static final int accessibility_custom_action_8 = 2131361842;
    /**
     * _9 is the last of the run. Its value, 2131361843, equals _0 + 31, even though its suffix is
     * 9. accountHeader continues at 2131361844. It sorts after every accessibility_ name because
     * "acce" compares 'e' against 'o' in "acco".
     */
    public static final int accessibility_custom_action_9 = 2131361843;
    public static final int accountHeader = 2131361844;
    /**
     * These lines show the ordering for digits, capitals and the underscore: action0 (2131361845),
     * then actionDown (846), actionDownUp (847), actionUp (848), then action_bar (849). The reason
     * is that '0' (48) < 'D' (68) < 'U' (85) < '_' (95). A name that is a prefix of another, such
     * as actionDown before actionDownUp, always comes first.
     */
    public static final int action0 = 2131361845;
    public static final int actionDown = 2131361846;
    public static final int actionDownUp = 2131361847;
    public static final int actionUp = 2131361848;
    /**
     * The seven action_bar names run without a gap from 2131361849 to 2131361855. action_container
     * then takes 2131361857, so 2131361856 has no name here, although "action_bar" and
     * "action_container" differ only from their eighth character onward.
     */
    public static final int action_bar = 2131361849;
    public static final int action_bar_activity_content = 2131361850;
    public static final int action_bar_container = 2131361851;
    public static final int action_bar_root = 2131361852;
    public static final int action_bar_spinner = 2131361853;
    public static final int action_bar_subtitle = 2131361854;
    public static final int action_bar_title = 2131361855;
    public static final int action_container = 2131361857;
    public static final int action_context_bar = 2131361858;
    public static final int action_divider = 2131361859;
    public static final int action_image = 2131361860;
    public static final int action_menu_divider = 2131361861;
    public static final int action_menu_presenter = 2131361862;
    public static final int action_mode_bar = 2131361863;
    public static final int action_mode_bar_stub = 2131361864;
    public static final int action_mode_close_button = 2131361865;
    /**
     * action_mode_close_button is 2131361865 and this entry is 2131361868, so 866 and 867 are
     * unnamed. action_text (869) and actions (870) follow directly. "action_text" comes before
     * "actions" because '_' (95) is less than 's' (115).
     */
    public static final int action_settings_app_loger = 2131361868;
    public static final int action_text = 2131361869;
    public static final int actions = 2131361870;
    /**
     * actions ends at 2131361870 and activity_albums starts at 2131361875, which leaves four
     * unnamed values. The three activity_albums names are consecutive (875 to 877), with the bare
     * prefix name first.
     */
    public static final int activity_albums = 2131361875;
    public static final int activity_albums_listView = 2131361876;
    public static final int activity_albums_title_include = 2131361877;
    /**
     * activity_all_images (2131361878) comes before its six suffixed names (879 to 883), because a
     * string sorts before any longer string that extends it. Among the suffixes, gridView <
     * listView < listView_layout < recyclerView < title_include, by comparing the first character
     * after the shared prefix.
     */
    public static final int activity_all_images = 2131361878;
    public static final int activity_all_images_gridView = 2131361879;
    public static final int activity_all_images_listView = 2131361880;
    public static final int activity_all_images_listView_layout = 2131361881;
    public static final int activity_all_images_recyclerView = 2131361882;
    public static final int activity_all_images_title_include = 2131361883;
    public static final int activity_chooser_view_content = 2131361884;
    public static final int activity_main_apk_update_text = 2131361885;
    public static final int activity_main_loger_btn_start = 2131361886;
    public static final int activity_main_loger_btn_switch = 2131361887;
    public static final int activity_main_loger_listView = 2131361888;
    public static final int activity_main_loger_title = 2131361889;
    public static final int activity_main_qiniu_bt1 = 2131361890;
    public static final int activity_main_qiniu_bt2 = 2131361891;
    public static final int activity_main_qiniu_bt3 = 2131361892;
    public static final int activity_main_qiniu_bt4 = 2131361893;
    public static final int activity_main_qiniu_bt5 = 2131361894;
    public static final int activity_main_qiniu_bt6 = 2131361895;
    public static final int activity_main_qiniu_bt_local = 2131361896;
    public static final int activity_main_qiniu_iv = 2131361897;
    public static final int activity_main_qiniu_pb = 2131361898;
    public static final int activity_main_qiniu_tv = 2131361899;
    /**
     * activity_main_select_picture and its six suffixed names fill 2131361900 to 2131361906.
     * _info, _iv_image, _language and _listView sort by 'n' < 'v' at the second suffix character,
     * and by 'a' < 'i' in "la" against "li".
     */
    public static final int activity_main_select_picture = 2131361900;
    public static final int activity_main_select_picture_info = 2131361901;
    public static final int activity_main_select_picture_iv_image = 2131361902;
    public static final int activity_main_select_picture_language = 2131361903;
    public static final int activity_main_select_picture_listView = 2131361904;
    public static final int activity_main_select_picture_title_include = 2131361905;
    public static final int activity_main_select_picture_title_layout = 2131361906;
    /**
     * The fifteen activity_show_images names fill 2131361907 to 2131361921 without a gap. Within
     * them, _load_* comes before _num, _recyclerView, _title_include and _url_*, because 'l' < 'n'
     * < 'r' < 't' < 'u'.
     */
    public static final int activity_show_images = 2131361907;
    public static final int activity_show_images_load = 2131361908;
    public static final int activity_show_images_load_title_include = 2131361909;
    public static final int activity_show_images_load_viewpager = 2131361910;
    public static final int activity_show_images_num = 2131361911;
    public static final int activity_show_images_recyclerView = 2131361912;
    public static final int activity_show_images_title_include = 2131361913;
    /**
     * activity_show_images_url (914) is followed by its _more group (915 to 918) before _url_num
     * (919). This is because 'm' sorts before 'n' after the shared "activity_show_images_url_"
     * prefix.
     */
    public static final int activity_show_images_url = 2131361914;
    public static final int activity_show_images_url_more = 2131361915;
    public static final int activity_show_images_url_more_download = 2131361916;
    public static final int activity_show_images_url_more_title_include = 2131361917;
    public static final int activity_show_images_url_more_viewpager = 2131361918;
    public static final int activity_show_images_url_num = 2131361919;
    public static final int activity_show_images_url_title_include = 2131361920;
    public static final int activity_show_images_url_viewpager = 2131361921;
    /**
     * add, alertTitle and aligned are consecutive (922 to 924). allStates follows at 926 and
     * animateToEnd at 928, so 925 and 927 are unnamed values between them.
     */
    public static final int add = 2131361922;
    public static final int alertTitle = 2131361923;
    public static final int aligned = 2131361924;
    public static final int allStates = 2131361926;
    public static final int animateToEnd = 2131361928;
    public static final int animateToStart = 2131361929;
    public static final int antiClockwise = 2131361930;
    public static final int anticipate = 2131361931;
    public static final int asConfigured = 2131361934;
    public static final int async = 2131361935;
    public static final int auto = 2131361936;
    public static final int autoComplete = 2131361937;
    public static final int autoCompleteToEnd = 2131361938;
    public static final int autoCompleteToStart = 2131361939;
    public static final int automatic = 2131361940;
    /**
     * The four baseSheet names take 2131361943 to 2131361946, and baseline takes 2131361947. The
     * "baseS" names precede baseline because 'S' (83) is less than 'l' (108). A case-insensitive
     * sort would put baseline first instead.
     */
    public static final int baseSheetDialogClose = 2131361943;
    public static final int baseSheetDialogRefresh = 2131361944;
    public static final int baseSheetDialogTitle = 2131361945;
    public static final int baseSheetViewStub = 2131361946;
    public static final int baseline = 2131361947;
    public static final int bestChoice = 2131361950;
    public static final int blocking = 2131361951;
    public static final int bottom = 2131361952;
    public static final int bounce = 2131361954;
    public static final int box_count = 2131361958;
    public static final int browser_actions_header_text = 2131361959;
    public static final int browser_actions_menu_item_icon = 2131361960;
    public static final int browser_actions_menu_item_text = 2131361961;
    public static final int browser_actions_menu_items = 2131361962;
    public static final int browser_actions_menu_view = 2131361963;
    /**
     * btActiveAccount (964) and btCancelActive (965) precede bt_cancel (969) because capitals sort
     * before '_'. bt_go (971) in turn precedes btnCancel (973), because '_' (95) is less than 'n'
     * (110).
     */
    public static final int btActiveAccount = 2131361964;
    public static final int btCancelActive = 2131361965;
    public static final int bt_cancel = 2131361969;
    public static final int bt_delete = 2131361970;
    public static final int bt_go = 2131361971;
    public static final int btnCancel = 2131361973;
    public static final int btnDone = 2131361974;
    public static final int btnLogin = 2131361977;
    public static final int btnLoginByFb = 2131361978;
    public static final int btnLoginByPhone = 2131361979;
    public static final int btnNext = 2131361980;
    public static final int btnTryAgain = 2131361983;
    /**
     * button (2131361990) follows btnTryAgain (983), because at the second character 't' (116) is
     * less than 'u' (117). Every "btn" name therefore comes before every "but" name, even though
     * "button" is the shorter word.
     */
    public static final int button = 2131361990;
    public static final int buttonPanel = 2131361991;
    /**
     * cBoxShowPwd (992) comes before cBoxShowPwdNew (993) and cBoxShowPwdOld (994) as their
     * prefix. callMeasure (997) comes after all three, because 'B' (66) is less than 'a' (97) at
     * the second character.
     */
    public static final int cBoxShowPwd = 2131361992;
    public static final int cBoxShowPwdNew = 2131361993;
    public static final int cBoxShowPwdOld = 2131361994;
    public static final int callMeasure = 2131361997;
    public static final int cancel_action = 2131361998;
    public static final int cancel_button = 2131361999;
    /**
     * carryVelocity is 2131362000, exactly cancel_button (2131361999) + 1. The rollover in the
     * decimal digits is not a gap; the next value simply continues by one.
     */
    public static final int carryVelocity = 2131362000;
    public static final int center = 2131362004;
    public static final int chain = 2131362007;
    public static final int checkbox = 2131362012;
    public static final int checked = 2131362013;
    public static final int chip = 2131362014;
    /**
     * chip (014), chip1 (015), chip2 (016), chip3 (017) and chip_group (018) are consecutive. The
     * bare name comes first, then the digit suffixes, then '_'. For these three, chipN equals chip
     * + N.
     */
    public static final int chip1 = 2131362015;
    public static final int chip2 = 2131362016;
    public static final int chip3 = 2131362017;
    public static final int chip_group = 2131362018;
    public static final int chronometer = 2131362019;
    /**
     * clDialogBg (024) and clMiddleTitleWrapper (027) come before the cl_ names because capitals
     * sort below '_'. cl_medal1 to cl_medal3 are consecutive at 037 to 039, so cl_medalN equals
     * cl_medal1 + N - 1 for N from 1 to 3.
     */
    public static final int clDialogBg = 2131362024;
    public static final int clMiddleTitleWrapper = 2131362027;
    public static final int cl_medal1 = 2131362037;
    public static final int cl_medal2 = 2131362038;
    public static final int cl_medal3 = 2131362039;
    public static final int cl_upgrade_content = 2131362043;
    public static final int cl_yl_tabLayout_indicator = 2131362044;
    public static final int clear_text = 2131362045;
    public static final int clockwise = 2131362048;
    public static final int closest = 2131362049;
    public static final int codeView = 2131362050;
    public static final int coin_image = 2131362052;
    public static final int column = 2131362054;
    public static final int column_reverse = 2131362055;
    public static final int com_facebook_body_frame = 2131362056;
    public static final int com_facebook_button_xout = 2131362057;
    public static final int com_facebook_device_auth_instructions = 2131362058;
    public static final int com_facebook_fragment_container = 2131362059;
    public static final int com_facebook_login_fragment_progress_bar = 2131362060;
    public static final int com_facebook_smart_instructions_0 = 2131362061;
    public static final int com_facebook_smart_instructions_or = 2131362062;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131362063;
    public static final int com_facebook_tooltip_bubble_view_text_body = 2131362064;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131362065;
    public static final int confirm_button = 2131362066;
    public static final int confirmation_code = 2131362067;
    public static final int constraint = 2131362068;
    public static final int container = 2131362069;
    public static final int content = 2131362070;
    public static final int contentPanel = 2131362071;
    public static final int continuousVelocity = 2131362072;
    public static final int controls_shadow = 2131362073;
    public static final int controls_wrapper = 2131362074;
    public static final int coordinator = 2131362075;
    public static final int cos = 2131362076;
    public static final int crystal_image = 2131362080;
    public static final int currentState = 2131362092;
    public static final int custom = 2131362094;
    public static final int customPanel = 2131362095;
    public static final int cut = 2131362096;
    public static final int date_picker_actions = 2131362097;
    public static final int decelerate = 2131362098;
    public static final int decelerateAndComplete = 2131362099;
    public static final int decor_content_parent = 2131362100;
    public static final int default_activity_button = 2131362101;
    public static final int deltaRelative = 2131362105;
    public static final int design_bottom_sheet = 2131362107;
    public static final int design_menu_item_action_area = 2131362108;
    public static final int design_menu_item_action_area_stub = 2131362109;
    public static final int design_menu_item_text = 2131362110;
    public static final int design_navigation_view = 2131362111;
    public static final int dialog_button = 2131362112;
    public static final int dialog_clock_sign_iv_bg = 2131362113;
    public static final int dialog_dismiss = 2131362114;
    /**
     * The eight dialog_permission_layout names take 2131362116 to 2131362123 in one run. The
     * _layout_ names (below, bg, content, root) come before the _tv_ names (cancel, content, ok,
     * title), because 'l' is less than 't'.
     */
    public static final int dialog_permission_layout_layout_below = 2131362116;
    public static final int dialog_permission_layout_layout_bg = 2131362117;
    public static final int dialog_permission_layout_layout_content = 2131362118;
    public static final int dialog_permission_layout_layout_root = 2131362119;
    public static final int dialog_permission_layout_tv_cancel = 2131362120;
    public static final int dialog_permission_layout_tv_content = 2131362121;
    public static final int dialog_permission_layout_tv_ok = 2131362122;
    public static final int dialog_permission_layout_tv_title = 2131362123;
    public static final int dialog_title = 2131362124;
    public static final int dialog_title_text = 2131362125;
    public static final int display_always = 2131362132;
    public static final int dividerPhone = 2131362133;
    /**
     * The eight drag names fill 2131362134 to 2131362141 in the order Anticlockwise, Clockwise,
     * Down, End, Left, Right, Start, Up. That is plain capital-letter order, so adding a new dragX
     * name between them would shift every later value.
     */
    public static final int dragAnticlockwise = 2131362134;
    public static final int dragClockwise = 2131362135;
    public static final int dragDown = 2131362136;
    public static final int dragEnd = 2131362137;
    public static final int dragLeft = 2131362138;
    public static final int dragRight = 2131362139;
    public static final int dragStart = 2131362140;
    public static final int dragUp = 2131362141;
    public static final int dropdown_menu = 2131362142;
    public static final int easeIn = 2131362143;
    public static final int easeInOut = 2131362144;
    public static final int easeOut = 2131362145;
    public static final int east = 2131362146;
    /**
     * editNewPwd, editOldPwd, editPhoneNumber and editPwd are consecutive (149 to 152).
     * edit_dialog_content comes after them at 154 because '_' is greater than any capital letter.
     */
    public static final int editNewPwd = 2131362149;
    public static final int editOldPwd = 2131362150;
    public static final int editPhoneNumber = 2131362151;
    public static final int editPwd = 2131362152;
    public static final int edit_dialog_content = 2131362154;
    public static final int edit_query = 2131362155;
    public static final int emptyOrErrorContainer = 2131362159;
    public static final int end = 2131362161;
    public static final int end_padder = 2131362162;
    public static final int errorText = 2131362165;
    public static final int expand_activities_button = 2131362172;
    public static final int expanded_menu = 2131362173;
    public static final int fade = 2131362175;
    public static final int fill = 2131362178;
    public static final int filled = 2131362181;
    public static final int fixed = 2131362184;
    /**
     * flItem2 is 2131362193 and flex_end is 2131362220, 27 higher. flItem comes before flex
     * because 'I' (73) is less than 'e' (101). Between the two there are unnamed values, not names
     * in another order.
     */
    public static final int flCheckFacebook = 2131362188;
    public static final int flDialogCustom = 2131362189;
    public static final int flItem1 = 2131362192;
    public static final int flItem2 = 2131362193;
    public static final int flex_end = 2131362220;
    public static final int flex_start = 2131362221;
    public static final int flip = 2131362222;
    public static final int floating = 2131362223;
    public static final int forever = 2131362224;
    public static final int fragment_container_view_tag = 2131362227;
    public static final int frost = 2131362231;
    public static final int ghost_view = 2131362232;
    public static final int ghost_view_holder = 2131362233;
    public static final int glide_custom_view_target_tag = 2131362236;
    public static final int gone = 2131362240;
    public static final int groupPBar = 2131362244;
    public static final int group_divider = 2131362246;
    public static final int header_me = 2131362252;
    public static final int header_user = 2131362253;
    public static final int home = 2131362255;
    public static final int honorRequest = 2131362257;
    public static final int horizontal_only = 2131362258;
    public static final int icon = 2131362260;
    public static final int icon_group = 2131362261;
    public static final int id_recycler = 2131362262;
    public static final int ignore = 2131362267;
    public static final int ignoreRequest = 2131362268;
    public static final int image = 2131362269;
    public static final int imageView = 2131362270;
    public static final int image_orientation = 2131362271;
    public static final int image_view_crop = 2131362273;
    public static final int image_view_logo = 2131362274;
    public static final int image_view_state_aspect_ratio = 2131362275;
    public static final int image_view_state_rotate = 2131362276;
    public static final int image_view_state_scale = 2131362277;
    public static final int immediateStop = 2131362278;
    /**
     * The eight include_title names fill 2131362280 to 2131362287 in one run. Here _layout_ comes
     * before _tv_, which comes before _view_, by their first character after "include_title_".
     */
    public static final int include_title_layout_middle = 2131362280;
    public static final int include_title_layout_title = 2131362281;
    public static final int include_title_tv_left = 2131362282;
    public static final int include_title_tv_middle_bottom = 2131362283;
    public static final int include_title_tv_middle_top = 2131362284;
    public static final int include_title_tv_name = 2131362285;
    public static final int include_title_tv_right = 2131362286;
    public static final int include_title_view_line_bottom = 2131362287;
    public static final int included = 2131362288;
    public static final int indicator_container = 2131362289;
    public static final int info = 2131362290;
    public static final int inline = 2131362291;
    public static final int invisible = 2131362293;
    public static final int italic = 2131362295;
    public static final int item2divider = 2131362296;
    public static final int itemGiftPopWindow = 2131362300;
    public static final int item_private_chat_gift_bottom_line = 2131362313;
    public static final int item_private_chat_gift_left_line = 2131362314;
    public static final int item_private_chat_gift_right_line = 2131362315;
    public static final int item_private_chat_gift_tag_iv = 2131362316;
    public static final int item_private_chat_gift_top_line = 2131362317;
    public static final int item_search_user_layout = 2131362319;
    public static final int item_touch_helper_previous_elevation = 2131362321;
    public static final int item_web_action_browsers = 2131362322;
    public static final int item_web_action_refresh = 2131362323;
    /**
     * All camel-case iv names, from ivAccountIcon (2131362324) to ivUpgradeHeader (2131362438),
     * come before iv_act_start_logo (2131362451). This is because every capital letter sorts below
     * '_'.
     */
    public static final int ivAccountIcon = 2131362324;
    public static final int ivClear = 2131362345;
    public static final int ivCountryFlag = 2131362350;
    public static final int ivDialogClose = 2131362354;
    public static final int ivDownload = 2131362356;
    public static final int ivEmojiDelete = 2131362362;
    public static final int ivFacebook = 2131362366;
    public static final int ivFbArrow = 2131362367;
    public static final int ivItem1Arrow = 2131362376;
    public static final int ivItem2Arrow = 2131362377;
    public static final int ivLoading = 2131362381;
    public static final int ivLogo = 2131362382;
    public static final int ivPageStatus = 2131362398;
    public static final int ivPhoneArrow = 2131362400;
    public static final int ivRegionCurrent = 2131362406;
    public static final int ivRight = 2131362407;
    public static final int ivUpgradeClose = 2131362437;
    public static final int ivUpgradeHeader = 2131362438;
    public static final int iv_act_start_logo = 2131362451;
    public static final int iv_aristocracy = 2131362454;
    public static final int iv_clear_dialog_edit = 2131362466;
    public static final int iv_country_flag = 2131362467;
    public static final int iv_crown = 2131362468;
    public static final int iv_currency = 2131362469;
    public static final int iv_dot = 2131362472;
    public static final int iv_face = 2131362473;
    /**
     * iv_get1 through iv_get7 are consecutive, 2131362476 to 2131362482, so iv_getN equals iv_get1
     * + N - 1 in this table. Worked case: iv_get5 = 2131362476 + 4 = 2131362480. With single-digit
     * suffixes the string order and the numeric order agree.
     */
    public static final int iv_get1 = 2131362476;
    public static final int iv_get2 = 2131362477;
    public static final int iv_get3 = 2131362478;
    public static final int iv_get4 = 2131362479;
    public static final int iv_get5 = 2131362480;
    public static final int iv_get6 = 2131362481;
    public static final int iv_get7 = 2131362482;
    public static final int iv_gift_recharge_go = 2131362483;
    public static final int iv_icon_task = 2131362487;
    public static final int iv_in_room = 2131362488;
    public static final int iv_language_selected = 2131362490;
    /**
     * iv_num_1 to iv_num_3 (496 to 498) come before iv_num_icon (499) because digits sort below
     * lowercase letters.
     */
    public static final int iv_num_1 = 2131362496;
    public static final int iv_num_2 = 2131362497;
    public static final int iv_num_3 = 2131362498;
    public static final int iv_num_icon = 2131362499;
    public static final int iv_offical_user = 2131362500;
    public static final int iv_photo = 2131362502;
    public static final int iv_search_user_head = 2131362507;
    public static final int iv_search_user_sex = 2131362508;
    public static final int iv_search_user_vip = 2131362509;
    public static final int iv_sex = 2131362511;
    public static final int iv_video = 2131362514;
    public static final int jumpToEnd = 2131362516;
    public static final int jumpToStart = 2131362517;
    public static final int labeled = 2131362518;
    public static final int large = 2131362519;
    public static final int largeLabel = 2131362520;
    public static final int layout = 2131362521;
    /**
     * layout_all_image (525) and its nine suffixed names run to 534 without a gap. Inside the run,
     * _iv (527) comes before _iv_add (528) and _iv_covering (529) as their prefix.
     */
    public static final int layout_all_image = 2131362525;
    public static final int layout_all_image_bg = 2131362526;
    public static final int layout_all_image_iv = 2131362527;
    public static final int layout_all_image_iv_add = 2131362528;
    public static final int layout_all_image_iv_covering = 2131362529;
    public static final int layout_all_image_layout = 2131362530;
    public static final int layout_all_image_layout_select = 2131362531;
    public static final int layout_all_image_name = 2131362532;
    public static final int layout_all_image_tv_gif = 2131362533;
    public static final int layout_all_image_tv_select = 2131362534;
    public static final int layout_aspect_ratio = 2131362535;
    public static final int layout_common_tool_bar = 2131362536;
    public static final int layout_image_file = 2131362537;
    public static final int layout_image_file_iv = 2131362538;
    public static final int layout_image_file_name_tv = 2131362539;
    public static final int layout_image_right_iv = 2131362540;
    public static final int layout_rotate_wheel = 2131362541;
    public static final int layout_scale_wheel = 2131362542;
    public static final int layout_show_image_load = 2131362543;
    public static final int layout_show_image_load_layout = 2131362544;
    public static final int layout_show_image_load_pic_iv = 2131362545;
    public static final int layout_show_image_select = 2131362546;
    public static final int layout_show_image_select_layout = 2131362547;
    public static final int layout_show_image_select_pic_iv = 2131362548;
    public static final int layout_show_image_select_tv_info = 2131362549;
    public static final int layout_show_image_select_tv_select = 2131362550;
    public static final int layout_show_image_url = 2131362551;
    public static final int layout_show_image_url_layout = 2131362552;
    /**
     * layout_show_image_url_more (553) falls between layout_show_image_url_layout (552) and
     * layout_show_image_url_pic_iv (561), because 'l' < 'm' < 'p'. The whole _more group takes 553
     * to 560, which places the _url_pic_ and _url_progress names after it.
     */
    public static final int layout_show_image_url_more = 2131362553;
    public static final int layout_show_image_url_more_layout = 2131362554;
    public static final int layout_show_image_url_more_pic_bg = 2131362555;
    public static final int layout_show_image_url_more_pic_info = 2131362556;
    public static final int layout_show_image_url_more_pic_iv = 2131362557;
    public static final int layout_show_image_url_more_pic_iv_err = 2131362558;
    public static final int layout_show_image_url_more_pic_small = 2131362559;
    public static final int layout_show_image_url_more_progress = 2131362560;
    public static final int layout_show_image_url_pic_iv = 2131362561;
    public static final int layout_show_image_url_pic_iv_err = 2131362562;
    public static final int layout_show_image_url_progress = 2131362563;
    public static final int layout_toast_title_style_content = 2131362564;
    public static final int layout_toast_title_style_title = 2131362565;
    /**
     * The eight layout_update_app names fill 2131362566 to 2131362573, sorted by their suffix:
     * close, layout_bg, progressBar, title, tv_cancle, tv_update, version_code, version_message.
     */
    public static final int layout_update_app_close = 2131362566;
    public static final int layout_update_app_layout_bg = 2131362567;
    public static final int layout_update_app_progressBar = 2131362568;
    public static final int layout_update_app_title = 2131362569;
    public static final int layout_update_app_tv_cancle = 2131362570;
    public static final int layout_update_app_tv_update = 2131362571;
    public static final int layout_update_app_version_code = 2131362572;
    public static final int layout_update_app_version_message = 2131362573;
    public static final int left = 2131362574;
    public static final int left_msg_textview = 2131362578;
    public static final int line = 2131362584;
    public static final int line1 = 2131362585;
    public static final int line3 = 2131362587;
    /**
     * line (584), line1 (585), line3 (587) and line_0 (591) show the order: bare prefix, then
     * digits, then '_'. line_0 has the smallest digit but still comes last, because '_' (95) is
     * greater than '3' (51).
     */
    public static final int line_0 = 2131362591;
    public static final int linear = 2131362592;
    public static final int listMode = 2131362594;
    public static final int list_item = 2131362595;
    public static final int llBadge = 2131362600;
    public static final int llCoin = 2131362604;
    public static final int llCrystal = 2131362607;
    public static final int llDialogBottomLayout = 2131362608;
    public static final int llFans = 2131362616;
    public static final int llFriends = 2131362619;
    public static final int llLevel = 2131362623;
    public static final int llRegionCurrent = 2131362633;
    /**
     * The llSelectReason names run 1, 10, 11, 12, 3 to 9 (there is no 2), over 2131362644 to
     * 2131362654. The suffix cannot be used as an offset. Worked case: llSelectReason3 is
     * llSelectReason1 + 4 = 2131362648, and llSelectReason9 is llSelectReason1 + 10 = 2131362654.
     */
    public static final int llSelectReason1 = 2131362644;
    public static final int llSelectReason10 = 2131362645;
    public static final int llSelectReason11 = 2131362646;
    public static final int llSelectReason12 = 2131362647;
    public static final int llSelectReason3 = 2131362648;
    public static final int llSelectReason4 = 2131362649;
    public static final int llSelectReason5 = 2131362650;
    public static final int llSelectReason6 = 2131362651;
    public static final int llSelectReason7 = 2131362652;
    public static final int llSelectReason8 = 2131362653;
    public static final int llSelectReason9 = 2131362654;
    public static final int llTop = 2131362656;
    public static final int ll_center_layout = 2131362663;
    public static final int ll_country_item = 2131362664;
    public static final int ll_dialog_edit = 2131362666;
    public static final int ll_gift_page_indicator = 2131362668;
    public static final int ll_item = 2131362669;
    public static final int ll_name_wrapper = 2131362675;
    public static final int ll_not_network = 2131362676;
    public static final int ll_signin_info = 2131362684;
    public static final int load_more_load_complete_view = 2131362686;
    public static final int load_more_load_end_view = 2131362687;
    public static final int load_more_load_fail_view = 2131362688;
    public static final int load_more_loading_view = 2131362689;
    public static final int loading_progress = 2131362690;
    public static final int loading_text = 2131362691;
    public static final int loginRoot = 2131362707;
    public static final int masked = 2131362711;
    public static final int match_constraint = 2131362712;
    public static final int match_parent = 2131362713;
    /**
     * The thirty mdtp_ names fill 2131362714 to 2131362743 without a gap. Because they are ordered
     * by name, not by screen position, mdtp_hours (727) and mdtp_seconds (735) are not evenly
     * spaced from mdtp_minutes (728).
     */
    public static final int mdtp_am_label = 2131362714;
    public static final int mdtp_ampm_layout = 2131362715;
    public static final int mdtp_animator = 2131362716;
    public static final int mdtp_cancel = 2131362717;
    public static final int mdtp_center_view = 2131362718;
    public static final int mdtp_date_picker_day = 2131362719;
    public static final int mdtp_date_picker_header = 2131362720;
    public static final int mdtp_date_picker_month = 2131362721;
    public static final int mdtp_date_picker_month_and_day = 2131362722;
    public static final int mdtp_date_picker_year = 2131362723;
    public static final int mdtp_day_picker_selected_date_layout = 2131362724;
    public static final int mdtp_done_background = 2131362725;
    public static final int mdtp_hour_space = 2131362726;
    public static final int mdtp_hours = 2131362727;
    public static final int mdtp_minutes = 2131362728;
    public static final int mdtp_minutes_space = 2131362729;
    public static final int mdtp_month_text_view = 2131362730;
    public static final int mdtp_next_month_arrow = 2131362731;
    public static final int mdtp_ok = 2131362732;
    public static final int mdtp_pm_label = 2131362733;
    public static final int mdtp_previous_month_arrow = 2131362734;
    public static final int mdtp_seconds = 2131362735;
    public static final int mdtp_seconds_space = 2131362736;
    public static final int mdtp_separator = 2131362737;
    public static final int mdtp_separator_seconds = 2131362738;
    public static final int mdtp_time_display = 2131362739;
    public static final int mdtp_time_display_background = 2131362740;
    public static final int mdtp_time_picker = 2131362741;
    public static final int mdtp_time_picker_dialog = 2131362742;
    public static final int mdtp_time_picker_header = 2131362743;
    public static final int media_actions = 2131362745;
    public static final int menu_crop = 2131362747;
    public static final int menu_loader = 2131362748;
    public static final int menu_web = 2131362749;
    public static final int message = 2131362750;
    public static final int middle = 2131362751;
    public static final int mini = 2131362752;
    public static final int month_grid = 2131362753;
    public static final int month_navigation_bar = 2131362754;
    public static final int month_navigation_fragment_toggle = 2131362755;
    public static final int month_navigation_next = 2131362756;
    public static final int month_navigation_previous = 2131362757;
    public static final int month_title = 2131362758;
    public static final int more_task_text_view = 2131362759;
    public static final int motion_base = 2131362760;
    /**
     * The mtrl_ names take 21 consecutive values, 2131362766 to 2131362786: eight mtrl_calendar_
     * names, then mtrl_card_, mtrl_child_, mtrl_internal_, mtrl_motion_, then nine mtrl_picker_
     * names. The groups meet with no gaps between them.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362766;
    public static final int mtrl_calendar_days_of_week = 2131362767;
    public static final int mtrl_calendar_frame = 2131362768;
    public static final int mtrl_calendar_main_pane = 2131362769;
    public static final int mtrl_calendar_months = 2131362770;
    public static final int mtrl_calendar_selection_frame = 2131362771;
    public static final int mtrl_calendar_text_input_frame = 2131362772;
    public static final int mtrl_calendar_year_selector_frame = 2131362773;
    public static final int mtrl_card_checked_layer_id = 2131362774;
    public static final int mtrl_child_content_container = 2131362775;
    public static final int mtrl_internal_children_alpha_tag = 2131362776;
    public static final int mtrl_motion_snapshot_view = 2131362777;
    public static final int mtrl_picker_fullscreen = 2131362778;
    public static final int mtrl_picker_header = 2131362779;
    public static final int mtrl_picker_header_selection_text = 2131362780;
    public static final int mtrl_picker_header_title_and_selection = 2131362781;
    public static final int mtrl_picker_header_toggle = 2131362782;
    public static final int mtrl_picker_text_input_date = 2131362783;
    public static final int mtrl_picker_text_input_range_end = 2131362784;
    public static final int mtrl_picker_text_input_range_start = 2131362785;
    public static final int mtrl_picker_title_text = 2131362786;
    public static final int multiply = 2131362787;
    public static final int navigation_header_container = 2131362788;
    public static final int neverCompleteToEnd = 2131362790;
    public static final int neverCompleteToStart = 2131362791;
    public static final int never_display = 2131362792;
    public static final int niv_gift_item = 2131362797;
    public static final int noState = 2131362802;
    public static final int none = 2131362803;
    public static final int normal = 2131362804;
    public static final int north = 2131362805;
    public static final int notification_background = 2131362806;
    public static final int notification_main_column = 2131362807;
    public static final int notification_main_column_container = 2131362808;
    public static final int nowrap = 2131362809;
    /**
     * off is 2131362810 and on is 2131362826, sixteen apart, so 811 to 825 have no name in this
     * table. Between them by name, "off" comes before "on" because 'f' is less than 'n'.
     */
    public static final int off = 2131362810;
    public static final int on = 2131362826;
    public static final int open_graph = 2131362830;
    public static final int outline = 2131362831;
    public static final int overshoot = 2131362832;
    /**
     * The four pBar names (834 to 837) come before packed (838) because 'B' (66) is less than 'a'
     * (97) at the second character.
     */
    public static final int pBarDownloadProgress = 2131362834;
    public static final int pBarLoading = 2131362835;
    public static final int pBarSending = 2131362836;
    public static final int pBarWeb = 2131362837;
    public static final int packed = 2131362838;
    public static final int page = 2131362839;
    public static final int pager = 2131362840;
    public static final int parallax = 2131362842;
    public static final int parent = 2131362843;
    public static final int parentPanel = 2131362844;
    public static final int parentRelative = 2131362845;
    public static final int parent_matrix = 2131362846;
    public static final int password_toggle = 2131362847;
    public static final int path = 2131362848;
    public static final int pathRelative = 2131362849;
    public static final int percent = 2131362852;
    public static final int photoHolderView = 2131362853;
    public static final int photoViewContainer = 2131362854;
    public static final int pin = 2131362855;
    public static final int position = 2131362859;
    public static final int postLayout = 2131362860;
    public static final int previewRoot = 2131362861;
    public static final int progressBar = 2131362863;
    public static final int progress_bar = 2131362864;
    public static final int progress_circular = 2131362865;
    public static final int progress_horizontal = 2131362866;
    public static final int radio = 2131362868;
    public static final int rbDownload = 2131362870;
    public static final int rbStore = 2131362875;
    public static final int rectangles = 2131362881;
    public static final int report_drawn = 2131362903;
    public static final int reverseSawtooth = 2131362905;
    public static final int rg_upgrade_style = 2131362906;
    public static final int right = 2131362907;
    public static final int right_icon = 2131362910;
    public static final int right_msg_text_layout = 2131362912;
    public static final int right_msg_textview = 2131362913;
    public static final int right_side = 2131362914;
    public static final int rl_anim = 2131362923;
    public static final int rl_head = 2131362926;
    /**
     * rl_signin_1 through rl_signin_7 are consecutive, 2131362933 to 2131362939, so rl_signin_N
     * equals rl_signin_1 + N - 1. rl_task_layout (940) follows because 's' is less than 't' after
     * "rl_".
     */
    public static final int rl_signin_1 = 2131362933;
    public static final int rl_signin_2 = 2131362934;
    public static final int rl_signin_3 = 2131362935;
    public static final int rl_signin_4 = 2131362936;
    public static final int rl_signin_5 = 2131362937;
    public static final int rl_signin_6 = 2131362938;
    public static final int rl_signin_7 = 2131362939;
    public static final int rl_task_layout = 2131362940;
    public static final int room_identity_dialog_dismiss = 2131362958;
    public static final int rotate_scroll_wheel = 2131362966;
    public static final int rounded = 2131362967;
    public static final int row = 2131362968;
    public static final int row_index_key = 2131362969;
    public static final int row_reverse = 2131362970;
    /**
     * rvChangeRegion is 2131362998 and rvCountry is 2131363001, three apart, with 2131362999 and
     * 2131363000 unnamed. The values simply cross the thousands digit there; nothing else changes
     * in how they grow.
     */
    public static final int rvChangeRegion = 2131362998;
    public static final int rvCountry = 2131363001;
    public static final int rv_gift = 2131363028;
    public static final int rv_task = 2131363036;
    public static final int save_non_transition_alpha = 2131363040;
    public static final int save_overlay_view = 2131363041;
    public static final int sawtooth = 2131363042;
    public static final int scale = 2131363044;
    public static final int scale_scroll_wheel = 2131363045;
    public static final int screen = 2131363046;
    public static final int scroll = 2131363047;
    public static final int scrollIndicatorDown = 2131363048;
    public static final int scrollIndicatorUp = 2131363049;
    /**
     * scrollView (050) comes before scroll_view (051), and progressBar (863) comes before
     * progress_bar (864), because 'V' and 'B' sort below '_'. So two names that differ only in
     * camel case against an underscore get adjacent but different values.
     */
    public static final int scrollView = 2131363050;
    public static final int scroll_view = 2131363051;
    public static final int scrollable = 2131363052;
    public static final int sdv_header_circle = 2131363055;
    public static final int sdv_medal1 = 2131363056;
    public static final int sdv_medal2 = 2131363057;
    public static final int sdv_medal3 = 2131363058;
    /**
     * The ten search_ names fill 2131363060 to 2131363069, sorted from search_badge to
     * search_voice_btn. Just before them, sdv_medal1 to sdv_medal3 (056 to 058) follow the same
     * rule of N minus 1 added to the first.
     */
    public static final int search_badge = 2131363060;
    public static final int search_bar = 2131363061;
    public static final int search_button = 2131363062;
    public static final int search_close_btn = 2131363063;
    public static final int search_edit_frame = 2131363064;
    public static final int search_go_btn = 2131363065;
    public static final int search_mag_icon = 2131363066;
    public static final int search_plate = 2131363067;
    public static final int search_src_text = 2131363068;
    public static final int search_voice_btn = 2131363069;
    public static final int selectRadioGroup = 2131363071;
    public static final int select_dialog_listview = 2131363072;
    public static final int selected = 2131363073;
    public static final int send_fail_msg = 2131363074;
    public static final int sharedValueSet = 2131363076;
    public static final int sharedValueUnset = 2131363077;
    public static final int shortcut = 2131363078;
    public static final int sin = 2131363082;
    public static final int skipped = 2131363084;
    public static final int slide = 2131363085;
    public static final int small = 2131363087;
    public static final int smallLabel = 2131363088;
    public static final int snackbar_action = 2131363089;
    public static final int snackbar_text = 2131363090;
    public static final int south = 2131363093;
    public static final int space_around = 2131363096;
    public static final int space_between = 2131363097;
    public static final int space_evenly = 2131363098;
    public static final int spacer = 2131363100;
    public static final int special_effects_controller_view_tag = 2131363101;
    public static final int spinner_item_list = 2131363102;
    public static final int spline = 2131363103;
    public static final int split_action_bar = 2131363104;
    public static final int spread = 2131363105;
    public static final int spread_inside = 2131363106;
    public static final int spring = 2131363107;
    public static final int square = 2131363108;
    public static final int src_atop = 2131363109;
    public static final int src_in = 2131363110;
    public static final int src_over = 2131363111;
    public static final int standard = 2131363113;
    public static final int start = 2131363114;
    public static final int startHorizontal = 2131363115;
    public static final int startVertical = 2131363116;
    /**
     * The eleven state_ names fill 2131363117 to 2131363127. state_touch_drag comes before
     * state_touch_scale because 'd' is less than 's' after the shared prefix.
     */
    public static final int state_aspect_ratio = 2131363117;
    public static final int state_current = 2131363118;
    public static final int state_default = 2131363119;
    public static final int state_exit = 2131363120;
    public static final int state_origin = 2131363121;
    public static final int state_rotate = 2131363122;
    public static final int state_scale = 2131363123;
    public static final int state_temp = 2131363124;
    public static final int state_thumb = 2131363125;
    public static final int state_touch_drag = 2131363126;
    public static final int state_touch_scale = 2131363127;
    public static final int staticLayout = 2131363128;
    public static final int staticPostLayout = 2131363129;
    public static final int status_bar_latest_event_content = 2131363130;
    public static final int stop = 2131363131;
    public static final int stretch = 2131363133;
    public static final int submenuarrow = 2131363134;
    public static final int submit_area = 2131363135;
    public static final int svContent = 2131363138;
    public static final int tabMode = 2131363152;
    /**
     * The fifteen tag_ names take 2131363158 to 2131363172 in one run. tag_item (162) comes before
     * tag_item_relative (163) as its prefix, and tag_on_apply_window_listener (164) follows
     * because 'i' is less than 'o'.
     */
    public static final int tag_accessibility_actions = 2131363158;
    public static final int tag_accessibility_clickable_spans = 2131363159;
    public static final int tag_accessibility_heading = 2131363160;
    public static final int tag_accessibility_pane_title = 2131363161;
    public static final int tag_item = 2131363162;
    public static final int tag_item_relative = 2131363163;
    public static final int tag_on_apply_window_listener = 2131363164;
    public static final int tag_on_receive_content_listener = 2131363165;
    public static final int tag_on_receive_content_mime_types = 2131363166;
    public static final int tag_screen_reader_focusable = 2131363167;
    public static final int tag_state_description = 2131363168;
    public static final int tag_transition_group = 2131363169;
    public static final int tag_unhandled_key_event_manager = 2131363170;
    public static final int tag_unhandled_key_listeners = 2131363171;
    public static final int tag_window_insets_animation_callback = 2131363172;
    public static final int test_checkbox_android_button_tint = 2131363177;
    public static final int test_checkbox_app_button_tint = 2131363178;
    public static final int test_radiobutton_android_button_tint = 2131363179;
    public static final int test_radiobutton_app_button_tint = 2131363180;
    public static final int text = 2131363181;
    public static final int text2 = 2131363182;
    public static final int textSpacerNoButtons = 2131363184;
    public static final int textSpacerNoTitle = 2131363185;
    public static final int text_input_end_icon = 2131363187;
    public static final int text_input_start_icon = 2131363188;
    public static final int text_view_crop = 2131363189;
    public static final int text_view_rotate = 2131363190;
    public static final int text_view_scale = 2131363191;
    public static final int textinput_counter = 2131363192;
    public static final int textinput_error = 2131363193;
    public static final int textinput_helper_text = 2131363194;
    public static final int textinput_placeholder = 2131363195;
    public static final int textinput_prefix_text = 2131363196;
    public static final int textinput_suffix_text = 2131363197;
    public static final int time = 2131363199;
    public static final int tips_bubble_content = 2131363200;
    public static final int tips_bubble_triangle_downward = 2131363201;
    public static final int tips_bubble_triangle_upward = 2131363202;
    /**
     * title (203), titleDividerNoCustom (205), title_container (206) and title_template (207)
     * again show prefix, then capital, then '_'. Likewise tool_bar (213) comes before toolbar
     * (214), since '_' (95) is less than 'b' (98).
     */
    public static final int title = 2131363203;
    public static final int titleDividerNoCustom = 2131363205;
    public static final int title_container = 2131363206;
    public static final int title_template = 2131363207;
    public static final int tool_bar = 2131363213;
    public static final int toolbar = 2131363214;
    public static final int toolbar_title = 2131363216;
    public static final int top = 2131363217;
    public static final int topPanel = 2131363218;
    public static final int touch_outside = 2131363220;
    public static final int transition_current_scene = 2131363223;
    public static final int transition_layout_save = 2131363224;
    public static final int transition_position = 2131363225;
    public static final int transition_scene_layoutid_cache = 2131363226;
    public static final int transition_transform = 2131363227;
    public static final int triangle = 2131363228;
    /**
     * The camel-case tv names run from tvAccountContent (2131363229) to tvVerification
     * (2131363475). The first underscore name, tv_bonus_task, is 2131363485. Inside the camel-case
     * group, tvDeletePromptContent1 to 4 are consecutive (279 to 282).
     */
    public static final int tvAccountContent = 2131363229;
    public static final int tvBadge = 2131363238;
    public static final int tvCoin = 2131363261;
    public static final int tvConfirmDelete = 2131363263;
    public static final int tvCountry = 2131363270;
    public static final int tvCountryCode = 2131363271;
    public static final int tvCrystal = 2131363272;
    public static final int tvDeleteAccount = 2131363276;
    public static final int tvDeleteAccountNext = 2131363277;
    public static final int tvDeletePrompt = 2131363278;
    public static final int tvDeletePromptContent1 = 2131363279;
    public static final int tvDeletePromptContent2 = 2131363280;
    public static final int tvDeletePromptContent3 = 2131363281;
    public static final int tvDeletePromptContent4 = 2131363282;
    public static final int tvDeleteTitle = 2131363283;
    public static final int tvDialogConfirm = 2131363284;
    public static final int tvDialogContent = 2131363285;
    public static final int tvDialogRefuse = 2131363286;
    public static final int tvDialogTitle = 2131363287;
    public static final int tvDownloadProgress = 2131363288;
    public static final int tvFacebook = 2131363301;
    public static final int tvFacebookName = 2131363302;
    public static final int tvFans = 2131363303;
    public static final int tvFbName = 2131363304;
    public static final int tvFeedback = 2131363305;
    public static final int tvForgetPwd = 2131363308;
    public static final int tvFriends = 2131363311;
    public static final int tvItem1Extra = 2131363329;
    public static final int tvItem1Name = 2131363330;
    public static final int tvItem2Name = 2131363331;
    public static final int tvItemTitle = 2131363337;
    public static final int tvLevel = 2131363340;
    public static final int tvLoadComplete = 2131363341;
    public static final int tvLoadFailed = 2131363342;
    public static final int tvLoading = 2131363343;
    public static final int tvLocation = 2131363344;
    public static final int tvPageStatus = 2131363367;
    public static final int tvPhone = 2131363368;
    public static final int tvPhoneNumber = 2131363369;
    public static final int tvRegionCurrent = 2131363383;
    public static final int tvRegister = 2131363384;
    public static final int tvResendCode = 2131363386;
    public static final int tvRight = 2131363387;
    public static final int tvSaveImg = 2131363419;
    public static final int tvTermsService = 2131363439;
    public static final int tvTip = 2131363443;
    public static final int tvTips = 2131363444;
    public static final int tvTitle = 2131363445;
    public static final int tvUpgrade = 2131363460;
    public static final int tvUpgradeTips = 2131363461;
    public static final int tvUpgradeTitle = 2131363462;
    public static final int tvUpgradeVersion = 2131363463;
    public static final int tvVerification = 2131363475;
    /**
     * The tv_ names, from tv_bonus_task (485) to tv_title (564), form the last group with a shared
     * prefix of this kind. Their values climb but are not consecutive; for example, tv_name_task
     * (519) and tv_not_net (522) leave 520 and 521 unnamed.
     */
    public static final int tv_bonus_task = 2131363485;
    public static final int tv_bonus_task_anim = 2131363486;
    public static final int tv_code = 2131363492;
    public static final int tv_country = 2131363493;
    public static final int tv_delete_friend_request = 2131363495;
    public static final int tv_delete_tips = 2131363496;
    public static final int tv_gif = 2131363505;
    public static final int tv_gift_coin_num = 2131363506;
    public static final int tv_gift_coin_recharge = 2131363507;
    public static final int tv_gift_price = 2131363508;
    public static final int tv_info = 2131363510;
    public static final int tv_language = 2131363513;
    public static final int tv_name = 2131363518;
    public static final int tv_name_task = 2131363519;
    public static final int tv_not_net = 2131363522;
    public static final int tv_num = 2131363523;
    public static final int tv_pager_indicator = 2131363525;
    public static final int tv_prompt = 2131363527;
    public static final int tv_ranking = 2131363529;
    public static final int tv_red_point = 2131363530;
    public static final int tv_room_title = 2131363540;
    public static final int tv_save = 2131363543;
    public static final int tv_search_user_id = 2131363546;
    public static final int tv_search_user_name = 2131363547;
    public static final int tv_sign_again = 2131363549;
    public static final int tv_sign_in = 2131363550;
    public static final int tv_sign_num = 2131363551;
    public static final int tv_sign_today = 2131363552;
    public static final int tv_tips_bubble_content = 2131363562;
    public static final int tv_tips_bubble_ok = 2131363563;
    public static final int tv_title = 2131363564;
    public static final int ucrop = 2131363575;
    public static final int ucrop_frame = 2131363576;
    public static final int ucrop_photobox = 2131363577;
    /**
     * unchecked is 2131363600, 23 above ucrop_photobox (577). ucrop, ucrop_frame and
     * ucrop_photobox themselves are consecutive (575 to 577).
     */
    public static final int unchecked = 2131363600;
    public static final int uniform = 2131363601;
    public static final int unknown = 2131363603;
    public static final int unlabeled = 2131363604;
    public static final int up = 2131363606;
    public static final int v_friend_line = 2131363634;
    public static final int vertical_only = 2131363640;
    public static final int view_decoration = 2131363642;
    public static final int view_image_watcher = 2131363643;
    public static final int view_offset_helper = 2131363645;
    public static final int view_overlay = 2131363646;
    public static final int view_transition = 2131363647;
    /**
     * The four view_tree_ names are consecutive, 2131363648 to 2131363651. visible (653) follows,
     * after the unnamed 652.
     */
    public static final int view_tree_lifecycle_owner = 2131363648;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363649;
    public static final int view_tree_saved_state_registry_owner = 2131363650;
    public static final int view_tree_view_model_store_owner = 2131363651;
    public static final int visible = 2131363653;
    public static final int visible_removing_fragment_view_tag = 2131363654;
    /**
     * The camel-case vs names (672 to 684) come before vs_delete_friend (687), as with the other
     * capital-versus-underscore pairs in this table.
     */
    public static final int vsDayTask = 2131363672;
    public static final int vsEmptyOrError = 2131363673;
    public static final int vsLoading = 2131363677;
    public static final int vsSignAnim = 2131363682;
    public static final int vsSignInfo = 2131363683;
    public static final int vsSignNetFailed = 2131363684;
    public static final int vs_delete_friend = 2131363687;
    public static final int webView = 2131363689;
    public static final int west = 2131363690;
    public static final int withinBounds = 2131363692;
    public static final int wrap = 2131363693;
    public static final int wrap_content = 2131363694;
    public static final int wrap_content_constrained = 2131363695;
    public static final int wrap_reverse = 2131363696;
    public static final int wrapper_controls = 2131363697;
    public static final int wrapper_reset_rotate = 2131363698;
    public static final int wrapper_rotate_by_angle = 2131363699;
    public static final int wrapper_states = 2131363700;
    public static final int x_left = 2131363701;
    public static final int x_right = 2131363702;
    /**
     * zero_corner_chip, on the next line, holds the largest value, 2131363706. Integer.MAX_VALUE
     * minus that value is 2147483647 - 2131363706 = 16119941. Adding a small offset to any
     * constant here therefore stays within int range, but an offset above 16119941 added to this
     * one would overflow to a negative number.
     */
    public static final int yl_status_bar = 2131363705;
    public static final int zero_corner_chip = 2131363706;
}
