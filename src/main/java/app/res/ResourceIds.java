/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no
 * instance fields and no mutable state, so other code can only read these values by name. Each
 * value is a hex literal whose upper sixteen bits are 0x7f0a. Read from first to last, each value
 * is strictly larger than the one before it, so no two names share a number. The names also run in
 * ASCII order, with uppercase before lowercase, so sorting the table by name or by value gives the
 * same sequence. Each field is static, final and set from a constant expression, so Java treats it
 * as a compile-time constant and copies the number into every class that reads it.
 */
package app.res;

/**
 * The class is final, so it cannot be subclassed, and every member is static, so an instance would
 * carry no state. No constructor is declared, so Java supplies a public no-argument one. Fields
 * are read as ResourceIds.NAME, and because each is a constant variable it can serve as a case
 * label in a switch over an int. Changing a number here affects other classes only after they are
 * recompiled, because their compiled code holds the copied value rather than a live reference.
 */
public final class ResourceIds {
    /**
     * The smallest value in the table is 0x7f0a0001, which is 2131361793 in decimal: 0x7f0a0000 is
     * 127 × 16777216 + 10 × 65536 = 2131361792, plus one. The top byte 0x7f is below 0x80, so the
     * sign bit is clear and every constant here is a positive int. Plain signed comparisons with <
     * and > therefore order these values the same way as the hex listing.
     */
    public static final int BOTTOM_END                         = 0x7f0a0001;
    public static final int BOTTOM_START                       = 0x7f0a0002;
    /**
     * These four BaseQuickAdapter_ names hold the contiguous values 0x7f0a0003 through 0x7f0a0006.
     * They sort after BOTTOM_START because the second character 'O' (0x4F) comes before 'a' (0x61)
     * in ASCII. That byte-wise rule places every mixed-case name in this table.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0a0003;
    public static final int BaseQuickAdapter_dragging_support    = 0x7f0a0004;
    public static final int BaseQuickAdapter_swiping_support     = 0x7f0a0005;
    public static final int BaseQuickAdapter_viewholder_support  = 0x7f0a0006;
    /**
     * NO_DEBUG is 0x7f0a000a, while the entry just before it is 0x7f0a0006, so 0x7f0a0007 to
     * 0x7f0a0009 belong to no name in this table. Adjacent names therefore do not always hold
     * adjacent numbers. Adding one to a constant reaches its neighbour only where a run has been
     * checked to be unbroken.
     */
    public static final int NO_DEBUG                           = 0x7f0a000a;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS hold the unbroken run 0x7f0a000c to 0x7f0a000e. The
     * value 0x7f0a000b between NO_DEBUG and SHOW_ALL is skipped, and 0x7f0a000f is skipped before
     * TOP_END.
     */
    public static final int SHOW_ALL                           = 0x7f0a000c;
    public static final int SHOW_PATH                          = 0x7f0a000d;
    public static final int SHOW_PROGRESS                      = 0x7f0a000e;
    public static final int TOP_END                            = 0x7f0a0010;
    public static final int TOP_START                          = 0x7f0a0011;
    /**
     * The lowercase names start here at 0x7f0a0012. All of them follow the uppercase-initial names
     * because ASCII puts 'A'–'Z' (0x41–0x5A) below 'a'–'z' (0x61–0x7A).
     */
    public static final int accelerate                         = 0x7f0a0012;
    public static final int accessibility_action_clickable_span = 0x7f0a0013;
    /**
     * The 32 accessibility_custom_action_ names fill 0x7f0a0014 through 0x7f0a0033 with no gap,
     * since 0x33 − 0x14 = 31. They are ordered by the digits as text, not as numbers, so _1 at
     * 0x7f0a0015 is followed by _10 at 0x7f0a0016. The value for index n is therefore not the
     * value for _0 plus n. For example, 0x7f0a0014 + 2 = 0x7f0a0016 is held by _10, not by _2.
     */
    public static final int accessibility_custom_action_0       = 0x7f0a0014;
    public static final int accessibility_custom_action_1       = 0x7f0a0015;
    public static final int accessibility_custom_action_10      = 0x7f0a0016;
    public static final int accessibility_custom_action_11      = 0x7f0a0017;
    public static final int accessibility_custom_action_12       = 0x7f0a0018;
    public static final int accessibility_custom_action_13       = 0x7f0a0019;
    public static final int accessibility_custom_action_14       = 0x7f0a001a;
    public static final int accessibility_custom_action_15       = 0x7f0a001b;
    public static final int accessibility_custom_action_16       = 0x7f0a001c;
    public static final int accessibility_custom_action_17       = 0x7f0a001d;
    public static final int accessibility_custom_action_18       = 0x7f0a001e;
    public static final int accessibility_custom_action_19       = 0x7f0a001f;
    /**
     * _2 sits at 0x7f0a0020, right after _19 at 0x7f0a001f. _20 to _29 then take 0x7f0a0021 to
     * 0x7f0a002a, _3 takes 0x7f0a002b, _30 and _31 take 0x7f0a002c and 0x7f0a002d, and _4 to _9
     * close the run at 0x7f0a002e to 0x7f0a0033. Mapping index 30 to its value, 0x7f0a002c, needs
     * this listing, not arithmetic.
     */
    public static final int accessibility_custom_action_2        = 0x7f0a0020;
    public static final int accessibility_custom_action_20       = 0x7f0a0021;
    public static final int accessibility_custom_action_21       = 0x7f0a0022;
    public static final int accessibility_custom_action_22       = 0x7f0a0023;
    public static final int accessibility_custom_action_23       = 0x7f0a0024;
    public static final int accessibility_custom_action_24       = 0x7f0a0025;
    public static final int accessibility_custom_action_25       = 0x7f0a0026;
    public static final int accessibility_custom_action_26       = 0x7f0a0027;
    public static final int accessibility_custom_action_27       = 0x7f0a0028;
    public static final int accessibility_custom_action_28       = 0x7f0a0029;
    public static final int accessibility_custom_action_29       = 0x7f0a002a;
    public static final int accessibility_custom_action_3        = 0x7f0a002b;
    public static final int accessibility_custom_action_30       = 0x7f0a002c;
    public static final int accessibility_custom_action_31       = 0x7f0a002d;
    public static final int accessibility_custom_action_4        = 0x7f0a002e;
    public static final int accessibility_custom_action_5        = 0x7f0a002f;
    public static final int accessibility_custom_action_6        = 0x7f0a0030;
    public static final int accessibility_custom_action_7        = 0x7f0a0031;
    public static final int accessibility_custom_action_8        = 0x7f0a0032;
    public static final int accessibility_custom_action_9        = 0x7f0a0033;
    /**
     * action0 at 0x7f0a0035 follows 0x7f0a0033; 0x7f0a0034 is skipped. After the shared "action"
     * prefix, the next characters order as '0' (0x30), then 'D' (0x44), then 'U' (0x55), then '_'
     * (0x5F). actionDown comes before actionDownUp because a name that is a prefix of another
     * sorts first.
     */
    public static final int action0                            = 0x7f0a0035;
    public static final int actionDown                         = 0x7f0a0036;
    public static final int actionDownUp                       = 0x7f0a0037;
    public static final int actionUp                           = 0x7f0a0038;
    public static final int action_bar                         = 0x7f0a0039;
    public static final int action_bar_activity_content        = 0x7f0a003a;
    public static final int action_bar_container               = 0x7f0a003b;
    public static final int action_bar_root                    = 0x7f0a003c;
    public static final int action_bar_spinner                 = 0x7f0a003d;
    public static final int action_bar_subtitle                = 0x7f0a003e;
    public static final int action_bar_title                   = 0x7f0a003f;
    /**
     * action_container is 0x7f0a0041, skipping 0x7f0a0040 after action_bar_title at 0x7f0a003f.
     */
    public static final int action_container                   = 0x7f0a0041;
    public static final int action_context_bar                  = 0x7f0a0042;
    public static final int action_divider                     = 0x7f0a0043;
    public static final int action_image                       = 0x7f0a0044;
    public static final int action_menu_divider                = 0x7f0a0045;
    public static final int action_menu_presenter              = 0x7f0a0046;
    public static final int action_mode_bar                    = 0x7f0a0047;
    public static final int action_mode_bar_stub               = 0x7f0a0048;
    public static final int action_mode_close_button            = 0x7f0a0049;
    /**
     * Two values, 0x7f0a004a and 0x7f0a004b, are skipped before this entry at 0x7f0a004c.
     */
    public static final int action_settings_app_loger           = 0x7f0a004c;
    public static final int action_text                        = 0x7f0a004d;
    /**
     * actions at 0x7f0a004e comes after action_text because '_' (0x5F) sorts below 's' (0x73).
     */
    public static final int actions                             = 0x7f0a004e;
    /**
     * The activity_ names begin at 0x7f0a0053, so the four values 0x7f0a004f to 0x7f0a0052 are
     * skipped.
     */
    public static final int activity_albums                    = 0x7f0a0053;
    public static final int activity_albums_listView           = 0x7f0a0054;
    public static final int activity_albums_title_include      = 0x7f0a0055;
    /**
     * The six activity_all_images names fill 0x7f0a0056 to 0x7f0a005b without a gap. The bare
     * prefix name comes first, then _gridView, _listView, _listView_layout, _recyclerView and
     * _title_include. _listView precedes _listView_layout because it is a prefix of it.
     */
    public static final int activity_all_images                 = 0x7f0a0056;
    public static final int activity_all_images_gridView       = 0x7f0a0057;
    public static final int activity_all_images_listView       = 0x7f0a0058;
    public static final int activity_all_images_listView_layout = 0x7f0a0059;
    public static final int activity_all_images_recyclerView   = 0x7f0a005a;
    public static final int activity_all_images_title_include  = 0x7f0a005b;
    public static final int activity_chooser_view_content       = 0x7f0a005c;
    /**
     * The five activity_main_ names from here to the _title entry hold 0x7f0a005d through
     * 0x7f0a0061 consecutively, and the run continues unbroken into the numbered names below.
     */
    public static final int activity_main_apk_update_text      = 0x7f0a005d;
    public static final int activity_main_loger_btn_start      = 0x7f0a005e;
    public static final int activity_main_loger_btn_switch     = 0x7f0a005f;
    public static final int activity_main_loger_listView       = 0x7f0a0060;
    public static final int activity_main_loger_title          = 0x7f0a0061;
    /**
     * The six numbered _bt names hold 0x7f0a0062 to 0x7f0a0067, so the one ending in digit n (1 to
     * 6) holds 0x7f0a0061 + n. For example, bt4 is 0x7f0a0065. The _bt_local name follows at
     * 0x7f0a0068 because '_' (0x5F) sorts above every digit.
     */
    public static final int activity_main_qiniu_bt1            = 0x7f0a0062;
    public static final int activity_main_qiniu_bt2            = 0x7f0a0063;
    public static final int activity_main_qiniu_bt3            = 0x7f0a0064;
    public static final int activity_main_qiniu_bt4            = 0x7f0a0065;
    public static final int activity_main_qiniu_bt5            = 0x7f0a0066;
    public static final int activity_main_qiniu_bt6            = 0x7f0a0067;
    public static final int activity_main_qiniu_bt_local      = 0x7f0a0068;
    public static final int activity_main_qiniu_iv             = 0x7f0a0069;
    public static final int activity_main_qiniu_pb            = 0x7f0a006a;
    public static final int activity_main_qiniu_tv             = 0x7f0a006b;
    /**
     * The seven activity_main_select_picture names hold 0x7f0a006c to 0x7f0a0072 in a single run.
     */
    public static final int activity_main_select_picture       = 0x7f0a006c;
    public static final int activity_main_select_picture_info  = 0x7f0a006d;
    public static final int activity_main_select_picture_iv_image = 0x7f0a006e;
    public static final int activity_main_select_picture_language = 0x7f0a006f;
    public static final int activity_main_select_picture_listView = 0x7f0a0070;
    public static final int activity_main_select_picture_title_include = 0x7f0a0071;
    public static final int activity_main_select_picture_title_layout = 0x7f0a0072;
    /**
     * The fifteen activity_show_images names fill 0x7f0a0073 to 0x7f0a0081, since 0x81 − 0x73 =
     * 14. Within them, _load and its suffixes precede _num, _recyclerView, _title_include and
     * _url. The _url_more group lands between _url and _url_num because "more" sorts before "num".
     */
    public static final int activity_show_images               = 0x7f0a0073;
    public static final int activity_show_images_load          = 0x7f0a0074;
    public static final int activity_show_images_load_title_include = 0x7f0a0075;
    public static final int activity_show_images_load_viewpager = 0x7f0a0076;
    public static final int activity_show_images_num           = 0x7f0a0077;
    public static final int activity_show_images_recyclerView  = 0x7f0a0078;
    public static final int activity_show_images_title_include = 0x7f0a0079;
    public static final int activity_show_images_url           = 0x7f0a007a;
    public static final int activity_show_images_url_more      = 0x7f0a007b;
    public static final int activity_show_images_url_more_download = 0x7f0a007c;
    public static final int activity_show_images_url_more_title_include = 0x7f0a007d;
    public static final int activity_show_images_url_more_viewpager = 0x7f0a007e;
    public static final int activity_show_images_url_num      = 0x7f0a007f;
    public static final int activity_show_images_url_title_include = 0x7f0a0080;
    public static final int activity_show_images_url_viewpager = 0x7f0a0081;
    /**
     * add at 0x7f0a0082 continues directly from 0x7f0a0081, so the run from activity_show_images
     * through alertTitle and aligned (0x7f0a0084) has no gap.
     */
    public static final int add                                = 0x7f0a0082;
    public static final int alertTitle                         = 0x7f0a0083;
    public static final int aligned                           = 0x7f0a0084;
    /**
     * allStates is 0x7f0a0086, skipping 0x7f0a0085. The next entry, animateToEnd at 0x7f0a0088,
     * skips 0x7f0a0087.
     */
    public static final int allStates                         = 0x7f0a0086;
    public static final int animateToEnd                      = 0x7f0a0088;
    public static final int animateToStart                    = 0x7f0a0089;
    public static final int antiClockwise                     = 0x7f0a008a;
    public static final int anticipate                        = 0x7f0a008b;
    public static final int asConfigured                       = 0x7f0a008e;
    public static final int async                              = 0x7f0a008f;
    public static final int auto                               = 0x7f0a0090;
    public static final int autoComplete                       = 0x7f0a0091;
    public static final int autoCompleteToEnd                  = 0x7f0a0092;
    public static final int autoCompleteToStart                = 0x7f0a0093;
    /**
     * The four baseSheet names hold 0x7f0a0097 to 0x7f0a009a, after a gap of three values
     * (0x7f0a0094 to 0x7f0a0096) following autoCompleteToStart. The three baseSheetDialog names
     * precede baseSheetViewStub because 'D' sorts below 'V'.
     */
    public static final int baseSheetDialogClose               = 0x7f0a0097;
    public static final int baseSheetDialogRefresh             = 0x7f0a0098;
    public static final int baseSheetDialogTitle               = 0x7f0a0099;
    public static final int baseSheetViewStub                  = 0x7f0a009a;
    public static final int baseline                           = 0x7f0a009b;
    public static final int bestChoice                         = 0x7f0a009e;
    public static final int blocking                           = 0x7f0a009f;
    public static final int bottom                             = 0x7f0a00a0;
    public static final int bounce                             = 0x7f0a00a2;
    /**
     * The five browser_actions_ names hold 0x7f0a00a7 through 0x7f0a00ab consecutively.
     */
    public static final int browser_actions_header_text         = 0x7f0a00a7;
    public static final int browser_actions_menu_item_icon      = 0x7f0a00a8;
    public static final int browser_actions_menu_item_text      = 0x7f0a00a9;
    public static final int browser_actions_menu_items          = 0x7f0a00aa;
    public static final int browser_actions_menu_view          = 0x7f0a00ab;
    /**
     * The bt_ names come before btnTryAgain because '_' (0x5F) sorts below 'n' (0x6E). bt_cancel,
     * bt_delete and bt_go hold 0x7f0a00b1 to 0x7f0a00b3, but btnTryAgain jumps to 0x7f0a00bf.
     */
    public static final int bt_cancel                          = 0x7f0a00b1;
    public static final int bt_delete                          = 0x7f0a00b2;
    public static final int bt_go                              = 0x7f0a00b3;
    public static final int btnTryAgain                        = 0x7f0a00bf;
    public static final int buttonPanel                       = 0x7f0a00c7;
    public static final int callMeasure                       = 0x7f0a00cd;
    public static final int cancel_action                      = 0x7f0a00ce;
    public static final int cancel_button                      = 0x7f0a00cf;
    public static final int carryVelocity                     = 0x7f0a00d0;
    public static final int center                             = 0x7f0a00d4;
    public static final int chain                             = 0x7f0a00d7;
    public static final int checkbox                           = 0x7f0a00dc;
    public static final int checked                           = 0x7f0a00dd;
    /**
     * chip is 0x7f0a00de and chip1 to chip3 follow at 0x7f0a00df to 0x7f0a00e1, so chipN equals
     * chip + N for N from 1 to 3. chip_group at 0x7f0a00e2 comes last because '_' sorts above the
     * digits.
     */
    public static final int chip                               = 0x7f0a00de;
    public static final int chip1                              = 0x7f0a00df;
    public static final int chip2                              = 0x7f0a00e0;
    public static final int chip3                              = 0x7f0a00e1;
    public static final int chip_group                          = 0x7f0a00e2;
    public static final int chronometer                        = 0x7f0a00e3;
    /**
     * The camel-case cl names (0x7f0a00e8, 0x7f0a00eb) precede the cl_ names because uppercase
     * letters sort below '_'.
     */
    public static final int clDialogBg                         = 0x7f0a00e8;
    public static final int clMiddleTitleWrapper              = 0x7f0a00eb;
    /**
     * cl_medal1 to cl_medal3 hold 0x7f0a00f5 to 0x7f0a00f7. The similarly numbered sdv_medal trio
     * further down holds 0x7f0a04f0 to 0x7f0a04f2. Each trio is consecutive within itself, but the
     * two share no offset.
     */
    public static final int cl_medal1                          = 0x7f0a00f5;
    public static final int cl_medal2                          = 0x7f0a00f6;
    public static final int cl_medal3                          = 0x7f0a00f7;
    public static final int cl_upgrade_content                  = 0x7f0a00fb;
    public static final int cl_yl_tabLayout_indicator          = 0x7f0a00fc;
    public static final int clear_text                         = 0x7f0a00fd;
    /**
     * clockwise at 0x7f0a0100 follows clear_text at 0x7f0a00fd, so the values 0x7f0a00fe and
     * 0x7f0a00ff are unassigned.
     */
    public static final int clockwise                         = 0x7f0a0100;
    public static final int closest                           = 0x7f0a0101;
    public static final int coin_image                         = 0x7f0a0104;
    /**
     * column and column_reverse are consecutive at 0x7f0a0106 and 0x7f0a0107.
     */
    public static final int column                            = 0x7f0a0106;
    public static final int column_reverse                     = 0x7f0a0107;
    public static final int confirm_button                      = 0x7f0a0112;
    public static final int constraint                         = 0x7f0a0114;
    public static final int container                          = 0x7f0a0115;
    public static final int content                            = 0x7f0a0116;
    public static final int contentPanel                       = 0x7f0a0117;
    public static final int continuousVelocity                  = 0x7f0a0118;
    public static final int controls_shadow                    = 0x7f0a0119;
    public static final int controls_wrapper                   = 0x7f0a011a;
    public static final int coordinator                        = 0x7f0a011b;
    /**
     * cos is 0x7f0a011c, while sin is 0x7f0a050a. Names that read as a pair are placed by spelling
     * alone, so their values bear no fixed distance to each other.
     */
    public static final int cos                                = 0x7f0a011c;
    public static final int crystal_image                      = 0x7f0a0120;
    /**
     * currentState is 0x7f0a012c, eleven values past crystal_image at 0x7f0a0120: 0x7f0a0121
     * through 0x7f0a012b have no name here.
     */
    public static final int currentState                      = 0x7f0a012c;
    public static final int custom                            = 0x7f0a012e;
    public static final int customPanel                       = 0x7f0a012f;
    public static final int cut                                = 0x7f0a0130;
    public static final int date_picker_actions                 = 0x7f0a0131;
    public static final int decelerate                        = 0x7f0a0132;
    public static final int decelerateAndComplete              = 0x7f0a0133;
    public static final int decor_content_parent               = 0x7f0a0134;
    public static final int default_activity_button            = 0x7f0a0135;
    /**
     * deltaRelative at 0x7f0a0139 follows default_activity_button at 0x7f0a0135, so three values
     * are skipped.
     */
    public static final int deltaRelative                      = 0x7f0a0139;
    public static final int design_bottom_sheet                = 0x7f0a013b;
    public static final int design_menu_item_action_area       = 0x7f0a013c;
    public static final int design_menu_item_action_area_stub  = 0x7f0a013d;
    public static final int design_menu_item_text              = 0x7f0a013e;
    public static final int design_navigation_view             = 0x7f0a013f;
    public static final int dialog_button                      = 0x7f0a0140;
    public static final int dialog_clock_sign_iv_bg            = 0x7f0a0141;
    public static final int dialog_dismiss                     = 0x7f0a0142;
    /**
     * The eight dialog_permission_layout_ names hold 0x7f0a0144 to 0x7f0a014b, since 0x14b − 0x144
     * = 7. The _layout_ entries come before the _tv_ entries, and each set is ordered by the
     * letters of its suffix.
     */
    public static final int dialog_permission_layout_layout_below = 0x7f0a0144;
    public static final int dialog_permission_layout_layout_bg = 0x7f0a0145;
    public static final int dialog_permission_layout_layout_content = 0x7f0a0146;
    public static final int dialog_permission_layout_layout_root = 0x7f0a0147;
    public static final int dialog_permission_layout_tv_cancel = 0x7f0a0148;
    public static final int dialog_permission_layout_tv_content = 0x7f0a0149;
    public static final int dialog_permission_layout_tv_ok    = 0x7f0a014a;
    public static final int dialog_permission_layout_tv_title = 0x7f0a014b;
    public static final int dialog_title                       = 0x7f0a014c;
    public static final int dialog_title_text                  = 0x7f0a014d;
    /**
     * The eight drag names occupy 0x7f0a0156 to 0x7f0a015d in alphabetical order of their suffix:
     * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. Their values follow spelling,
     * not any pairing of opposite directions.
     */
    public static final int dragAnticlockwise                  = 0x7f0a0156;
    public static final int dragClockwise                      = 0x7f0a0157;
    public static final int dragDown                           = 0x7f0a0158;
    public static final int dragEnd                            = 0x7f0a0159;
    public static final int dragLeft                           = 0x7f0a015a;
    public static final int dragRight                          = 0x7f0a015b;
    public static final int dragStart                          = 0x7f0a015c;
    public static final int dragUp                             = 0x7f0a015d;
    public static final int dropdown_menu                      = 0x7f0a015e;
    /**
     * easeIn, easeInOut and easeOut are consecutive at 0x7f0a015f to 0x7f0a0161. easeIn precedes
     * easeInOut because it is its prefix.
     */
    public static final int easeIn                             = 0x7f0a015f;
    public static final int easeInOut                          = 0x7f0a0160;
    public static final int easeOut                            = 0x7f0a0161;
    /**
     * east is 0x7f0a0162. north is 0x7f0a03f5, south 0x7f0a0515 and west 0x7f0a076a, so the four
     * compass names are spread across the table by spelling.
     */
    public static final int east                               = 0x7f0a0162;
    public static final int edit_dialog_content                = 0x7f0a016a;
    public static final int edit_query                          = 0x7f0a016b;
    public static final int emptyOrErrorContainer              = 0x7f0a016f;
    public static final int end                                = 0x7f0a0171;
    public static final int end_padder                         = 0x7f0a0172;
    public static final int errorText                          = 0x7f0a0175;
    public static final int expand_activities_button           = 0x7f0a017c;
    public static final int expanded_menu                      = 0x7f0a017d;
    public static final int fade                               = 0x7f0a017f;
    public static final int fill                               = 0x7f0a0182;
    public static final int filled                             = 0x7f0a0185;
    public static final int fixed                              = 0x7f0a0188;
    public static final int flDialogCustom                    = 0x7f0a018d;
    /**
     * flex_end at 0x7f0a01ac comes thirty values after flDialogCustom at 0x7f0a018d: the values
     * 0x7f0a018e to 0x7f0a01ab are unassigned.
     */
    public static final int flex_end                           = 0x7f0a01ac;
    public static final int flex_start                         = 0x7f0a01ad;
    public static final int flip                               = 0x7f0a01ae;
    public static final int floating                           = 0x7f0a01af;
    public static final int forever                            = 0x7f0a01b0;
    public static final int fragment_container_view_tag        = 0x7f0a01b3;
    public static final int frost                              = 0x7f0a01b7;
    public static final int ghost_view                         = 0x7f0a01b8;
    public static final int ghost_view_holder                  = 0x7f0a01b9;
    public static final int glide_custom_view_target_tag        = 0x7f0a01bc;
    /**
     * gone is 0x7f0a01c0, invisible 0x7f0a01f5 and visible 0x7f0a0745. Being placed by spelling,
     * these three names hold widely separated values with no arithmetic link.
     */
    public static final int gone                               = 0x7f0a01c0;
    public static final int groupPBar                          = 0x7f0a01c4;
    public static final int group_divider                      = 0x7f0a01c6;
    public static final int header_me                          = 0x7f0a01cc;
    public static final int header_user                        = 0x7f0a01cd;
    public static final int home                               = 0x7f0a01cf;
    public static final int honorRequest                      = 0x7f0a01d1;
    public static final int horizontal_only                   = 0x7f0a01d2;
    public static final int icon                               = 0x7f0a01d4;
    public static final int icon_group                         = 0x7f0a01d5;
    public static final int id_recycler                        = 0x7f0a01d6;
    public static final int ignore                             = 0x7f0a01db;
    public static final int ignoreRequest                     = 0x7f0a01dc;
    public static final int image                              = 0x7f0a01dd;
    public static final int image_orientation                  = 0x7f0a01df;
    public static final int image_view_crop                   = 0x7f0a01e1;
    public static final int image_view_logo                   = 0x7f0a01e2;
    public static final int image_view_state_aspect_ratio      = 0x7f0a01e3;
    public static final int image_view_state_rotate           = 0x7f0a01e4;
    public static final int image_view_state_scale             = 0x7f0a01e5;
    public static final int immediateStop                     = 0x7f0a01e6;
    /**
     * The eight include_title_ names hold 0x7f0a01e8 to 0x7f0a01ef consecutively, and included at
     * 0x7f0a01f0 continues the same run.
     */
    public static final int include_title_layout_middle       = 0x7f0a01e8;
    public static final int include_title_layout_title        = 0x7f0a01e9;
    public static final int include_title_tv_left             = 0x7f0a01ea;
    public static final int include_title_tv_middle_bottom    = 0x7f0a01eb;
    public static final int include_title_tv_middle_top       = 0x7f0a01ec;
    public static final int include_title_tv_name            = 0x7f0a01ed;
    public static final int include_title_tv_right            = 0x7f0a01ee;
    public static final int include_title_view_line_bottom   = 0x7f0a01ef;
    public static final int included                          = 0x7f0a01f0;
    public static final int indicator_container               = 0x7f0a01f1;
    public static final int info                               = 0x7f0a01f2;
    public static final int invisible                         = 0x7f0a01f5;
    public static final int italic                            = 0x7f0a01f7;
    public static final int itemGiftPopWindow                 = 0x7f0a01fc;
    /**
     * The five item_private_chat_gift_ names hold 0x7f0a0209 to 0x7f0a020d in alphabetical order
     * of suffix: bottom_line, left_line, right_line, tag_iv, top_line.
     */
    public static final int item_private_chat_gift_bottom_line = 0x7f0a0209;
    public static final int item_private_chat_gift_left_line  = 0x7f0a020a;
    public static final int item_private_chat_gift_right_line = 0x7f0a020b;
    public static final int item_private_chat_gift_tag_iv     = 0x7f0a020c;
    public static final int item_private_chat_gift_top_line   = 0x7f0a020d;
    public static final int item_search_user_layout           = 0x7f0a020f;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0211;
    public static final int item_web_action_browsers           = 0x7f0a0212;
    public static final int item_web_action_refresh            = 0x7f0a0213;
    /**
     * The camel-case iv names from here to ivUpgradeHeader (0x7f0a0232 to 0x7f0a0286) all precede
     * the iv_ names starting at 0x7f0a0296, because every uppercase letter sorts below '_'.
     */
    public static final int ivDialogClose                     = 0x7f0a0232;
    public static final int ivDownload                        = 0x7f0a0234;
    public static final int ivEmojiDelete                     = 0x7f0a023a;
    public static final int ivLoading                         = 0x7f0a024d;
    public static final int ivPageStatus                      = 0x7f0a025e;
    public static final int ivRegionCurrent                   = 0x7f0a0266;
    public static final int ivRight                           = 0x7f0a0267;
    public static final int ivUpgradeClose                    = 0x7f0a0285;
    public static final int ivUpgradeHeader                  = 0x7f0a0286;
    public static final int iv_aristocracy                    = 0x7f0a0296;
    public static final int iv_clear_dialog_edit               = 0x7f0a02a2;
    public static final int iv_crown                         = 0x7f0a02a4;
    public static final int iv_currency                       = 0x7f0a02a5;
    public static final int iv_dot                            = 0x7f0a02a8;
    public static final int iv_face                           = 0x7f0a02a9;
    /**
     * iv_get1 to iv_get7 are consecutive at 0x7f0a02ac to 0x7f0a02b2, so iv_getN equals 0x7f0a02ab
     * + N for N from 1 to 7. For example, N = 4 gives 0x7f0a02af.
     */
    public static final int iv_get1                           = 0x7f0a02ac;
    public static final int iv_get2                           = 0x7f0a02ad;
    public static final int iv_get3                           = 0x7f0a02ae;
    public static final int iv_get4                           = 0x7f0a02af;
    public static final int iv_get5                           = 0x7f0a02b0;
    public static final int iv_get6                           = 0x7f0a02b1;
    public static final int iv_get7                           = 0x7f0a02b2;
    public static final int iv_gift_recharge_go              = 0x7f0a02b3;
    public static final int iv_icon_task                      = 0x7f0a02b7;
    public static final int iv_in_room                        = 0x7f0a02b8;
    public static final int iv_language_selected              = 0x7f0a02ba;
    /**
     * iv_num_1 to iv_num_3 hold 0x7f0a02c0 to 0x7f0a02c2, and iv_num_icon follows at 0x7f0a02c3
     * because digits sort below letters.
     */
    public static final int iv_num_1                          = 0x7f0a02c0;
    public static final int iv_num_2                          = 0x7f0a02c1;
    public static final int iv_num_3                          = 0x7f0a02c2;
    public static final int iv_num_icon                        = 0x7f0a02c3;
    public static final int iv_offical_user                   = 0x7f0a02c4;
    public static final int iv_photo                          = 0x7f0a02c6;
    public static final int iv_search_user_head               = 0x7f0a02cb;
    public static final int iv_search_user_sex               = 0x7f0a02cc;
    public static final int iv_search_user_vip               = 0x7f0a02cd;
    public static final int iv_sex                            = 0x7f0a02cf;
    public static final int iv_video                          = 0x7f0a02d2;
    public static final int jumpToEnd                         = 0x7f0a02d4;
    public static final int jumpToStart                       = 0x7f0a02d5;
    public static final int labeled                           = 0x7f0a02d6;
    public static final int largeLabel                        = 0x7f0a02d8;
    public static final int layout                            = 0x7f0a02d9;
    /**
     * The ten layout_all_image names fill 0x7f0a02dd through 0x7f0a02e6 with no gap, since 0x2e6 −
     * 0x2dd = 9.
     */
    public static final int layout_all_image                   = 0x7f0a02dd;
    public static final int layout_all_image_bg                = 0x7f0a02de;
    public static final int layout_all_image_iv               = 0x7f0a02df;
    public static final int layout_all_image_iv_add            = 0x7f0a02e0;
    public static final int layout_all_image_iv_covering      = 0x7f0a02e1;
    public static final int layout_all_image_layout            = 0x7f0a02e2;
    public static final int layout_all_image_layout_select     = 0x7f0a02e3;
    public static final int layout_all_image_name             = 0x7f0a02e4;
    public static final int layout_all_image_tv_gif           = 0x7f0a02e5;
    public static final int layout_all_image_tv_select         = 0x7f0a02e6;
    public static final int layout_aspect_ratio                = 0x7f0a02e7;
    /**
     * The four layout_image_ names hold 0x7f0a02e9 to 0x7f0a02ec, skipping 0x7f0a02e8 after
     * layout_aspect_ratio.
     */
    public static final int layout_image_file                  = 0x7f0a02e9;
    public static final int layout_image_file_iv = 0x7f0a02ea;
    public static final int layout_image_file_name_tv = 0x7f0a02eb;
    public static final int layout_image_right_iv = 0x7f0a02ec;
    public static final int layout_rotate_wheel = 0x7f0a02ed;
    public static final int layout_scale_wheel = 0x7f0a02ee;
    /**
     * The twenty-one layout_show_image_ names fill 0x7f0a02ef to 0x7f0a0303 with no gap, since
     * 0x303 − 0x2ef = 20. The _load, _select, _url and _url_more groups appear in that order. The
     * _url_more names fall between _url_layout and _url_pic_iv because "m" sorts before "p".
     */
    public static final int layout_show_image_load = 0x7f0a02ef;
    public static final int layout_show_image_load_layout = 0x7f0a02f0;
    public static final int layout_show_image_load_pic_iv = 0x7f0a02f1;
    public static final int layout_show_image_select = 0x7f0a02f2;
    public static final int layout_show_image_select_layout = 0x7f0a02f3;
    public static final int layout_show_image_select_pic_iv = 0x7f0a02f4;
    public static final int layout_show_image_select_tv_info = 0x7f0a02f5;
    public static final int layout_show_image_select_tv_select = 0x7f0a02f6;
    public static final int layout_show_image_url = 0x7f0a02f7;
    public static final int layout_show_image_url_layout = 0x7f0a02f8;
    public static final int layout_show_image_url_more = 0x7f0a02f9;
    public static final int layout_show_image_url_more_layout = 0x7f0a02fa;
    public static final int layout_show_image_url_more_pic_bg = 0x7f0a02fb;
    public static final int layout_show_image_url_more_pic_info = 0x7f0a02fc;
    public static final int layout_show_image_url_more_pic_iv = 0x7f0a02fd;
    public static final int layout_show_image_url_more_pic_iv_err = 0x7f0a02fe;
    public static final int layout_show_image_url_more_pic_small = 0x7f0a02ff;
    public static final int layout_show_image_url_more_progress = 0x7f0a0300;
    public static final int layout_show_image_url_pic_iv = 0x7f0a0301;
    public static final int layout_show_image_url_pic_iv_err = 0x7f0a0302;
    public static final int layout_show_image_url_progress = 0x7f0a0303;
    public static final int layout_toast_title_style_content = 0x7f0a0304;
    public static final int layout_toast_title_style_title = 0x7f0a0305;
    /**
     * The eight layout_update_app_ names hold 0x7f0a0306 to 0x7f0a030d. left then continues the
     * run at 0x7f0a030e.
     */
    public static final int layout_update_app_close = 0x7f0a0306;
    public static final int layout_update_app_layout_bg = 0x7f0a0307;
    public static final int layout_update_app_progressBar = 0x7f0a0308;
    public static final int layout_update_app_title = 0x7f0a0309;
    public static final int layout_update_app_tv_cancle = 0x7f0a030a;
    public static final int layout_update_app_tv_update = 0x7f0a030b;
    public static final int layout_update_app_version_code = 0x7f0a030c;
    public static final int layout_update_app_version_message = 0x7f0a030d;
    public static final int left                               = 0x7f0a030e;
    public static final int left_msg_textview                  = 0x7f0a0312;
    /**
     * line1 is 0x7f0a0319 and line3 is 0x7f0a031b, so 0x7f0a031a sits between them unassigned.
     * line_0 follows at 0x7f0a031f because '_' sorts above the digits.
     */
    public static final int line1                             = 0x7f0a0319;
    public static final int line3                             = 0x7f0a031b;
    public static final int line_0                            = 0x7f0a031f;
    public static final int linear                            = 0x7f0a0320;
    public static final int listMode                          = 0x7f0a0322;
    public static final int list_item                          = 0x7f0a0323;
    public static final int llDialogBottomLayout              = 0x7f0a0330;
    public static final int llRegionCurrent                   = 0x7f0a0349;
    public static final int llTop                             = 0x7f0a0360;
    public static final int ll_center_layout                  = 0x7f0a0367;
    public static final int ll_dialog_edit                    = 0x7f0a036a;
    public static final int ll_gift_page_indicator            = 0x7f0a036c;
    public static final int ll_item                           = 0x7f0a036d;
    public static final int ll_name_wrapper                   = 0x7f0a0373;
    public static final int ll_not_network                   = 0x7f0a0374;
    public static final int ll_signin_info                    = 0x7f0a037c;
    /**
     * The four load_more_ names hold 0x7f0a037e to 0x7f0a0381, and loading_progress and
     * loading_text continue to 0x7f0a0383. load_more precedes loading because '_' sorts below 'i'.
     */
    public static final int load_more_load_complete_view       = 0x7f0a037e;
    public static final int load_more_load_end_view            = 0x7f0a037f;
    public static final int load_more_load_fail_view           = 0x7f0a0380;
    public static final int load_more_loading_view             = 0x7f0a0381;
    public static final int loading_progress                   = 0x7f0a0382;
    public static final int loading_text                        = 0x7f0a0383;
    public static final int masked                             = 0x7f0a0397;
    public static final int match_constraint                   = 0x7f0a0398;
    public static final int match_parent                        = 0x7f0a0399;
    /**
     * The thirty mdtp_ names fill 0x7f0a039a through 0x7f0a03b7, since 0x3b7 − 0x39a = 29. The run
     * is ordered purely by suffix spelling, so _hour_space precedes _hours and _minutes precedes
     * _minutes_space.
     */
    public static final int mdtp_am_label                      = 0x7f0a039a;
    public static final int mdtp_ampm_layout                   = 0x7f0a039b;
    public static final int mdtp_animator                      = 0x7f0a039c;
    public static final int mdtp_cancel                         = 0x7f0a039d;
    public static final int mdtp_center_view                   = 0x7f0a039e;
    public static final int mdtp_date_picker_day              = 0x7f0a039f;
    public static final int mdtp_date_picker_header             = 0x7f0a03a0;
    public static final int mdtp_date_picker_month             = 0x7f0a03a1;
    public static final int mdtp_date_picker_month_and_day    = 0x7f0a03a2;
    public static final int mdtp_date_picker_year              = 0x7f0a03a3;
    public static final int mdtp_day_picker_selected_date_layout = 0x7f0a03a4;
    public static final int mdtp_done_background               = 0x7f0a03a5;
    public static final int mdtp_hour_space                     = 0x7f0a03a6;
    public static final int mdtp_hours                          = 0x7f0a03a7;
    public static final int mdtp_minutes                       = 0x7f0a03a8;
    public static final int mdtp_minutes_space                = 0x7f0a03a9;
    public static final int mdtp_month_text_view               = 0x7f0a03aa;
    public static final int mdtp_next_month_arrow             = 0x7f0a03ab;
    public static final int mdtp_ok                              = 0x7f0a03ac;
    public static final int mdtp_pm_label                      = 0x7f0a03ad;
    public static final int mdtp_previous_month_arrow          = 0x7f0a03ae;
    public static final int mdtp_seconds                       = 0x7f0a03af;
    public static final int mdtp_seconds_space                  = 0x7f0a03b0;
    public static final int mdtp_separator                      = 0x7f0a03b1;
    public static final int mdtp_separator_seconds              = 0x7f0a03b2;
    public static final int mdtp_time_display                  = 0x7f0a03b3;
    public static final int mdtp_time_display_background       = 0x7f0a03b4;
    public static final int mdtp_time_picker                    = 0x7f0a03b5;
    public static final int mdtp_time_picker_dialog             = 0x7f0a03b6;
    public static final int mdtp_time_picker_header            = 0x7f0a03b7;
    public static final int media_actions                      = 0x7f0a03b9;
    public static final int menu_crop                          = 0x7f0a03bb;
    public static final int menu_loader                         = 0x7f0a03bc;
    public static final int menu_web                           = 0x7f0a03bd;
    public static final int message                            = 0x7f0a03be;
    public static final int middle                             = 0x7f0a03bf;
    public static final int mini                               = 0x7f0a03c0;
    /**
     * The six month_ names hold 0x7f0a03c1 to 0x7f0a03c6 consecutively.
     */
    public static final int month_grid                         = 0x7f0a03c1;
    public static final int month_navigation_bar               = 0x7f0a03c2;
    public static final int month_navigation_fragment_toggle   = 0x7f0a03c3;
    public static final int month_navigation_next              = 0x7f0a03c4;
    public static final int month_navigation_previous          = 0x7f0a03c5;
    public static final int month_title                        = 0x7f0a03c6;
    public static final int more_task_text_view               = 0x7f0a03c7;
    public static final int motion_base                       = 0x7f0a03c8;
    /**
     * The twenty-one mtrl_ names fill 0x7f0a03ce to 0x7f0a03e2 without a gap, since 0x3e2 − 0x3ce
     * = 20.
     */
    public static final int mtrl_calendar_day_selector_frame  = 0x7f0a03ce;
    public static final int mtrl_calendar_days_of_week        = 0x7f0a03cf;
    public static final int mtrl_calendar_frame                = 0x7f0a03d0;
    public static final int mtrl_calendar_main_pane           = 0x7f0a03d1;
    public static final int mtrl_calendar_months               = 0x7f0a03d2;
    public static final int mtrl_calendar_selection_frame      = 0x7f0a03d3;
    public static final int mtrl_calendar_text_input_frame    = 0x7f0a03d4;
    public static final int mtrl_calendar_year_selector_frame = 0x7f0a03d5;
    public static final int mtrl_card_checked_layer_id         = 0x7f0a03d6;
    public static final int mtrl_child_content_container       = 0x7f0a03d7;
    public static final int mtrl_internal_children_alpha_tag  = 0x7f0a03d8;
    public static final int mtrl_motion_snapshot_view         = 0x7f0a03d9;
    public static final int mtrl_picker_fullscreen             = 0x7f0a03da;
    public static final int mtrl_picker_header                 = 0x7f0a03db;
    public static final int mtrl_picker_header_selection_text  = 0x7f0a03dc;
    public static final int mtrl_picker_header_title_and_selection = 0x7f0a03dd;
    public static final int mtrl_picker_header_toggle          = 0x7f0a03de;
    public static final int mtrl_picker_text_input_date        = 0x7f0a03df;
    public static final int mtrl_picker_text_input_range_end   = 0x7f0a03e0;
    public static final int mtrl_picker_text_input_range_start = 0x7f0a03e1;
    public static final int mtrl_picker_title_text             = 0x7f0a03e2;
    public static final int multiply                           = 0x7f0a03e3;
    public static final int navigation_header_container        = 0x7f0a03e4;
    public static final int neverCompleteToEnd                = 0x7f0a03e6;
    public static final int neverCompleteToStart              = 0x7f0a03e7;
    public static final int niv_gift_item                     = 0x7f0a03ed;
    public static final int noState                          = 0x7f0a03f2;
    public static final int none                               = 0x7f0a03f3;
    public static final int normal                             = 0x7f0a03f4;
    public static final int north                              = 0x7f0a03f5;
    public static final int notification_background            = 0x7f0a03f6;
    public static final int notification_main_column          = 0x7f0a03f7;
    public static final int notification_main_column_container = 0x7f0a03f8;
    public static final int nowrap                            = 0x7f0a03f9;
    public static final int off                               = 0x7f0a03fa;
    /**
     * on is 0x7f0a040a while off is 0x7f0a03fa, so fifteen values, 0x7f0a03fb to 0x7f0a0409, lie
     * between this pair with no name.
     */
    public static final int on                                = 0x7f0a040a;
    public static final int outline                           = 0x7f0a040f;
    public static final int overshoot                         = 0x7f0a0410;
    /**
     * The four pBar names hold 0x7f0a0412 to 0x7f0a0415 and precede packed because 'B' (0x42)
     * sorts below 'a' (0x61).
     */
    public static final int pBarDownloadProgress               = 0x7f0a0412;
    public static final int pBarLoading                       = 0x7f0a0413;
    public static final int pBarSending                       = 0x7f0a0414;
    public static final int pBarWeb                            = 0x7f0a0415;
    public static final int packed                            = 0x7f0a0416;
    public static final int pager                             = 0x7f0a0418;
    public static final int parallax                          = 0x7f0a041a;
    public static final int parent                            = 0x7f0a041b;
    public static final int parentPanel                       = 0x7f0a041c;
    public static final int parentRelative                    = 0x7f0a041d;
    public static final int parent_matrix                     = 0x7f0a041e;
    public static final int password_toggle                   = 0x7f0a041f;
    public static final int path                               = 0x7f0a0420;
    public static final int pathRelative                       = 0x7f0a0421;
    public static final int percent                            = 0x7f0a0424;
    public static final int photoHolderView                    = 0x7f0a0425;
    public static final int photoViewContainer                = 0x7f0a0426;
    public static final int pin                                = 0x7f0a0427;
    public static final int position                          = 0x7f0a042b;
    public static final int postLayout                        = 0x7f0a042c;
    public static final int previewRoot                       = 0x7f0a042d;
    public static final int progressBar                       = 0x7f0a042f;
    public static final int progress_circular                 = 0x7f0a0431;
    public static final int progress_horizontal               = 0x7f0a0432;
    public static final int radio                              = 0x7f0a0434;
    public static final int rbDownload                        = 0x7f0a0436;
    public static final int rbStore                            = 0x7f0a043b;
    /**
     * report_drawn at 0x7f0a0457 comes twenty-one values after rectangles at 0x7f0a0441:
     * 0x7f0a0442 to 0x7f0a0456 are unassigned.
     */
    public static final int rectangles                         = 0x7f0a0441;
    public static final int report_drawn                       = 0x7f0a0457;
    public static final int reverseSawtooth                   = 0x7f0a0459;
    public static final int rg_upgrade_style                  = 0x7f0a045a;
    public static final int right                              = 0x7f0a045b;
    public static final int right_icon                         = 0x7f0a045e;
    public static final int right_msg_text_layout             = 0x7f0a0460;
    public static final int right_msg_textview                 = 0x7f0a0461;
    public static final int right_side                        = 0x7f0a0462;
    public static final int rl_anim                           = 0x7f0a046b;
    public static final int rl_head                            = 0x7f0a046e;
    /**
     * rl_signin_1 to rl_signin_7 are consecutive at 0x7f0a0475 to 0x7f0a047b, so rl_signin_N
     * equals 0x7f0a0474 + N. For example, N = 7 gives 0x7f0a047b.
     */
    public static final int rl_signin_1                       = 0x7f0a0475;
    public static final int rl_signin_2                       = 0x7f0a0476;
    public static final int rl_signin_3                       = 0x7f0a0477;
    public static final int rl_signin_4                       = 0x7f0a0478;
    public static final int rl_signin_5                       = 0x7f0a0479;
    public static final int rl_signin_6                       = 0x7f0a047a;
    public static final int rl_signin_7                       = 0x7f0a047b;
    public static final int rl_task_layout                     = 0x7f0a047c;
    public static final int room_identity_dialog_dismiss      = 0x7f0a048e;
    public static final int rotate_scroll_wheel                = 0x7f0a0496;
    public static final int rounded                           = 0x7f0a0497;
    public static final int row                               = 0x7f0a0498;
    /**
     * row, row_index_key and row_reverse are consecutive from 0x7f0a0498. _index_ sorts before
     * _reverse because 'i' comes before 'r'.
     */
    public static final int row_index_key                     = 0x7f0a0499;
    public static final int row_reverse                       = 0x7f0a049a;
    /**
     * The rv names are sparse: rvChangeRegion at 0x7f0a04b6, rv_gift at 0x7f0a04d4, rv_task at
     * 0x7f0a04dc.
     */
    public static final int rvChangeRegion                   = 0x7f0a04b6;
    public static final int rv_gift                           = 0x7f0a04d4;
    public static final int rv_task                           = 0x7f0a04dc;
    public static final int save_non_transition_alpha        = 0x7f0a04e0;
    public static final int save_overlay_view               = 0x7f0a04e1;
    public static final int sawtooth                          = 0x7f0a04e2;
    public static final int scale                             = 0x7f0a04e4;
    public static final int scale_scroll_wheel                = 0x7f0a04e5;
    public static final int screen                            = 0x7f0a04e6;
    /**
     * After the bare name scroll, the suffixes order as 'I' (0x49), then 'V' (0x56), then '_'
     * (0x5F), then 'a' (0x61). So scrollIndicatorDown, scrollIndicatorUp, scrollView, scroll_view
     * and scrollable follow in that order. scrollView (0x7f0a04ea) and scroll_view (0x7f0a04eb)
     * are different names with different values.
     */
    public static final int scroll                            = 0x7f0a04e7;
    public static final int scrollIndicatorDown              = 0x7f0a04e8;
    public static final int scrollIndicatorUp                = 0x7f0a04e9;
    public static final int scrollView                        = 0x7f0a04ea;
    public static final int scroll_view                       = 0x7f0a04eb;
    public static final int scrollable                        = 0x7f0a04ec;
    public static final int sdv_header_circle                 = 0x7f0a04ef;
    public static final int sdv_medal1                       = 0x7f0a04f0;
    public static final int sdv_medal2                       = 0x7f0a04f1;
    public static final int sdv_medal3                       = 0x7f0a04f2;
    /**
     * The ten search_ names fill 0x7f0a04f4 to 0x7f0a04fd without a gap, since 0x4fd − 0x4f4 = 9.
     */
    public static final int search_badge                       = 0x7f0a04f4;
    public static final int search_bar                         = 0x7f0a04f5;
    public static final int search_button                       = 0x7f0a04f6;
    public static final int search_close_btn                    = 0x7f0a04f7;
    public static final int search_edit_frame                  = 0x7f0a04f8;
    public static final int search_go_btn                       = 0x7f0a04f9;
    public static final int search_mag_icon                     = 0x7f0a04fa;
    public static final int search_plate                       = 0x7f0a04fb;
    public static final int search_src_text                    = 0x7f0a04fc;
    public static final int search_voice_btn                    = 0x7f0a04fd;
    public static final int select_dialog_listview             = 0x7f0a0500;
    public static final int selected                          = 0x7f0a0501;
    public static final int send_fail_msg                     = 0x7f0a0502;
    /**
     * sharedValueSet and sharedValueUnset are consecutive at 0x7f0a0504 and 0x7f0a0505.
     */
    public static final int sharedValueSet                    = 0x7f0a0504;
    public static final int sharedValueUnset                  = 0x7f0a0505;
    public static final int shortcut                          = 0x7f0a0506;
    public static final int sin                                = 0x7f0a050a;
    public static final int skipped                           = 0x7f0a050c;
    public static final int slide                             = 0x7f0a050d;
    public static final int smallLabel                        = 0x7f0a0510;
    public static final int snackbar_action                    = 0x7f0a0511;
    public static final int snackbar_text                      = 0x7f0a0512;
    public static final int south                              = 0x7f0a0515;
    /**
     * space_around, space_between and space_evenly hold 0x7f0a0518 to 0x7f0a051a. spacer follows
     * at 0x7f0a051c because '_' sorts below 'r'.
     */
    public static final int space_around                       = 0x7f0a0518;
    public static final int space_between                      = 0x7f0a0519;
    public static final int space_evenly                       = 0x7f0a051a;
    public static final int spacer                             = 0x7f0a051c;
    public static final int special_effects_controller_view_tag = 0x7f0a051d;
    public static final int spinner_item_list                  = 0x7f0a051e;
    public static final int spline                            = 0x7f0a051f;
    public static final int split_action_bar                   = 0x7f0a0520;
    public static final int spread                            = 0x7f0a0521;
    public static final int spread_inside                     = 0x7f0a0522;
    public static final int spring                            = 0x7f0a0523;
    public static final int square                            = 0x7f0a0524;
    public static final int src_atop                           = 0x7f0a0525;
    public static final int src_in                             = 0x7f0a0526;
    public static final int src_over                          = 0x7f0a0527;
    public static final int standard                           = 0x7f0a0529;
    public static final int start                              = 0x7f0a052a;
    public static final int startHorizontal                   = 0x7f0a052b;
    public static final int startVertical                     = 0x7f0a052c;
    /**
     * The eleven state_ names fill 0x7f0a052d to 0x7f0a0537, since 0x537 − 0x52d = 10.
     * state_touch_drag precedes state_touch_scale by suffix spelling.
     */
    public static final int state_aspect_ratio               = 0x7f0a052d;
    public static final int state_current                    = 0x7f0a052e;
    public static final int state_default                     = 0x7f0a052f;
    public static final int state_exit                        = 0x7f0a0530;
    public static final int state_origin                      = 0x7f0a0531;
    public static final int state_rotate                      = 0x7f0a0532;
    public static final int state_scale                       = 0x7f0a0533;
    public static final int state_temp                        = 0x7f0a0534;
    public static final int state_thumb                       = 0x7f0a0535;
    public static final int state_touch_drag                  = 0x7f0a0536;
    public static final int state_touch_scale                 = 0x7f0a0537;
    public static final int staticLayout                      = 0x7f0a0538;
    public static final int staticPostLayout                  = 0x7f0a0539;
    public static final int status_bar_latest_event_content  = 0x7f0a053a;
    public static final int stop                               = 0x7f0a053b;
    public static final int stretch                            = 0x7f0a053d;
    public static final int submenuarrow                      = 0x7f0a053e;
    public static final int submit_area                        = 0x7f0a053f;
    public static final int svContent                         = 0x7f0a0542;
    public static final int tabMode                           = 0x7f0a0550;
    /**
     * The fifteen tag_ names fill 0x7f0a0556 to 0x7f0a0564 with no gap, after a jump from tabMode
     * at 0x7f0a0550.
     */
    public static final int tag_accessibility_actions          = 0x7f0a0556;
    public static final int tag_accessibility_clickable_spans = 0x7f0a0557;
    public static final int tag_accessibility_heading          = 0x7f0a0558;
    public static final int tag_accessibility_pane_title       = 0x7f0a0559;
    public static final int tag_item                           = 0x7f0a055a;
    public static final int tag_item_relative                  = 0x7f0a055b;
    public static final int tag_on_apply_window_listener       = 0x7f0a055c;
    public static final int tag_on_receive_content_listener   = 0x7f0a055d;
    public static final int tag_on_receive_content_mime_types  = 0x7f0a055e;
    public static final int tag_screen_reader_focusable        = 0x7f0a055f;
    public static final int tag_state_description               = 0x7f0a0560;
    public static final int tag_transition_group                = 0x7f0a0561;
    public static final int tag_unhandled_key_event_manager     = 0x7f0a0562;
    public static final int tag_unhandled_key_listeners         = 0x7f0a0563;
    public static final int tag_window_insets_animation_callback = 0x7f0a0564;
    /**
     * The four test_ names are consecutive at 0x7f0a0569 to 0x7f0a056c, ordered checkbox before
     * radiobutton and android before app.
     */
    public static final int test_checkbox_android_button_tint  = 0x7f0a0569;
    public static final int test_checkbox_app_button_tint       = 0x7f0a056a;
    public static final int test_radiobutton_android_button_tint = 0x7f0a056b;
    public static final int test_radiobutton_app_button_tint    = 0x7f0a056c;
    public static final int text                               = 0x7f0a056d;
    public static final int text2                              = 0x7f0a056e;
    /**
     * textSpacerNoButtons and textSpacerNoTitle precede the text_ names because 'S' sorts below
     * '_'. In turn, text_input_ and text_view_ precede textinput_ because '_' sorts below 'i'.
     */
    public static final int textSpacerNoButtons               = 0x7f0a0570;
    public static final int textSpacerNoTitle                 = 0x7f0a0571;
    public static final int text_input_end_icon               = 0x7f0a0573;
    public static final int text_input_start_icon              = 0x7f0a0574;
    public static final int text_view_crop                    = 0x7f0a0575;
    public static final int text_view_rotate                  = 0x7f0a0576;
    public static final int text_view_scale                    = 0x7f0a0577;
    /**
     * The six textinput_ names hold 0x7f0a0578 to 0x7f0a057d consecutively.
     */
    public static final int textinput_counter                  = 0x7f0a0578;
    public static final int textinput_error                    = 0x7f0a0579;
    public static final int textinput_helper_text              = 0x7f0a057a;
    public static final int textinput_placeholder              = 0x7f0a057b;
    public static final int textinput_prefix_text              = 0x7f0a057c;
    public static final int textinput_suffix_text              = 0x7f0a057d;
    public static final int time                               = 0x7f0a057f;
    /**
     * The three tips_bubble_ names hold 0x7f0a0580 to 0x7f0a0582, and title continues at
     * 0x7f0a0583.
     */
    public static final int tips_bubble_content                = 0x7f0a0580;
    public static final int tips_bubble_triangle_downward      = 0x7f0a0581;
    public static final int tips_bubble_triangle_upward        = 0x7f0a0582;
    public static final int title                              = 0x7f0a0583;
    public static final int titleDividerNoCustom              = 0x7f0a0585;
    public static final int title_container                    = 0x7f0a0586;
    public static final int title_template                    = 0x7f0a0587;
    /**
     * tool_bar is 0x7f0a058d and toolbar is 0x7f0a058e. These near-identical spellings are
     * separate constants with adjacent values.
     */
    public static final int tool_bar                           = 0x7f0a058d;
    public static final int toolbar                            = 0x7f0a058e;
    public static final int toolbar_title                      = 0x7f0a0590;
    public static final int top                               = 0x7f0a0591;
    public static final int topPanel                          = 0x7f0a0592;
    public static final int touch_outside                     = 0x7f0a0594;
    /**
     * The five transition_ names are consecutive at 0x7f0a0597 to 0x7f0a059b, and triangle
     * continues at 0x7f0a059c.
     */
    public static final int transition_current_scene          = 0x7f0a0597;
    public static final int transition_layout_save            = 0x7f0a0598;
    public static final int transition_position                = 0x7f0a0599;
    public static final int transition_scene_layoutid_cache    = 0x7f0a059a;
    public static final int transition_transform              = 0x7f0a059b;
    public static final int triangle                          = 0x7f0a059c;
    /**
     * tvCountry is 0x7f0a05c6, forty-one values past triangle at 0x7f0a059c: 0x7f0a059d to
     * 0x7f0a05c5 have no name here.
     */
    public static final int tvCountry                         = 0x7f0a05c6;
    public static final int tvDialogConfirm                   = 0x7f0a05d4;
    public static final int tvDialogContent                   = 0x7f0a05d5;
    public static final int tvDialogRefuse                    = 0x7f0a05d6;
    public static final int tvDialogTitle                     = 0x7f0a05d7;
    public static final int tvDownloadProgress               = 0x7f0a05d8;
    /**
     * tvItemTitle at 0x7f0a0609 comes forty-eight values after tvDownloadProgress at 0x7f0a05d8,
     * since 0x608 − 0x5d9 + 1 = 48.
     */
    public static final int tvItemTitle                       = 0x7f0a0609;
    public static final int tvLoadComplete                    = 0x7f0a060d;
    public static final int tvLoadFailed                      = 0x7f0a060e;
    public static final int tvLoading                         = 0x7f0a060f;
    public static final int tvLocation                        = 0x7f0a0610;
    public static final int tvPageStatus                      = 0x7f0a0627;
    public static final int tvRegionCurrent                   = 0x7f0a0637;
    public static final int tvRight                           = 0x7f0a063b;
    public static final int tvSaveImg                         = 0x7f0a065b;
    public static final int tvTip                            = 0x7f0a0673;
    public static final int tvTitle                           = 0x7f0a0675;
    /**
     * The four tvUpgrade names are consecutive at 0x7f0a0684 to 0x7f0a0687. The ivUpgrade names at
     * 0x7f0a0285 and 0x7f0a0286 are unrelated in value.
     */
    public static final int tvUpgrade                        = 0x7f0a0684;
    public static final int tvUpgradeTips                    = 0x7f0a0685;
    public static final int tvUpgradeTitle                   = 0x7f0a0686;
    public static final int tvUpgradeVersion                  = 0x7f0a0687;
    /**
     * The tv_ names start here at 0x7f0a069d, after every camel-case tv name, because uppercase
     * letters sort below '_'.
     */
    public static final int tv_bonus_task                     = 0x7f0a069d;
    public static final int tv_bonus_task_anim                = 0x7f0a069e;
    public static final int tv_delete_friend_request          = 0x7f0a06a7;
    public static final int tv_delete_tips                   = 0x7f0a06a8;
    public static final int tv_gif                            = 0x7f0a06b1;
    public static final int tv_gift_coin_num                  = 0x7f0a06b2;
    public static final int tv_gift_coin_recharge             = 0x7f0a06b3;
    public static final int tv_gift_price                     = 0x7f0a06b4;
    public static final int tv_info                           = 0x7f0a06b6;
    public static final int tv_language                       = 0x7f0a06b9;
    public static final int tv_name                            = 0x7f0a06be;
    public static final int tv_name_task                      = 0x7f0a06bf;
    public static final int tv_not_net                        = 0x7f0a06c2;
    public static final int tv_num                            = 0x7f0a06c3;
    public static final int tv_pager_indicator                = 0x7f0a06c5;
    public static final int tv_prompt                         = 0x7f0a06c7;
    public static final int tv_ranking                       = 0x7f0a06c9;
    public static final int tv_red_point                      = 0x7f0a06ca;
    public static final int tv_room_title                     = 0x7f0a06d4;
    public static final int tv_save                          = 0x7f0a06d7;
    public static final int tv_search_user_id               = 0x7f0a06da;
    public static final int tv_search_user_name              = 0x7f0a06db;
    /**
     * The four tv_sign_ names hold 0x7f0a06dd to 0x7f0a06e0 in suffix order: again, in, num,
     * today.
     */
    public static final int tv_sign_again                     = 0x7f0a06dd;
    public static final int tv_sign_in                        = 0x7f0a06de;
    public static final int tv_sign_num                       = 0x7f0a06df;
    public static final int tv_sign_today                     = 0x7f0a06e0;
    public static final int tv_tips_bubble_content            = 0x7f0a06ea;
    public static final int tv_tips_bubble_ok                 = 0x7f0a06eb;
    /**
     * ucrop, ucrop_frame and ucrop_photobox are consecutive at 0x7f0a06f7 to 0x7f0a06f9.
     */
    public static final int ucrop                            = 0x7f0a06f7;
    public static final int ucrop_frame                     = 0x7f0a06f8;
    public static final int ucrop_photobox                  = 0x7f0a06f9;
    /**
     * unchecked is 0x7f0a0710, twenty-two values after 0x7f0a06f9. Its counterpart spelling
     * checked sits far earlier at 0x7f0a00dd.
     */
    public static final int unchecked                        = 0x7f0a0710;
    public static final int uniform                          = 0x7f0a0711;
    public static final int unlabeled                        = 0x7f0a0714;
    public static final int up                               = 0x7f0a0716;
    public static final int v_friend_line                   = 0x7f0a0732;
    public static final int vertical_only                   = 0x7f0a0738;
    public static final int view_decoration                 = 0x7f0a073a;
    public static final int view_image_watcher              = 0x7f0a073b;
    public static final int view_offset_helper              = 0x7f0a073d;
    public static final int view_overlay                    = 0x7f0a073e;
    public static final int view_transition                = 0x7f0a073f;
    /**
     * The four view_tree_ names are consecutive at 0x7f0a0740 to 0x7f0a0743.
     */
    public static final int view_tree_lifecycle_owner      = 0x7f0a0740;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0741;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0742;
    public static final int view_tree_view_model_store_owner  = 0x7f0a0743;
    public static final int visible                         = 0x7f0a0745;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0746;
    /**
     * The vs names are not an unbroken run. vsDayTask and vsEmptyOrError are 0x7f0a0758 and
     * 0x7f0a0759, vsLoading jumps to 0x7f0a075d, and the vsSign trio holds 0x7f0a0762 to
     * 0x7f0a0764. vs_delete_friend at 0x7f0a0767 comes after the camel-case names because '_'
     * sorts above uppercase letters.
     */
    public static final int vsDayTask                        = 0x7f0a0758;
    public static final int vsEmptyOrError                   = 0x7f0a0759;
    public static final int vsLoading                        = 0x7f0a075d;
    public static final int vsSignAnim                       = 0x7f0a0762;
    public static final int vsSignInfo                       = 0x7f0a0763;
    public static final int vsSignNetFailed                  = 0x7f0a0764;
    public static final int vs_delete_friend                 = 0x7f0a0767;
    public static final int webView                           = 0x7f0a0769;
    public static final int west                              = 0x7f0a076a;
    public static final int withinBounds                      = 0x7f0a076c;
    /**
     * wrap, wrap_content, wrap_content_constrained and wrap_reverse hold 0x7f0a076d to 0x7f0a0770.
     * The four wrapper_ names continue at 0x7f0a0771 to 0x7f0a0774 because '_' sorts below 'p'.
     */
    public static final int wrap                              = 0x7f0a076d;
    public static final int wrap_content                     = 0x7f0a076e;
    public static final int wrap_content_constrained         = 0x7f0a076f;
    public static final int wrap_reverse                     = 0x7f0a0770;
    public static final int wrapper_controls                 = 0x7f0a0771;
    public static final int wrapper_reset_rotate            = 0x7f0a0772;
    public static final int wrapper_rotate_by_angle        = 0x7f0a0773;
    public static final int wrapper_states                  = 0x7f0a0774;
    /**
     * x_left and x_right are consecutive at 0x7f0a0775 and 0x7f0a0776.
     */
    public static final int x_left                         = 0x7f0a0775;
    public static final int x_right                        = 0x7f0a0776;
    public static final int yl_status_bar                  = 0x7f0a0779;
    /**
     * This is the largest value in the table, 0x7f0a077a, which is 2131361792 + 1914 = 2131363706.
     * The 773 constants therefore spread over low values 0x0001 to 0x077a, leaving 1141 values in
     * that span unused. A constant added after this one keeps the strictly rising order only if
     * its value exceeds 0x7f0a077a.
     */
    public static final int zero_corner_chip               = 0x7f0a077a;
}
