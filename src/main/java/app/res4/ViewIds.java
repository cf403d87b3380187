/*
 * Holds view ids as named int constants. Each public static final field takes the value of the
 * R.id field with the same name, and the class has no methods, no instances and no other state, so
 * a value here is whatever R.id holds. If an R.id field is a constant variable, javac folds its
 * value into the matching field here and into every caller that reads it, so a changed id reaches
 * those callers only after they are recompiled. Otherwise the value is read when ViewIds is first
 * initialized. Fields come in blank-line-separated groups, and the long block starting at
 * BOTTOM_END is kept in character-code order while the groups around it are not.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * View ids.
 */
public final class ViewIds {
    /**
     * Renaming an id means editing two sides. The right-hand R.id name must follow the new id,
     * while the left-hand name is what callers use, so changing the left-hand name breaks every
     * reference to ViewIds.bubbleView.
     */
    public static final int bubbleView = R.id.bubbleView;

    /**
     * This group of 37 fields, running to rpView, is not sorted. ivClose, tvGiftNum and tvCoin sit
     * inside the run of rp-prefixed names, so find a field by searching for its name rather than
     * by where it should fall.
     */
    public static final int rpTitle = R.id.rpTitle;
    /**
     * ivClose is a separate field from ivDialogClose, ivUpgradeClose, ivRoomTopClose, lockClose
     * and levelClose elsewhere in the class. Each reads its own R.id entry, so swapping one for
     * another points code at a different view id.
     */
    public static final int ivClose = R.id.ivClose;
    public static final int rpContent = R.id.rpContent;
    public static final int rpHead = R.id.rpHead;
    public static final int rpCoinGetNum = R.id.rpCoinGetNum;
    public static final int rpCoinNum = R.id.rpCoinNum;
    public static final int tvGiftNum = R.id.tvGiftNum;
    public static final int tvCoin = R.id.tvCoin;
    public static final int redPacketsContent = R.id.redPacketsContent;
    /**
     * Numbered names alternate in pairs here: redPacketsNum1 is followed by redNumber1, then
     * redPacketsNum2 by redNumber2, up to 3. A new fourth pair would keep that alternation only if
     * it is placed after redNumber3.
     */
    public static final int redPacketsNum1 = R.id.redPacketsNum1;
    public static final int redNumber1 = R.id.redNumber1;
    public static final int redPacketsNum2 = R.id.redPacketsNum2;
    public static final int redNumber2 = R.id.redNumber2;
    public static final int redPacketsNum3 = R.id.redPacketsNum3;
    public static final int redNumber3 = R.id.redNumber3;
    public static final int redPacketsRecharge = R.id.redPacketsRecharge;
    public static final int redPacketsSend = R.id.redPacketsSend;
    public static final int rpOpen = R.id.rpOpen;
    public static final int rpOpenHead = R.id.rpOpenHead;
    public static final int rpOpenName = R.id.rpOpenName;
    public static final int rpRecordHead = R.id.rpRecordHead;
    public static final int rpRecordNum = R.id.rpRecordNum;
    public static final int rpRecordContent = R.id.rpRecordContent;
    public static final int rpRecordOpened = R.id.rpRecordOpened;
    public static final int rpRecordLayout = R.id.rpRecordLayout;
    public static final int rpRecordRecyclerView = R.id.rpRecordRecyclerView;
    public static final int rpTime = R.id.rpTime;
    public static final int rpListHead = R.id.rpListHead;
    public static final int rpListName = R.id.rpListName;
    public static final int rpListMark = R.id.rpListMark;
    public static final int rpListNum = R.id.rpListNum;
    public static final int rpRecyclerView = R.id.rpRecyclerView;
    public static final int rpTodayContent = R.id.rpTodayContent;
    public static final int rpTryLuck = R.id.rpTryLuck;
    public static final int rpYlTableLayout = R.id.rpYlTableLayout;
    public static final int rpViewPager = R.id.rpViewPager;
    public static final int rpView = R.id.rpView;

    /**
     * Only two etRoomRe fields exist. tvRoomAnno, further down in the unsorted tail, is a separate
     * id despite the shared Anno suffix.
     */
    public static final int etRoomReName = R.id.etRoomReName;
    public static final int etRoomReAnno = R.id.etRoomReAnno;

    /**
     * From here through zero_corner_chip the fields run in character-code order. Capital letters
     * (65–90) sort before '_' (95), which sorts before lowercase letters (97–122). For example,
     * BOTTOM_END precedes BaseQuickAdapter_databinding_support because 'O' (79) is less than 'a'
     * (97), and TOP_START precedes accelerate. A field added to this block keeps the order only if
     * it is placed by the same comparison.
     */
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    /**
     * The four BaseQuickAdapter_ fields sort among themselves by the word after the prefix:
     * databinding, dragging, swiping, viewholder. They come after BOTTOM_START and before NO_DEBUG
     * because 'a' (97) outranks 'O' (79) but 'B' (66) is less than 'N' (78).
     */
    public static final int BaseQuickAdapter_databinding_support = R.id.BaseQuickAdapter_databinding_support;
    public static final int BaseQuickAdapter_dragging_support = R.id.BaseQuickAdapter_dragging_support;
    public static final int BaseQuickAdapter_swiping_support = R.id.BaseQuickAdapter_swiping_support;
    public static final int BaseQuickAdapter_viewholder_support = R.id.BaseQuickAdapter_viewholder_support;
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    public static final int accelerate = R.id.accelerate;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * These 32 fields cover suffixes 0 through 31 and are ordered as strings, not as numbers. That
     * puts _10 through _19 between _1 and _2, and _30 and _31 between _3 and _4. So _2 appears
     * right after _19, and _4 right after _31.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * action0 comes before actionDown because '0' (48) is less than 'D' (68). The action_ names
     * come after actionUp because '_' (95) is greater than 'U' (85). actions, with a lowercase 's'
     * (115), follows every action_ name.
     */
    public static final int action0 = R.id.action0;
    public static final int actionDown = R.id.actionDown;
    public static final int actionDownUp = R.id.actionDownUp;
    public static final int actionUp = R.id.actionUp;
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_container = R.id.action_container;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    /**
     * This is the only action_ field whose name continues past settings. It is ordered by the full
     * string after action_, so it falls between action_mode_close_button and action_text.
     */
    public static final int action_settings_app_loger = R.id.action_settings_app_loger;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    public static final int activity_albums = R.id.activity_albums;
    public static final int activity_albums_listView = R.id.activity_albums_listView;
    public static final int activity_albums_title_include = R.id.activity_albums_title_include;
    public static final int activity_all_images = R.id.activity_all_images;
    public static final int activity_all_images_gridView = R.id.activity_all_images_gridView;
    public static final int activity_all_images_listView = R.id.activity_all_images_listView;
    public static final int activity_all_images_listView_layout = R.id.activity_all_images_listView_layout;
    public static final int activity_all_images_recyclerView = R.id.activity_all_images_recyclerView;
    public static final int activity_all_images_title_include = R.id.activity_all_images_title_include;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    public static final int activity_main_apk_update_text = R.id.activity_main_apk_update_text;
    public static final int activity_main_loger_btn_start = R.id.activity_main_loger_btn_start;
    public static final int activity_main_loger_btn_switch = R.id.activity_main_loger_btn_switch;
    public static final int activity_main_loger_listView = R.id.activity_main_loger_listView;
    public static final int activity_main_loger_title = R.id.activity_main_loger_title;
    /**
     * activity_main_qiniu_bt1 through bt6 are six numbered fields. bt_local follows bt6 because
     * '_' (95) sorts after '6' (54), and the _iv, _pb and _tv fields follow after that.
     */
    public static final int activity_main_qiniu_bt1 = R.id.activity_main_qiniu_bt1;
    public static final int activity_main_qiniu_bt2 = R.id.activity_main_qiniu_bt2;
    public static final int activity_main_qiniu_bt3 = R.id.activity_main_qiniu_bt3;
    public static final int activity_main_qiniu_bt4 = R.id.activity_main_qiniu_bt4;
    public static final int activity_main_qiniu_bt5 = R.id.activity_main_qiniu_bt5;
    public static final int activity_main_qiniu_bt6 = R.id.activity_main_qiniu_bt6;
    public static final int activity_main_qiniu_bt_local = R.id.activity_main_qiniu_bt_local;
    public static final int activity_main_qiniu_iv = R.id.activity_main_qiniu_iv;
    public static final int activity_main_qiniu_pb = R.id.activity_main_qiniu_pb;
    public static final int activity_main_qiniu_tv = R.id.activity_main_qiniu_tv;
    /**
     * The select_picture fields share one prefix. They are ordered by the suffix: the bare name
     * first, then _info, _iv_image, _language, _listView, _title_include and _title_layout.
     */
    public static final int activity_main_select_picture = R.id.activity_main_select_picture;
    public static final int activity_main_select_picture_info = R.id.activity_main_select_picture_info;
    public static final int activity_main_select_picture_iv_image = R.id.activity_main_select_picture_iv_image;
    public static final int activity_main_select_picture_language = R.id.activity_main_select_picture_language;
    public static final int activity_main_select_picture_listView = R.id.activity_main_select_picture_listView;
    public static final int activity_main_select_picture_title_include = R.id.activity_main_select_picture_title_include;
    public static final int activity_main_select_picture_title_layout = R.id.activity_main_select_picture_title_layout;
    /**
     * Bare activity_show_images comes before activity_show_images_load because a string that is a
     * prefix of another sorts first. The same rule orders _url before _url_more and
     * _url_more_download.
     */
    public static final int activity_show_images = R.id.activity_show_images;
    public static final int activity_show_images_load = R.id.activity_show_images_load;
    public static final int activity_show_images_load_title_include = R.id.activity_show_images_load_title_include;
    public static final int activity_show_images_load_viewpager = R.id.activity_show_images_load_viewpager;
    public static final int activity_show_images_num = R.id.activity_show_images_num;
    public static final int activity_show_images_recyclerView = R.id.activity_show_images_recyclerView;
    public static final int activity_show_images_title_include = R.id.activity_show_images_title_include;
    public static final int activity_show_images_url = R.id.activity_show_images_url;
    public static final int activity_show_images_url_more = R.id.activity_show_images_url_more;
    public static final int activity_show_images_url_more_download = R.id.activity_show_images_url_more_download;
    public static final int activity_show_images_url_more_title_include = R.id.activity_show_images_url_more_title_include;
    public static final int activity_show_images_url_more_viewpager = R.id.activity_show_images_url_more_viewpager;
    public static final int activity_show_images_url_num = R.id.activity_show_images_url_num;
    public static final int activity_show_images_url_title_include = R.id.activity_show_images_url_title_include;
    public static final int activity_show_images_url_viewpager = R.id.activity_show_images_url_viewpager;
    /**
     * Single-word names such as add, async and auto share this block with prefixed ones, and they
     * are placed by the same character comparison. For example, auto precedes autoComplete because
     * it is a prefix of it.
     */
    public static final int add = R.id.add;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    public static final int allStates = R.id.allStates;
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    public static final int antiClockwise = R.id.antiClockwise;
    public static final int anticipate = R.id.anticipate;
    public static final int asConfigured = R.id.asConfigured;
    public static final int async = R.id.async;
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int baseSheetDialogClose = R.id.baseSheetDialogClose;
    public static final int baseSheetDialogRefresh = R.id.baseSheetDialogRefresh;
    public static final int baseSheetDialogTitle = R.id.baseSheetDialogTitle;
    public static final int baseSheetViewStub = R.id.baseSheetViewStub;
    public static final int baseline = R.id.baseline;
    public static final int bestChoice = R.id.bestChoice;
    public static final int blocking = R.id.blocking;
    public static final int bottom = R.id.bottom;
    public static final int bounce = R.id.bounce;
    public static final int browser_actions_header_text = R.id.browser_actions_header_text;
    public static final int browser_actions_menu_item_icon = R.id.browser_actions_menu_item_icon;
    public static final int browser_actions_menu_item_text = R.id.browser_actions_menu_item_text;
    public static final int browser_actions_menu_items = R.id.browser_actions_menu_items;
    public static final int browser_actions_menu_view = R.id.browser_actions_menu_view;
    /**
     * btDelete and bt_delete are two distinct fields that read different R.id entries. btDelete
     * sorts first because 'D' (68) is less than '_' (95).
     */
    public static final int btDelete = R.id.btDelete;
    public static final int btMusicAdd = R.id.btMusicAdd;
    public static final int btMusicConfirmAdd = R.id.btMusicConfirmAdd;
    /**
     * The bt_ fields follow btMusicConfirmAdd because '_' (95) exceeds 'M' (77). btnTryAgain comes
     * after bt_room_join because 'n' (110) exceeds '_' (95).
     */
    public static final int bt_cancel = R.id.bt_cancel;
    public static final int bt_delete = R.id.bt_delete;
    public static final int bt_go = R.id.bt_go;
    public static final int bt_room_join = R.id.bt_room_join;
    public static final int btnTryAgain = R.id.btnTryAgain;
    public static final int btn_upgrade = R.id.btn_upgrade;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int callMeasure = R.id.callMeasure;
    public static final int cancel_action = R.id.cancel_action;
    public static final int cancel_button = R.id.cancel_button;
    public static final int carryVelocity = R.id.carryVelocity;
    public static final int center = R.id.center;
    public static final int chain = R.id.chain;
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    public static final int chip = R.id.chip;
    /**
     * The bare chip field comes first, then chip1 through chip3, then chip_group, since '3' (51)
     * is less than '_' (95).
     */
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    public static final int chip_group = R.id.chip_group;
    public static final int chronometer = R.id.chronometer;
    /**
     * The cl-prefixed fields split into two runs. The camel-case ones (clControl through
     * clUserInfo) come first because capitals sort before '_', then the underscore ones (cl_medal1
     * through cl_yl_tabLayout_indicator), then clear_text and the rest.
     */
    public static final int clControl = R.id.clControl;
    public static final int clDialogBg = R.id.clDialogBg;
    public static final int clGiftRunway = R.id.clGiftRunway;
    public static final int clMiddleTitleWrapper = R.id.clMiddleTitleWrapper;
    public static final int clRoomFollow = R.id.clRoomFollow;
    public static final int clRoomHost = R.id.clRoomHost;
    public static final int clRoomMember = R.id.clRoomMember;
    public static final int clRoomSofa = R.id.clRoomSofa;
    public static final int clRoomTop = R.id.clRoomTop;
    public static final int clSearch = R.id.clSearch;
    public static final int clUserInfo = R.id.clUserInfo;
    /**
     * cl_medal1 through cl_medal3 use the same numbers 1 to 3 as sdv_medal1 through sdv_medal3
     * further down. The two sets sit apart only because their prefixes sort apart.
     */
    public static final int cl_medal1 = R.id.cl_medal1;
    public static final int cl_medal2 = R.id.cl_medal2;
    public static final int cl_medal3 = R.id.cl_medal3;
    public static final int cl_room_item = R.id.cl_room_item;
    public static final int cl_room_mic = R.id.cl_room_mic;
    public static final int cl_upgrade_content = R.id.cl_upgrade_content;
    public static final int cl_yl_tabLayout_indicator = R.id.cl_yl_tabLayout_indicator;
    public static final int clear_text = R.id.clear_text;
    public static final int clockwise = R.id.clockwise;
    public static final int closest = R.id.closest;
    public static final int coinNumber = R.id.coinNumber;
    public static final int coin_image = R.id.coin_image;
    public static final int column = R.id.column;
    public static final int column_reverse = R.id.column_reverse;
    public static final int confirm_button = R.id.confirm_button;
    public static final int constraint = R.id.constraint;
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int continuousVelocity = R.id.continuousVelocity;
    public static final int controls_shadow = R.id.controls_shadow;
    public static final int controls_wrapper = R.id.controls_wrapper;
    public static final int coordinator = R.id.coordinator;
    public static final int cos = R.id.cos;
    /**
     * crystalGift and goldGift each have three fields with the same suffixes: Calculate, Progress
     * and ProgressBar. takeMic has the same three suffixes plus the bare takeMic field.
     */
    public static final int crystalGiftCalculate = R.id.crystalGiftCalculate;
    public static final int crystalGiftProgress = R.id.crystalGiftProgress;
    public static final int crystalGiftProgressBar = R.id.crystalGiftProgressBar;
    public static final int crystal_image = R.id.crystal_image;
    /**
     * ctvLNRange1 through ctvLNRange3 are the only LN fields in this sorted block apart from
     * tvLNCost2. ctvLNCost5, tvLNCost5, ctvLNCost2, ctvLNCostFree, flLNCost5 and flLNCost2 are all
     * in the unsorted tail, so searching for LN finds all of them.
     */
    public static final int ctvLNRange1 = R.id.ctvLNRange1;
    public static final int ctvLNRange2 = R.id.ctvLNRange2;
    public static final int ctvLNRange3 = R.id.ctvLNRange3;
    public static final int currentState = R.id.currentState;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int cut = R.id.cut;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int decor_content_parent = R.id.decor_content_parent;
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    public static final int dialog_button = R.id.dialog_button;
    public static final int dialog_clock_sign_iv_bg = R.id.dialog_clock_sign_iv_bg;
    public static final int dialog_dismiss = R.id.dialog_dismiss;
    /**
     * This is the only field with the dialog_member_info_ prefix. The eight
     * dialog_permission_layout_ fields that follow are ordered by suffix, with the layout_ group
     * (below, bg, content, root) before the tv_ group (cancel, content, ok, title).
     */
    public static final int dialog_member_info_layout_content_tv = R.id.dialog_member_info_layout_content_tv;
    public static final int dialog_permission_layout_layout_below = R.id.dialog_permission_layout_layout_below;
    public static final int dialog_permission_layout_layout_bg = R.id.dialog_permission_layout_layout_bg;
    public static final int dialog_permission_layout_layout_content = R.id.dialog_permission_layout_layout_content;
    public static final int dialog_permission_layout_layout_root = R.id.dialog_permission_layout_layout_root;
    public static final int dialog_permission_layout_tv_cancel = R.id.dialog_permission_layout_tv_cancel;
    public static final int dialog_permission_layout_tv_content = R.id.dialog_permission_layout_tv_content;
    public static final int dialog_permission_layout_tv_ok = R.id.dialog_permission_layout_tv_ok;
    public static final int dialog_permission_layout_tv_title = R.id.dialog_permission_layout_tv_title;
    public static final int dialog_title = R.id.dialog_title;
    public static final int dialog_title_text = R.id.dialog_title_text;
    /**
     * The eight drag fields sort by direction word: Anticlockwise, Clockwise, Down, End, Left,
     * Right, Start, Up. This is alphabetical here because every word starts with a capital letter.
     */
    public static final int dragAnticlockwise = R.id.dragAnticlockwise;
    public static final int dragClockwise = R.id.dragClockwise;
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int east = R.id.east;
    public static final int edit_dialog_content = R.id.edit_dialog_content;
    public static final int edit_query = R.id.edit_query;
    public static final int emptyOrErrorContainer = R.id.emptyOrErrorContainer;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int errorText = R.id.errorText;
    public static final int etMessage = R.id.etMessage;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int fade = R.id.fade;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    public static final int fixed = R.id.fixed;
    /**
     * flAddFriend is a separate id from uiAddFriend and uiAddFriendMark. It sorts before fl_border
     * because 'A' (65) is less than '_' (95).
     */
    public static final int flAddFriend = R.id.flAddFriend;
    public static final int flDialogCustom = R.id.flDialogCustom;
    public static final int flHeader = R.id.flHeader;
    public static final int flRedPacket = R.id.flRedPacket;
    public static final int fl_border = R.id.fl_border;
    public static final int fl_room_sofa_item = R.id.fl_room_sofa_item;
    public static final int flex_end = R.id.flex_end;
    public static final int flex_start = R.id.flex_start;
    public static final int flip = R.id.flip;
    public static final int floating = R.id.floating;
    public static final int forever = R.id.forever;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int frost = R.id.frost;
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;
    public static final int gl = R.id.gl;
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int goldGiftCalculate = R.id.goldGiftCalculate;
    public static final int goldGiftProgress = R.id.goldGiftProgress;
    public static final int goldGiftProgressBar = R.id.goldGiftProgressBar;
    public static final int gone = R.id.gone;
    public static final int groupPBar = R.id.groupPBar;
    public static final int group_divider = R.id.group_divider;
    /**
     * header_me and header_user are the only header_ names. flHeader, rivHeader, rivRoomHeader,
     * rivHookHeader and ivUpgradeHeader are separate ids spread across the class.
     */
    public static final int header_me = R.id.header_me;
    public static final int header_user = R.id.header_user;
    public static final int home = R.id.home;
    public static final int honorRequest = R.id.honorRequest;
    public static final int horizontal_only = R.id.horizontal_only;
    /**
     * iGotIt comes before icon because 'G' (71) is less than 'c' (99). Capital letters rank below
     * every lowercase letter at the same position.
     */
    public static final int iGotIt = R.id.iGotIt;
    public static final int icon = R.id.icon;
    public static final int icon_group = R.id.icon_group;
    public static final int id_recycler = R.id.id_recycler;
    /**
     * identity, identityInvite and identityMark are distinct from uiIdentity, uiIdentityMark,
     * uiSetIdentity, ivIdentity, olIdentity and llIdentity. Each reads its own R.id entry.
     */
    public static final int identity = R.id.identity;
    public static final int identityInvite = R.id.identityInvite;
    public static final int identityMark = R.id.identityMark;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    public static final int image = R.id.image;
    public static final int image_orientation = R.id.image_orientation;
    public static final int image_view_crop = R.id.image_view_crop;
    public static final int image_view_logo = R.id.image_view_logo;
    public static final int image_view_state_aspect_ratio = R.id.image_view_state_aspect_ratio;
    public static final int image_view_state_rotate = R.id.image_view_state_rotate;
    public static final int image_view_state_scale = R.id.image_view_state_scale;
    public static final int immediateStop = R.id.immediateStop;
    public static final int include_title_layout_middle = R.id.include_title_layout_middle;
    public static final int include_title_layout_title = R.id.include_title_layout_title;
    public static final int include_title_tv_left = R.id.include_title_tv_left;
    public static final int include_title_tv_middle_bottom = R.id.include_title_tv_middle_bottom;
    public static final int include_title_tv_middle_top = R.id.include_title_tv_middle_top;
    public static final int include_title_tv_name = R.id.include_title_tv_name;
    public static final int include_title_tv_right = R.id.include_title_tv_right;
    public static final int include_title_view_line_bottom = R.id.include_title_view_line_bottom;
    public static final int included = R.id.included;
    public static final int indicator_container = R.id.indicator_container;
    public static final int info = R.id.info;
    public static final int invisible = R.id.invisible;
    public static final int italic = R.id.italic;
    /**
     * itemGiftPopWindow sorts before the item_ names because 'G' (71) is less than '_' (95). It
     * sorts after italic because 'e' (101) exceeds 'a' (97).
     */
    public static final int itemGiftPopWindow = R.id.itemGiftPopWindow;
    /**
     * The five item_private_chat_gift_ fields order by suffix: bottom_line, left_line, right_line,
     * tag_iv, top_line.
     */
    public static final int item_private_chat_gift_bottom_line = R.id.item_private_chat_gift_bottom_line;
    public static final int item_private_chat_gift_left_line = R.id.item_private_chat_gift_left_line;
    public static final int item_private_chat_gift_right_line = R.id.item_private_chat_gift_right_line;
    public static final int item_private_chat_gift_tag_iv = R.id.item_private_chat_gift_tag_iv;
    public static final int item_private_chat_gift_top_line = R.id.item_private_chat_gift_top_line;
    public static final int item_search_user_layout = R.id.item_search_user_layout;
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int item_web_action_browsers = R.id.item_web_action_browsers;
    public static final int item_web_action_refresh = R.id.item_web_action_refresh;
    /**
     * The camel-case iv names run from ivBroadCast to ivVip. After them, iv_aristocracy starts the
     * underscore run because 'V' (86) is less than '_' (95).
     */
    public static final int ivBroadCast = R.id.ivBroadCast;
    public static final int ivChatGift = R.id.ivChatGift;
    public static final int ivClear = R.id.ivClear;
    public static final int ivControl = R.id.ivControl;
    public static final int ivDialogClose = R.id.ivDialogClose;
    public static final int ivDownload = R.id.ivDownload;
    public static final int ivEnd = R.id.ivEnd;
    public static final int ivEntryVipCar = R.id.ivEntryVipCar;
    public static final int ivEntryVipMark = R.id.ivEntryVipMark;
    public static final int ivGift = R.id.ivGift;
    public static final int ivGiftAll = R.id.ivGiftAll;
    public static final int ivGiftImage = R.id.ivGiftImage;
    public static final int ivGiftNumberX = R.id.ivGiftNumberX;
    public static final int ivKeep = R.id.ivKeep;
    public static final int ivLoading = R.id.ivLoading;
    public static final int ivMemberMark = R.id.ivMemberMark;
    public static final int ivMenu = R.id.ivMenu;
    public static final int ivMusicCycle = R.id.ivMusicCycle;
    public static final int ivPageStatus = R.id.ivPageStatus;
    public static final int ivPhone = R.id.ivPhone;
    public static final int ivPrevious = R.id.ivPrevious;
    public static final int ivQuit = R.id.ivQuit;
    public static final int ivRegionCurrent = R.id.ivRegionCurrent;
    public static final int ivRight = R.id.ivRight;
    public static final int ivRoomMemberOfficial = R.id.ivRoomMemberOfficial;
    public static final int ivRoomSidebarMusic = R.id.ivRoomSidebarMusic;
    public static final int ivRoomTopSound = R.id.ivRoomTopSound;
    public static final int ivScan = R.id.ivScan;
    public static final int ivSelect = R.id.ivSelect;
    public static final int ivSend = R.id.ivSend;
    public static final int ivSendPhoto = R.id.ivSendPhoto;
    /**
     * ivSex is distinct from iv_sex, iv_search_user_sex, uiSex and olSex. They are five fields
     * with five R.id sources.
     */
    public static final int ivSex = R.id.ivSex;
    /**
     * ivSidebarActive2 is in this sorted block, but ivSidebarActive1 is in the tail further down.
     * tvSidebarActive1, tvSidebarActive2, vsRoomSidebarActive1 and vsRoomSidebarActive2 are also
     * in the tail.
     */
    public static final int ivSidebarActive2 = R.id.ivSidebarActive2;
    public static final int ivUpgradeClose = R.id.ivUpgradeClose;
    public static final int ivUpgradeHeader = R.id.ivUpgradeHeader;
    public static final int ivVip = R.id.ivVip;
    public static final int iv_aristocracy = R.id.iv_aristocracy;
    public static final int iv_clear_dialog_edit = R.id.iv_clear_dialog_edit;
    public static final int iv_crown = R.id.iv_crown;
    public static final int iv_currency = R.id.iv_currency;
    public static final int iv_dot = R.id.iv_dot;
    public static final int iv_face = R.id.iv_face;
    /**
     * iv_get1 through iv_get7 count to 7, the same as rl_signin_1 through rl_signin_7 further
     * down.
     */
    public static final int iv_get1 = R.id.iv_get1;
    public static final int iv_get2 = R.id.iv_get2;
    public static final int iv_get3 = R.id.iv_get3;
    public static final int iv_get4 = R.id.iv_get4;
    public static final int iv_get5 = R.id.iv_get5;
    public static final int iv_get6 = R.id.iv_get6;
    public static final int iv_get7 = R.id.iv_get7;
    public static final int iv_gift_recharge_go = R.id.iv_gift_recharge_go;
    public static final int iv_icon_task = R.id.iv_icon_task;
    public static final int iv_in_room = R.id.iv_in_room;
    public static final int iv_language_selected = R.id.iv_language_selected;
    /**
     * iv_num_1 through iv_num_3 come before iv_num_icon because '3' (51) is less than 'i' (105).
     */
    public static final int iv_num_1 = R.id.iv_num_1;
    public static final int iv_num_2 = R.id.iv_num_2;
    public static final int iv_num_3 = R.id.iv_num_3;
    public static final int iv_num_icon = R.id.iv_num_icon;
    public static final int iv_offical_user = R.id.iv_offical_user;
    public static final int iv_photo = R.id.iv_photo;
    public static final int iv_room_type_head = R.id.iv_room_type_head;
    public static final int iv_search_user_head = R.id.iv_search_user_head;
    public static final int iv_search_user_sex = R.id.iv_search_user_sex;
    public static final int iv_search_user_vip = R.id.iv_search_user_vip;
    public static final int iv_sex = R.id.iv_sex;
    public static final int iv_video = R.id.iv_video;
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int labeled = R.id.labeled;
    public static final int largeLabel = R.id.largeLabel;
    public static final int layout = R.id.layout;
    /**
     * Bare layout_all_image precedes its 10 suffixed fields because a prefix sorts first. Among
     * those fields, _iv precedes _iv_add and _iv_covering, and _layout precedes _layout_select, by
     * the same rule.
     */
    public static final int layout_all_image = R.id.layout_all_image;
    public static final int layout_all_image_bg = R.id.layout_all_image_bg;
    public static final int layout_all_image_iv = R.id.layout_all_image_iv;
    public static final int layout_all_image_iv_add = R.id.layout_all_image_iv_add;
    public static final int layout_all_image_iv_covering = R.id.layout_all_image_iv_covering;
    public static final int layout_all_image_layout = R.id.layout_all_image_layout;
    public static final int layout_all_image_layout_select = R.id.layout_all_image_layout_select;
    public static final int layout_all_image_name = R.id.layout_all_image_name;
    public static final int layout_all_image_tv_gif = R.id.layout_all_image_tv_gif;
    public static final int layout_all_image_tv_select = R.id.layout_all_image_tv_select;
    public static final int layout_aspect_ratio = R.id.layout_aspect_ratio;
    public static final int layout_image_file = R.id.layout_image_file;
    public static final int layout_image_file_iv = R.id.layout_image_file_iv;
    public static final int layout_image_file_name_tv = R.id.layout_image_file_name_tv;
    public static final int layout_image_right_iv = R.id.layout_image_right_iv;
    public static final int layout_rotate_wheel = R.id.layout_rotate_wheel;
    public static final int layout_scale_wheel = R.id.layout_scale_wheel;
    public static final int layout_show_image_load = R.id.layout_show_image_load;
    public static final int layout_show_image_load_layout = R.id.layout_show_image_load_layout;
    public static final int layout_show_image_load_pic_iv = R.id.layout_show_image_load_pic_iv;
    public static final int layout_show_image_select = R.id.layout_show_image_select;
    public static final int layout_show_image_select_layout = R.id.layout_show_image_select_layout;
    public static final int layout_show_image_select_pic_iv = R.id.layout_show_image_select_pic_iv;
    public static final int layout_show_image_select_tv_info = R.id.layout_show_image_select_tv_info;
    public static final int layout_show_image_select_tv_select = R.id.layout_show_image_select_tv_select;
    /**
     * The layout_show_image_url fields come before the layout_show_image_url_more fields only
     * where the next character after url decides it. For example, _url_layout precedes _url_more
     * because 'l' (108) is less than 'm' (109), while _url_pic_iv follows all the _url_more fields
     * because 'p' (112) exceeds 'm'.
     */
    public static final int layout_show_image_url = R.id.layout_show_image_url;
    public static final int layout_show_image_url_layout = R.id.layout_show_image_url_layout;
    public static final int layout_show_image_url_more = R.id.layout_show_image_url_more;
    public static final int layout_show_image_url_more_layout = R.id.layout_show_image_url_more_layout;
    public static final int layout_show_image_url_more_pic_bg = R.id.layout_show_image_url_more_pic_bg;
    public static final int layout_show_image_url_more_pic_info = R.id.layout_show_image_url_more_pic_info;
    public static final int layout_show_image_url_more_pic_iv = R.id.layout_show_image_url_more_pic_iv;
    public static final int layout_show_image_url_more_pic_iv_err = R.id.layout_show_image_url_more_pic_iv_err;
    public static final int layout_show_image_url_more_pic_small = R.id.layout_show_image_url_more_pic_small;
    public static final int layout_show_image_url_more_progress = R.id.layout_show_image_url_more_progress;
    public static final int layout_show_image_url_pic_iv = R.id.layout_show_image_url_pic_iv;
    public static final int layout_show_image_url_pic_iv_err = R.id.layout_show_image_url_pic_iv_err;
    public static final int layout_show_image_url_progress = R.id.layout_show_image_url_progress;
    public static final int layout_toast_title_style_content = R.id.layout_toast_title_style_content;
    public static final int layout_toast_title_style_title = R.id.layout_toast_title_style_title;
    /**
     * The layout_update_app_ fields order by suffix: close, layout_bg, progressBar, title,
     * tv_cancle, tv_update, version_code, version_message.
     */
    public static final int layout_update_app_close = R.id.layout_update_app_close;
    public static final int layout_update_app_layout_bg = R.id.layout_update_app_layout_bg;
    public static final int layout_update_app_progressBar = R.id.layout_update_app_progressBar;
    public static final int layout_update_app_title = R.id.layout_update_app_title;
    public static final int layout_update_app_tv_cancle = R.id.layout_update_app_tv_cancle;
    public static final int layout_update_app_tv_update = R.id.layout_update_app_tv_update;
    public static final int layout_update_app_version_code = R.id.layout_update_app_version_code;
    public static final int layout_update_app_version_message = R.id.layout_update_app_version_message;
    public static final int left = R.id.left;
    public static final int left_msg_textview = R.id.left_msg_textview;
    /**
     * levelTitle is in this sorted block, while levelClose, levelContent and levelNotes are a
     * separate group in the tail. All four share the level prefix.
     */
    public static final int levelTitle = R.id.levelTitle;
    /**
     * Only line1, line3 and line_0 use this prefix. line_0 sorts last because '_' (95) exceeds '3'
     * (51), even though its number is the smallest.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int line_0 = R.id.line_0;
    public static final int linear = R.id.linear;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    /**
     * The ll fields split the same way as cl: camel-case llBroadcast through llTop first, then
     * ll_center_layout through ll_signin_info. llRoomTop, llRootView, llRoomContribution,
     * llEnterRunaway, llBigGiftNotice, llGiftNumber and llNoticeMark are all in the tail instead.
     */
    public static final int llBroadcast = R.id.llBroadcast;
    public static final int llDialogBottomLayout = R.id.llDialogBottomLayout;
    public static final int llEmpty = R.id.llEmpty;
    public static final int llFist = R.id.llFist;
    public static final int llFourth = R.id.llFourth;
    public static final int llIdentity = R.id.llIdentity;
    public static final int llLevel = R.id.llLevel;
    /**
     * llLockConfirm, llLockPassword, llLockRoot and llLockWrong are separate from lockConfirm
     * further down and from flLockPassword in the tail.
     */
    public static final int llLockConfirm = R.id.llLockConfirm;
    public static final int llLockPassword = R.id.llLockPassword;
    public static final int llLockRoot = R.id.llLockRoot;
    public static final int llLockWrong = R.id.llLockWrong;
    public static final int llMoveRoom = R.id.llMoveRoom;
    public static final int llName = R.id.llName;
    public static final int llRegionCurrent = R.id.llRegionCurrent;
    public static final int llRoomBottom = R.id.llRoomBottom;
    public static final int llRoomContent = R.id.llRoomContent;
    public static final int llRoomMember = R.id.llRoomMember;
    public static final int llRoomQuit = R.id.llRoomQuit;
    public static final int llRoomTopLeft = R.id.llRoomTopLeft;
    public static final int llSecond = R.id.llSecond;
    public static final int llSelectAll = R.id.llSelectAll;
    public static final int llThird = R.id.llThird;
    public static final int llTop = R.id.llTop;
    public static final int ll_center_layout = R.id.ll_center_layout;
    public static final int ll_dialog_edit = R.id.ll_dialog_edit;
    public static final int ll_gift_page_indicator = R.id.ll_gift_page_indicator;
    public static final int ll_item = R.id.ll_item;
    public static final int ll_name_wrapper = R.id.ll_name_wrapper;
    public static final int ll_not_network = R.id.ll_not_network;
    public static final int ll_room_info = R.id.ll_room_info;
    public static final int ll_room_join = R.id.ll_room_join;
    public static final int ll_signin_info = R.id.ll_signin_info;
    /**
     * The four load_more_ fields order by suffix: load_complete_view, load_end_view,
     * load_fail_view, loading_view. The last follows because 'i' (105) exceeds '_' (95) at the
     * position after load.
     */
    public static final int load_more_load_complete_view = R.id.load_more_load_complete_view;
    public static final int load_more_load_end_view = R.id.load_more_load_end_view;
    public static final int load_more_load_fail_view = R.id.load_more_load_fail_view;
    public static final int load_more_loading_view = R.id.load_more_loading_view;
    public static final int loading_progress = R.id.loading_progress;
    public static final int loading_text = R.id.loading_text;
    public static final int lockClose = R.id.lockClose;
    public static final int lockConfirm = R.id.lockConfirm;
    public static final int lockMark = R.id.lockMark;
    public static final int lockMic = R.id.lockMic;
    public static final int lockProgressBar = R.id.lockProgressBar;
    /**
     * lockPw1 through lockPw3 are here, while lockPw4 is in the tail next to lockLine1 through
     * lockLine3 and lockPassCode. A search for lockPw finds all four.
     */
    public static final int lockPw1 = R.id.lockPw1;
    public static final int lockPw2 = R.id.lockPw2;
    public static final int lockPw3 = R.id.lockPw3;
    public static final int lockTitle = R.id.lockTitle;
    public static final int masked = R.id.masked;
    public static final int match_constraint = R.id.match_constraint;
    public static final int match_parent = R.id.match_parent;
    /**
     * The 30 mdtp_ fields order by suffix. mdtp_date_picker_month precedes
     * mdtp_date_picker_month_and_day because it is a prefix of it, and mdtp_seconds precedes
     * mdtp_seconds_space for the same reason.
     */
    public static final int mdtp_am_label = R.id.mdtp_am_label;
    public static final int mdtp_ampm_layout = R.id.mdtp_ampm_layout;
    public static final int mdtp_animator = R.id.mdtp_animator;
    public static final int mdtp_cancel = R.id.mdtp_cancel;
    public static final int mdtp_center_view = R.id.mdtp_center_view;
    public static final int mdtp_date_picker_day = R.id.mdtp_date_picker_day;
    public static final int mdtp_date_picker_header = R.id.mdtp_date_picker_header;
    public static final int mdtp_date_picker_month = R.id.mdtp_date_picker_month;
    public static final int mdtp_date_picker_month_and_day = R.id.mdtp_date_picker_month_and_day;
    public static final int mdtp_date_picker_year = R.id.mdtp_date_picker_year;
    public static final int mdtp_day_picker_selected_date_layout = R.id.mdtp_day_picker_selected_date_layout;
    public static final int mdtp_done_background = R.id.mdtp_done_background;
    public static final int mdtp_hour_space = R.id.mdtp_hour_space;
    public static final int mdtp_hours = R.id.mdtp_hours;
    public static final int mdtp_minutes = R.id.mdtp_minutes;
    public static final int mdtp_minutes_space = R.id.mdtp_minutes_space;
    public static final int mdtp_month_text_view = R.id.mdtp_month_text_view;
    public static final int mdtp_next_month_arrow = R.id.mdtp_next_month_arrow;
    public static final int mdtp_ok = R.id.mdtp_ok;
    public static final int mdtp_pm_label = R.id.mdtp_pm_label;
    public static final int mdtp_previous_month_arrow = R.id.mdtp_previous_month_arrow;
    public static final int mdtp_seconds = R.id.mdtp_seconds;
    public static final int mdtp_seconds_space = R.id.mdtp_seconds_space;
    public static final int mdtp_separator = R.id.mdtp_separator;
    public static final int mdtp_separator_seconds = R.id.mdtp_separator_seconds;
    public static final int mdtp_time_display = R.id.mdtp_time_display;
    public static final int mdtp_time_display_background = R.id.mdtp_time_display_background;
    public static final int mdtp_time_picker = R.id.mdtp_time_picker;
    public static final int mdtp_time_picker_dialog = R.id.mdtp_time_picker_dialog;
    public static final int mdtp_time_picker_header = R.id.mdtp_time_picker_header;
    public static final int media_actions = R.id.media_actions;
    public static final int menu_crop = R.id.menu_crop;
    public static final int menu_loader = R.id.menu_loader;
    public static final int menu_web = R.id.menu_web;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    public static final int more_task_text_view = R.id.more_task_text_view;
    public static final int motion_base = R.id.motion_base;
    /**
     * The 21 mtrl_ fields run from mtrl_calendar_day_selector_frame to mtrl_picker_title_text. The
     * calendar group precedes card, child, internal, motion and picker because 'a' is less than
     * the letters those suffixes start with.
     */
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int multiply = R.id.multiply;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int neverCompleteToEnd = R.id.neverCompleteToEnd;
    public static final int neverCompleteToStart = R.id.neverCompleteToStart;
    /**
     * niv_gift_item is the only niv-prefixed field. It sits between neverCompleteToStart and
     * noState because 'e' (101) is less than 'i' (105), which is less than 'o' (111).
     */
    public static final int niv_gift_item = R.id.niv_gift_item;
    public static final int noState = R.id.noState;
    public static final int none = R.id.none;
    public static final int normal = R.id.normal;
    public static final int north = R.id.north;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int nowrap = R.id.nowrap;
    public static final int off = R.id.off;
    /**
     * olBanSpeak, olFirst, olHeadMark, olSecond and olView are here. olLayout, olHead, olIdentity,
     * olName, olLevel, olSex, olOnMic, olIvOfficial, olVipCar and olVipMark are in the tail.
     * olHead and olHeadMark are different fields.
     */
    public static final int olBanSpeak = R.id.olBanSpeak;
    public static final int olFirst = R.id.olFirst;
    public static final int olHeadMark = R.id.olHeadMark;
    public static final int olSecond = R.id.olSecond;
    public static final int olView = R.id.olView;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int overshoot = R.id.overshoot;
    /**
     * The four pBar fields precede packed because 'B' (66) is less than 'a' (97). pbRoomLevel in
     * the tail uses a lowercase b and is a separate name.
     */
    public static final int pBarDownloadProgress = R.id.pBarDownloadProgress;
    public static final int pBarLoading = R.id.pBarLoading;
    public static final int pBarSending = R.id.pBarSending;
    public static final int pBarWeb = R.id.pBarWeb;
    public static final int packed = R.id.packed;
    public static final int pager = R.id.pager;
    public static final int parallax = R.id.parallax;
    public static final int parent = R.id.parent;
    public static final int parentPanel = R.id.parentPanel;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int password_toggle = R.id.password_toggle;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int percent = R.id.percent;
    public static final int photoHolderView = R.id.photoHolderView;
    public static final int photoViewContainer = R.id.photoViewContainer;
    public static final int pin = R.id.pin;
    public static final int position = R.id.position;
    public static final int postLayout = R.id.postLayout;
    public static final int previewRoot = R.id.previewRoot;
    public static final int progressBar = R.id.progressBar;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    /**
     * rbDownload, rbMemberOnly and rbStore are the rb fields in this block. rbEveryOne, rbMic5 and
     * rbMic10 are in the tail.
     */
    public static final int rbDownload = R.id.rbDownload;
    public static final int rbMemberOnly = R.id.rbMemberOnly;
    public static final int rbStore = R.id.rbStore;
    public static final int rectangles = R.id.rectangles;
    public static final int report_drawn = R.id.report_drawn;
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int rg_upgrade_style = R.id.rg_upgrade_style;
    public static final int right = R.id.right;
    public static final int right_icon = R.id.right_icon;
    public static final int right_msg_text_layout = R.id.right_msg_text_layout;
    public static final int right_msg_textview = R.id.right_msg_textview;
    public static final int right_side = R.id.right_side;
    public static final int rivHeader = R.id.rivHeader;
    public static final int rivItemImg = R.id.rivItemImg;
    public static final int rivRoomTheme = R.id.rivRoomTheme;
    public static final int rivRoomTopHeader = R.id.rivRoomTopHeader;
    public static final int rl_anim = R.id.rl_anim;
    public static final int rl_head = R.id.rl_head;
    /**
     * rl_signin_1 through rl_signin_7 run in numeric order because every number is a single digit.
     * rl_task_layout follows because 't' (116) exceeds 's' (115).
     */
    public static final int rl_signin_1 = R.id.rl_signin_1;
    public static final int rl_signin_2 = R.id.rl_signin_2;
    public static final int rl_signin_3 = R.id.rl_signin_3;
    public static final int rl_signin_4 = R.id.rl_signin_4;
    public static final int rl_signin_5 = R.id.rl_signin_5;
    public static final int rl_signin_6 = R.id.rl_signin_6;
    public static final int rl_signin_7 = R.id.rl_signin_7;
    public static final int rl_task_layout = R.id.rl_task_layout;
    public static final int roomBodySidebar = R.id.roomBodySidebar;
    public static final int roomRoot = R.id.roomRoot;
    /**
     * The roomSofa fields are placed by the character after roomSofa: ItemLevel, List, MoreLabel,
     * MuteSound, Number. room_identity_dialog_dismiss follows roomSoftItemHead because '_' (95)
     * exceeds 'S' (83).
     */
    public static final int roomSofaItemLevel = R.id.roomSofaItemLevel;
    public static final int roomSofaList = R.id.roomSofaList;
    public static final int roomSofaMoreLabel = R.id.roomSofaMoreLabel;
    public static final int roomSofaMuteSound = R.id.roomSofaMuteSound;
    public static final int roomSofaNumber = R.id.roomSofaNumber;
    public static final int roomSoftItemHead = R.id.roomSoftItemHead;
    public static final int room_identity_dialog_dismiss = R.id.room_identity_dialog_dismiss;
    public static final int room_mic_item_head = R.id.room_mic_item_head;
    public static final int room_mic_item_level = R.id.room_mic_item_level;
    public static final int room_mic_item_mute = R.id.room_mic_item_mute;
    public static final int room_mic_item_name = R.id.room_mic_item_name;
    public static final int room_mic_item_wave = R.id.room_mic_item_wave;
    public static final int rotate_scroll_wheel = R.id.rotate_scroll_wheel;
    public static final int rounded = R.id.rounded;
    public static final int row = R.id.row;
    public static final int row_index_key = R.id.row_index_key;
    public static final int row_reverse = R.id.row_reverse;
    /**
     * rvRoomMic and rvRoomTag are here, but rvRoomChat and rvRoomSetting are in the tail. The rv_
     * fields follow rvRoomTag because '_' (95) exceeds 'R' (82).
     */
    public static final int rvRoomMic = R.id.rvRoomMic;
    public static final int rvRoomTag = R.id.rvRoomTag;
    public static final int rv_gift = R.id.rv_gift;
    public static final int rv_task = R.id.rv_task;
    public static final int rv_upgrade_room = R.id.rv_upgrade_room;
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int scale_scroll_wheel = R.id.scale_scroll_wheel;
    public static final int screen = R.id.screen;
    public static final int scroll = R.id.scroll;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    /**
     * scrollView and scroll_view are two separate fields reading two R.id entries. scroll itself
     * is a third, and scrollable a fourth.
     */
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_view = R.id.scroll_view;
    public static final int scrollable = R.id.scrollable;
    public static final int sdv_header_circle = R.id.sdv_header_circle;
    public static final int sdv_medal1 = R.id.sdv_medal1;
    public static final int sdv_medal2 = R.id.sdv_medal2;
    public static final int sdv_medal3 = R.id.sdv_medal3;
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int send_fail_msg = R.id.send_fail_msg;
    public static final int sharedValueSet = R.id.sharedValueSet;
    public static final int sharedValueUnset = R.id.sharedValueUnset;
    public static final int shortcut = R.id.shortcut;
    public static final int sin = R.id.sin;
    public static final int skipped = R.id.skipped;
    public static final int slide = R.id.slide;
    public static final int smallLabel = R.id.smallLabel;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int south = R.id.south;
    public static final int space_around = R.id.space_around;
    public static final int space_between = R.id.space_between;
    public static final int space_evenly = R.id.space_evenly;
    public static final int spacer = R.id.spacer;
    public static final int special_effects_controller_view_tag = R.id.special_effects_controller_view_tag;
    public static final int spinner_item_list = R.id.spinner_item_list;
    public static final int spline = R.id.spline;
    public static final int split_action_bar = R.id.split_action_bar;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int spring = R.id.spring;
    public static final int square = R.id.square;
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startVertical = R.id.startVertical;
    /**
     * The eleven state_ fields order by suffix: aspect_ratio, current, default, exit, origin,
     * rotate, scale, temp, thumb, touch_drag, touch_scale.
     */
    public static final int state_aspect_ratio = R.id.state_aspect_ratio;
    public static final int state_current = R.id.state_current;
    public static final int state_default = R.id.state_default;
    public static final int state_exit = R.id.state_exit;
    public static final int state_origin = R.id.state_origin;
    public static final int state_rotate = R.id.state_rotate;
    public static final int state_scale = R.id.state_scale;
    public static final int state_temp = R.id.state_temp;
    public static final int state_thumb = R.id.state_thumb;
    public static final int state_touch_drag = R.id.state_touch_drag;
    public static final int state_touch_scale = R.id.state_touch_scale;
    public static final int staticLayout = R.id.staticLayout;
    public static final int staticPostLayout = R.id.staticPostLayout;
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int submit_area = R.id.submit_area;
    public static final int svContent = R.id.svContent;
    public static final int tabMode = R.id.tabMode;
    /**
     * The 15 tag_ fields run from tag_accessibility_actions to
     * tag_window_insets_animation_callback. tag_item and tag_item_relative sit between the
     * accessibility and on_ groups because 'i' lies between 'a' and 'o'.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_item = R.id.tag_item;
    public static final int tag_item_relative = R.id.tag_item_relative;
    public static final int tag_on_apply_window_listener = R.id.tag_on_apply_window_listener;
    public static final int tag_on_receive_content_listener = R.id.tag_on_receive_content_listener;
    public static final int tag_on_receive_content_mime_types = R.id.tag_on_receive_content_mime_types;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int tag_state_description = R.id.tag_state_description;
    public static final int tag_transition_group = R.id.tag_transition_group;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_window_insets_animation_callback = R.id.tag_window_insets_animation_callback;
    public static final int takeMic = R.id.takeMic;
    public static final int takeMicCalculate = R.id.takeMicCalculate;
    public static final int takeMicProgress = R.id.takeMicProgress;
    public static final int takeMicProgressBar = R.id.takeMicProgressBar;
    /**
     * The four test_ fields pair checkbox and radiobutton, each with android_button_tint before
     * app_button_tint because 'n' (110) is less than 'p' (112).
     */
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    public static final int text_view_crop = R.id.text_view_crop;
    public static final int text_view_rotate = R.id.text_view_rotate;
    public static final int text_view_scale = R.id.text_view_scale;
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int time = R.id.time;
    public static final int tips_bubble_content = R.id.tips_bubble_content;
    public static final int tips_bubble_triangle_downward = R.id.tips_bubble_triangle_downward;
    public static final int tips_bubble_triangle_upward = R.id.tips_bubble_triangle_upward;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_container = R.id.title_container;
    public static final int title_template = R.id.title_template;
    /**
     * tool_bar and toolbar are two fields reading two different R.id entries. tool_bar sorts first
     * because '_' (95) is less than 'b' (98).
     */
    public static final int tool_bar = R.id.tool_bar;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int top = R.id.top;
    public static final int topPanel = R.id.topPanel;
    public static final int totalCoinNum = R.id.totalCoinNum;
    public static final int touch_outside = R.id.touch_outside;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int triangle = R.id.triangle;
    /**
     * The camel-case tv fields run from tvContributionTime to tvUpgradeVersion. Then the
     * underscore run starts with tv_bonus_task because 'U' (85) is less than '_' (95).
     */
    public static final int tvContributionTime = R.id.tvContributionTime;
    public static final int tvCountry = R.id.tvCountry;
    public static final int tvDialogConfirm = R.id.tvDialogConfirm;
    public static final int tvDialogContent = R.id.tvDialogContent;
    public static final int tvDialogRefuse = R.id.tvDialogRefuse;
    public static final int tvDialogTitle = R.id.tvDialogTitle;
    public static final int tvDownloadProgress = R.id.tvDownloadProgress;
    public static final int tvEntryPrompt = R.id.tvEntryPrompt;
    public static final int tvFolderName = R.id.tvFolderName;
    public static final int tvFolderPath = R.id.tvFolderPath;
    public static final int tvLNCost2 = R.id.tvLNCost2;
    public static final int tvLoadComplete = R.id.tvLoadComplete;
    public static final int tvLoadFailed = R.id.tvLoadFailed;
    public static final int tvLoading = R.id.tvLoading;
    public static final int tvLocation = R.id.tvLocation;
    public static final int tvMessage = R.id.tvMessage;
    public static final int tvMinimize = R.id.tvMinimize;
    public static final int tvMusicName = R.id.tvMusicName;
    public static final int tvNextMusicName = R.id.tvNextMusicName;
    public static final int tvNumber = R.id.tvNumber;
    public static final int tvNumberCost = R.id.tvNumberCost;
    public static final int tvPageStatus = R.id.tvPageStatus;
    public static final int tvRedPacketContent = R.id.tvRedPacketContent;
    public static final int tvRegionCurrent = R.id.tvRegionCurrent;
    public static final int tvRight = R.id.tvRight;
    public static final int tvRoomMember = R.id.tvRoomMember;
    public static final int tvRoomSidebarGold = R.id.tvRoomSidebarGold;
    public static final int tvRoomSidebarNumber = R.id.tvRoomSidebarNumber;
    public static final int tvRoomTopId = R.id.tvRoomTopId;
    public static final int tvSaveImg = R.id.tvSaveImg;
    public static final int tvSearch = R.id.tvSearch;
    public static final int tvSenderName = R.id.tvSenderName;
    public static final int tvSoundCancel = R.id.tvSoundCancel;
    public static final int tvTip = R.id.tvTip;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvUnJoinFollow = R.id.tvUnJoinFollow;
    public static final int tvUpgrade = R.id.tvUpgrade;
    public static final int tvUpgradeTips = R.id.tvUpgradeTips;
    public static final int tvUpgradeTitle = R.id.tvUpgradeTitle;
    public static final int tvUpgradeVersion = R.id.tvUpgradeVersion;
    public static final int tv_bonus_task = R.id.tv_bonus_task;
    public static final int tv_bonus_task_anim = R.id.tv_bonus_task_anim;
    public static final int tv_delete_friend_request = R.id.tv_delete_friend_request;
    public static final int tv_delete_tips = R.id.tv_delete_tips;
    public static final int tv_gif = R.id.tv_gif;
    public static final int tv_gift_coin_num = R.id.tv_gift_coin_num;
    public static final int tv_gift_coin_recharge = R.id.tv_gift_coin_recharge;
    public static final int tv_gift_price = R.id.tv_gift_price;
    public static final int tv_info = R.id.tv_info;
    public static final int tv_language = R.id.tv_language;
    /**
     * tv_name is a separate field from tvName in the tail, and from tvUserName, uiName and olName.
     * They read five R.id entries.
     */
    public static final int tv_name = R.id.tv_name;
    public static final int tv_name_task = R.id.tv_name_task;
    public static final int tv_not_net = R.id.tv_not_net;
    public static final int tv_num = R.id.tv_num;
    public static final int tv_pager_indicator = R.id.tv_pager_indicator;
    public static final int tv_prompt = R.id.tv_prompt;
    public static final int tv_ranking = R.id.tv_ranking;
    public static final int tv_red_point = R.id.tv_red_point;
    public static final int tv_room_title = R.id.tv_room_title;
    public static final int tv_room_type_bg = R.id.tv_room_type_bg;
    public static final int tv_room_type_title = R.id.tv_room_type_title;
    public static final int tv_save = R.id.tv_save;
    public static final int tv_search_user_id = R.id.tv_search_user_id;
    public static final int tv_search_user_name = R.id.tv_search_user_name;
    public static final int tv_sign_again = R.id.tv_sign_again;
    public static final int tv_sign_in = R.id.tv_sign_in;
    public static final int tv_sign_num = R.id.tv_sign_num;
    public static final int tv_sign_today = R.id.tv_sign_today;
    public static final int tv_tips_bubble_content = R.id.tv_tips_bubble_content;
    public static final int tv_tips_bubble_ok = R.id.tv_tips_bubble_ok;
    public static final int ucrop = R.id.ucrop;
    public static final int ucrop_frame = R.id.ucrop_frame;
    public static final int ucrop_photobox = R.id.ucrop_photobox;
    /**
     * The ui-prefixed fields here run from uiAddFriend to uiUpAndDownWheat. Thirteen more ui
     * fields, from uiView to uiMuteMak plus uiBanSpeaking, sit in the tail and do not follow this
     * order.
     */
    public static final int uiAddFriend = R.id.uiAddFriend;
    public static final int uiAddToBlack = R.id.uiAddToBlack;
    public static final int uiIdentity = R.id.uiIdentity;
    public static final int uiMute = R.id.uiMute;
    public static final int uiNickName = R.id.uiNickName;
    public static final int uiOfficial = R.id.uiOfficial;
    public static final int uiReport = R.id.uiReport;
    public static final int uiSendGiftMark = R.id.uiSendGiftMark;
    public static final int uiSetIdentity = R.id.uiSetIdentity;
    public static final int uiUpAndDownWheat = R.id.uiUpAndDownWheat;
    public static final int unchecked = R.id.unchecked;
    public static final int uniform = R.id.uniform;
    public static final int unlabeled = R.id.unlabeled;
    public static final int unlockMark = R.id.unlockMark;
    public static final int up = R.id.up;
    public static final int v = R.id.v;
    public static final int vGiftBackGround = R.id.vGiftBackGround;
    public static final int vLineFollow = R.id.vLineFollow;
    public static final int vLineHost = R.id.vLineHost;
    public static final int v_friend_line = R.id.v_friend_line;
    public static final int vertical_only = R.id.vertical_only;
    public static final int view_decoration = R.id.view_decoration;
    public static final int view_image_watcher = R.id.view_image_watcher;
    public static final int view_line = R.id.view_line;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int view_overlay = R.id.view_overlay;
    public static final int view_transition = R.id.view_transition;
    public static final int view_tree_lifecycle_owner = R.id.view_tree_lifecycle_owner;
    public static final int view_tree_on_back_pressed_dispatcher_owner = R.id.view_tree_on_back_pressed_dispatcher_owner;
    public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
    public static final int visible = R.id.visible;
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    public static final int vsDayTask = R.id.vsDayTask;
    public static final int vsEmptyOrError = R.id.vsEmptyOrError;
    public static final int vsGiftAnim = R.id.vsGiftAnim;
    public static final int vsLoading = R.id.vsLoading;
    public static final int vsMusicVoice = R.id.vsMusicVoice;
    public static final int vsSignAnim = R.id.vsSignAnim;
    public static final int vsSignInfo = R.id.vsSignInfo;
    public static final int vsSignNetFailed = R.id.vsSignNetFailed;
    public static final int vs_delete_friend = R.id.vs_delete_friend;
    public static final int webView = R.id.webView;
    public static final int west = R.id.west;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    public static final int wrap_content = R.id.wrap_content;
    public static final int wrap_content_constrained = R.id.wrap_content_constrained;
    public static final int wrap_reverse = R.id.wrap_reverse;
    public static final int wrapper_controls = R.id.wrapper_controls;
    public static final int wrapper_reset_rotate = R.id.wrapper_reset_rotate;
    public static final int wrapper_rotate_by_angle = R.id.wrapper_rotate_by_angle;
    public static final int wrapper_states = R.id.wrapper_states;
    /**
     * x_left and x_right are the only x_ fields. They precede ylTabLayout because 'x' (120) is
     * less than 'y' (121).
     */
    public static final int x_left = R.id.x_left;
    public static final int x_right = R.id.x_right;
    public static final int ylTabLayout = R.id.ylTabLayout;
    public static final int ylViewPager = R.id.ylViewPager;
    public static final int yl_status_bar = R.id.yl_status_bar;
    /**
     * zero_corner_chip closes the sorted block. Every group after the blank line below is
     * unsorted, so this is the last point where a new field's place can be found by comparison.
     */
    public static final int zero_corner_chip = R.id.zero_corner_chip;

    /**
     * From here on, fields come in small blank-line groups in no set order. Java rejects two
     * fields with the same name in one class, so check the whole class, including the sorted
     * block, for a name before adding it here.
     */
    public static final int rvMember = R.id.rvMember;

    /**
     * uiIdentityMark is a separate field from uiIdentity in the sorted block, and from
     * identityMark and ivMemberMark. Each reads its own R.id entry.
     */
    public static final int tvMemberNumber = R.id.tvMemberNumber;
    public static final int tvUserName = R.id.tvUserName;
    public static final int tvTag = R.id.tvTag;
    public static final int ivMember = R.id.ivMember;
    public static final int rivHookHeader = R.id.rivHookHeader;
    public static final int tvHookName = R.id.tvHookName;
    public static final int etMembership = R.id.etMembership;
    public static final int srlMember = R.id.srlMember;
    public static final int rivPhoto = R.id.rivPhoto;
    public static final int tvName = R.id.tvName;
    /**
     * tv_price is distinct from tv_gift_price in the sorted block and from tvLuckyNumberPrice
     * further down the tail.
     */
    public static final int tv_price = R.id.tv_price;
    public static final int tv_free = R.id.tv_free;
    public static final int rvSenderPhoto = R.id.rvSenderPhoto;
    public static final int tvItemTitle = R.id.tvItemTitle;
    /**
     * tvItemContent and tvItemContent2 are two separate ids. A name that extends another is still
     * its own field with its own R.id source.
     */
    public static final int tvItemContent = R.id.tvItemContent;
    public static final int tvItemContent2 = R.id.tvItemContent2;
    public static final int tvPosition = R.id.tvPosition;
    public static final int uiView = R.id.uiView;
    public static final int uiHead = R.id.uiHead;
    public static final int uiIdentityMark = R.id.uiIdentityMark;
    public static final int uiAddFriendMark = R.id.uiAddFriendMark;
    public static final int ivAdmin = R.id.ivAdmin;
    public static final int uiName = R.id.uiName;
    public static final int uiLevel = R.id.uiLevel;
    public static final int uiSex = R.id.uiSex;
    public static final int uiId = R.id.uiId;
    public static final int ivTagSelected = R.id.ivTagSelected;
    public static final int uiVipImage = R.id.uiVipImage;
    public static final int uiCar = R.id.uiCar;
    public static final int uiMuteMak = R.id.uiMuteMak;
    public static final int tvReceiverName = R.id.tvReceiverName;

    /**
     * These three level fields sit apart from levelTitle in the sorted block, so a change to the
     * level group has to touch both places.
     */
    public static final int levelClose = R.id.levelClose;
    public static final int levelContent = R.id.levelContent;
    public static final int levelNotes = R.id.levelNotes;

    public static final int ivSidebarActive1 = R.id.ivSidebarActive1;

    /**
     * etSearch joins etMessage, etMembership and the two etRoomRe fields as the et-prefixed names,
     * which are spread over four separate spots in the class.
     */
    public static final int etSearch = R.id.etSearch;

    /**
     * flLockPassword is distinct from llLockPassword in the sorted block. Only the first two
     * letters differ, and they read two R.id entries.
     */
    public static final int flLockPassword = R.id.flLockPassword;
    /**
     * ivRoomTopClose and ivRoomTopLikeJoin are here, ivRoomTopLock follows further down, and
     * ivRoomTopSound is in the sorted block.
     */
    public static final int ivRoomTopClose = R.id.ivRoomTopClose;
    public static final int ivRoomTopLikeJoin = R.id.ivRoomTopLikeJoin;

    /**
     * ctvLNCost5 and tvLNCost5 sit here, while ctvLNCost2 and ctvLNCostFree come later in the tail
     * and tvLNCost2 is in the sorted block.
     */
    public static final int ctvLNCost5 = R.id.ctvLNCost5;
    public static final int tvLNCost5 = R.id.tvLNCost5;
    public static final int ivMusicSound = R.id.ivMusicSound;
    public static final int rivRoomHeader = R.id.rivRoomHeader;

    public static final int tvPlayTime = R.id.tvPlayTime;
    public static final int rvContribution = R.id.rvContribution;
    public static final int sbMusicVolume = R.id.sbMusicVolume;

    public static final int tvMusicSinger = R.id.tvMusicSinger;
    public static final int rvMusic = R.id.rvMusic;
    public static final int rvRoomChat = R.id.rvRoomChat;
    public static final int tvNoticeContent = R.id.tvNoticeContent;

    /**
     * flRoomSideMusic is distinct from ivRoomSidebarMusic in the sorted block. The names differ in
     * Side versus Sidebar as well as in prefix.
     */
    public static final int flRoomSideMusic = R.id.flRoomSideMusic;
    public static final int tvSidebarActive1 = R.id.tvSidebarActive1;
    public static final int ivRoomSidebarGold = R.id.ivRoomSidebarGold;
    public static final int ivRoomSidebarNumber = R.id.ivRoomSidebarNumber;
    public static final int flMenu = R.id.flMenu;
    public static final int ivIdentity = R.id.ivIdentity;
    public static final int flSendGift = R.id.flSendGift;
    public static final int tvLuckyGift = R.id.tvLuckyGift;
    public static final int tvChatGiftNum = R.id.tvChatGiftNum;
    public static final int tvChatGiftTarget = R.id.tvChatGiftTarget;
    public static final int vRoomSubscript = R.id.vRoomSubscript;
    public static final int ivViewLevel = R.id.ivViewLevel;
    /**
     * tvRoomId is separate from tvRoomTopId in the sorted block and from uniqueRoomID further
     * down. These are three fields reading three R.id entries.
     */
    public static final int tvRoomId = R.id.tvRoomId;
    public static final int tvRoomTopName = R.id.tvRoomTopName;
    public static final int tvRoomContribution = R.id.tvRoomContribution;
    /**
     * tvRoomJoin and tvRoomUnJoin are distinct from tvUnJoin later in the tail and from
     * tvUnJoinFollow in the sorted block.
     */
    public static final int tvRoomJoin = R.id.tvRoomJoin;
    public static final int vLine = R.id.vLine;
    public static final int tvRoomUnJoin = R.id.tvRoomUnJoin;
    public static final int llRoomContribution = R.id.llRoomContribution;
    public static final int tvRoomLanguage = R.id.tvRoomLanguage;
    public static final int tvRoomCountry = R.id.tvRoomCountry;
    public static final int tvRoomLevel = R.id.tvRoomLevel;
    public static final int tvRoomFollow = R.id.tvRoomFollow;
    public static final int tvRoomLimit = R.id.tvRoomLimit;
    public static final int tvRoomCost = R.id.tvRoomCost;
    public static final int tvRoomUpgrade = R.id.tvRoomUpgrade;
    /**
     * rvRoomSetting is in the tail, while rvRoomMic and rvRoomTag are in the sorted block.
     */
    public static final int rvRoomSetting = R.id.rvRoomSetting;

    public static final int tvRoomLock = R.id.tvRoomLock;
    public static final int ivRoomTopLock = R.id.ivRoomTopLock;
    public static final int ivRoomSettingReport = R.id.ivRoomSettingReport;
    public static final int tvLevel = R.id.tvLevel;
    public static final int pbRoomLevel = R.id.pbRoomLevel;
    public static final int tvRoomLevelProportion = R.id.tvRoomLevelProportion;
    public static final int tvRoomLevelTarget = R.id.tvRoomLevelTarget;
    public static final int ivMic = R.id.ivMic;
    public static final int flMute = R.id.flMute;
    public static final int flMusicVoice = R.id.flMusicVoice;
    public static final int ivSound = R.id.ivSound;
    /**
     * ctvLNCost2 and ctvLNCostFree come after ctvLNCost5 in this tail. A new LN field can go
     * anywhere here, but searching the LN prefix keeps the set together.
     */
    public static final int ctvLNCost2 = R.id.ctvLNCost2;
    public static final int ctvLNCostFree = R.id.ctvLNCostFree;
    public static final int llEnterRunaway = R.id.llEnterRunaway;

    /**
     * tv_room_manual1 through tv_room_manual4 are four numbered fields. They sort with no other
     * tv_room_ name because the tail is unordered.
     */
    public static final int tv_room_manual1 = R.id.tv_room_manual1;
    public static final int tv_room_manual2 = R.id.tv_room_manual2;
    public static final int tv_room_manual3 = R.id.tv_room_manual3;
    public static final int tv_room_manual4 = R.id.tv_room_manual4;
    public static final int llRootView = R.id.llRootView;

    /**
     * ivNumber1 through ivNumber4 count to 4, while ivLuckyNumber1 through ivLuckyNumber3, later
     * in the tail, count to 3. They are separate sets.
     */
    public static final int ivNumber1 = R.id.ivNumber1;
    public static final int ivNumber2 = R.id.ivNumber2;
    public static final int ivNumber3 = R.id.ivNumber3;
    public static final int ivNumber4 = R.id.ivNumber4;

    public static final int llBigGiftNotice = R.id.llBigGiftNotice;
    public static final int ivTopOne = R.id.ivTopOne;
    public static final int flBigGiftNumber = R.id.flBigGiftNumber;
    public static final int llGiftNumber = R.id.llGiftNumber;
    public static final int tvBigGiftGo = R.id.tvBigGiftGo;
    public static final int ivBigGiftImage = R.id.ivBigGiftImage;

    public static final int vGiftPlayer = R.id.vGiftPlayer;
    public static final int vpGift = R.id.vpGift;

    public static final int rvMusicAdd = R.id.rvMusicAdd;
    public static final int tvAddMusic = R.id.tvAddMusic;

    public static final int tvSelectAll = R.id.tvSelectAll;
    public static final int rvSearch = R.id.rvSearch;

    /**
     * roomItemEnter is the only roomItem field. rbEveryOne, rbMic5 and rbMic10 follow, and rbMic5
     * precedes rbMic10 here by placement, though string order would put "10" first.
     */
    public static final int roomItemEnter = R.id.roomItemEnter;
    public static final int rbEveryOne = R.id.rbEveryOne;
    public static final int rbMic5 = R.id.rbMic5;
    public static final int rbMic10 = R.id.rbMic10;

    public static final int rvChangeRegion = R.id.rvChangeRegion;

    public static final int ivSelectAll = R.id.ivSelectAll;

    /**
     * The extra spaces before the equals sign in this and a few other lines do not affect the
     * value. Only the R.id name on the right matters.
     */
    public static final int roomInfoWageRedPoint           = R.id.roomInfoWageRedPoint;
    public static final int roomSettingWageRedPoint        = R.id.roomSettingWageRedPoint;
    public static final int rl_upgrade = R.id.rl_upgrade;

    public static final int mrTitle = R.id.mrTitle;
    public static final int mrSelect = R.id.mrSelect;
    public static final int mrContent = R.id.mrContent;

    public static final int onlineRefresh = R.id.onlineRefresh;
    public static final int onlineList = R.id.onlineList;

    /**
     * uiBanSpeaking sits in the tail, apart from olBanSpeak in the sorted block and from the other
     * ui fields.
     */
    public static final int uiBanSpeaking = R.id.uiBanSpeaking;
    public static final int ivKickOut = R.id.ivKickOut;
    public static final int ivStart = R.id.ivStart;

    public static final int tvUnJoin = R.id.tvUnJoin;
    public static final int tvSend = R.id.tvSend;
    public static final int ivEmojiDelete = R.id.ivEmojiDelete;


    /**
     * olHead here and olHeadMark in the sorted block are two fields, as are olIdentity here and
     * uiIdentity or identity elsewhere.
     */
    public static final int olLayout = R.id.olLayout;
    public static final int olHead = R.id.olHead;

    public static final int olIdentity = R.id.olIdentity;
    public static final int olName = R.id.olName;
    public static final int olLevel = R.id.olLevel;

    public static final int olSex  = R.id.olSex;
    public static final int olOnMic  = R.id.olOnMic;
    public static final int olIvOfficial  = R.id.olIvOfficial;
    public static final int olVipCar  = R.id.olVipCar;
    public static final int olVipMark  = R.id.olVipMark;

    /**
     * uniqueRoomID is the only field with a capital ID suffix. Java names are case-sensitive, so
     * uniqueRoomId would be a different, undeclared field.
     */
    public static final int uniqueRoomID = R.id.uniqueRoomID;
    public static final int viewLevel = R.id.viewLevel;
    public static final int ivRoomClear = R.id.ivRoomClear;
    public static final int llRoomTop = R.id.llRoomTop;

    public static final int vInputMask = R.id.vInputMask;

    public static final int ivEmoji = R.id.ivEmoji;

    public static final int plFace = R.id.plFace;
    public static final int emojiFaceView = R.id.emojiFaceView;

    public static final int newMessagePopup = R.id.newMessagePopup;

    public static final int room_join_dialog_dismiss = R.id.room_join_dialog_dismiss;

    public static final int vipView = R.id.vipView;
    public static final int vsEnterRunaway = R.id.vsEnterRunaway;

    public static final int flWeeklyGift = R.id.flWeeklyGift;

    public static final int tvTotalCoin = R.id.tvTotalCoin;

    public static final int ivNext = R.id.ivNext;
    /**
     * lockEdit is grouped with ivNext rather than with the lockLine and lockPw4 group that
     * follows.
     */
    public static final int lockEdit = R.id.lockEdit;

    public static final int lockLine1 = R.id.lockLine1;
    public static final int lockLine2 = R.id.lockLine2;
    public static final int lockLine3 = R.id.lockLine3;
    /**
     * lockPw4 joins lockPw1 through lockPw3 in the sorted block, making four lockPw fields across
     * two places.
     */
    public static final int lockPw4 = R.id.lockPw4;
    public static final int lockPassCode = R.id.lockPassCode;

    public static final int ivLuckyNumber1 = R.id.ivLuckyNumber1;
    public static final int ivLuckyNumber2 = R.id.ivLuckyNumber2;
    public static final int ivLuckyNumber3 = R.id.ivLuckyNumber3;

    /**
     * tvRoomName is distinct from tvRoomTopName and tv_room_title. These are three fields reading
     * three R.id entries.
     */
    public static final int tvRoomName = R.id.tvRoomName;
    public static final int vsNoticeBoard = R.id.vsNoticeBoard;


    public static final int flLNCost5 = R.id.flLNCost5;
    public static final int flLNCost2 = R.id.flLNCost2;
    public static final int flRoomBody = R.id.flRoomBody;
    public static final int flLockMark = R.id.flLockMark;

    public static final int llNoticeMark = R.id.llNoticeMark;

    public static final int tvRoomTag = R.id.tvRoomTag;

    public static final int tvSidebarActive2 = R.id.tvSidebarActive2;

    public static final int tvTotalTime = R.id.tvTotalTime;

    /**
     * vsRoomSidebarActive1 and vsRoomSidebarActive2 add to the vs fields, which otherwise sit in
     * the sorted block from vsDayTask to vs_delete_friend.
     */
    public static final int vsRoomSidebarActive1 = R.id.vsRoomSidebarActive1;
    public static final int vsRoomSidebarActive2 = R.id.vsRoomSidebarActive2;

    public static final int ivPlaying   = R.id.ivPlaying;

    /**
     * tvLuckyNumberPrice and tvLuckyNumberRange are separate from tvLuckyGift earlier in the tail
     * and from ctvLNRange1 through ctvLNRange3 in the sorted block.
     */
    public static final int tvLuckyNumberPrice    = R.id.tvLuckyNumberPrice;
    public static final int tvLuckyNumberRange    = R.id.tvLuckyNumberRange;

    public static final int tvRoomAnno = R.id.tvRoomAnno;
    public static final int ivHonorBadge = R.id.ivHonorBadge;
    public static final int tvHonorBadgeInfo = R.id.tvHonorBadgeInfo;
    public static final int tvHonorBadgeName = R.id.tvHonorBadgeName;
    /**
     * tvHonorRanking is the last field. The Honor group here is separate from honorRequest in the
     * sorted block, whose name starts with a lowercase h.
     */
    public static final int tvHonorRanking = R.id.tvHonorRanking;
}
