/*
 * Maps names to fixed int ids so other code can refer to a view, layout part or state by name
 * instead of by raw number. Most fields take their value in the declaration, which makes them
 * compile-time constants that the compiler copies into any class reading them. The rest are
 * declared blank and assigned once in the static block at the end, so readers fetch those from
 * this class at run time, after it has been initialized. There are no methods and no mutable
 * state: every value is fixed once class initialization finishes.
 */
package app.resource;

/**
 * View id constants.
 */
public final class ResourceIds {
  /**
   * Names are listed in plain character order, so upper-case names such as this one come before
   * every lower-case name. Reading down the listing, each value is larger than the one before it,
   * with gaps. For example, 2131361803 falls between NO_DEBUG and SHOW_ALL and is declared by no
   * field here. This also means no two fields share a value, so a reverse lookup from number to
   * name finds at most one match.
   */
  public static final int NO_DEBUG = 2131361802;

  public static final int SHOW_ALL = 2131361804;

  public static final int SHOW_PATH = 2131361805;

  public static final int SHOW_PROGRESS = 2131361806;

  /**
   * This is the first lower-case name, and it comes after SHOW_PROGRESS because upper-case letters
   * sort before lower-case ones. Its value, 2131361810, leaves 2131361807 to 2131361809 unused in
   * this class.
   */
  public static final int accelerate = 2131361810;

  public static final int accessibility_action_clickable_span = 2131361811;

  /**
   * The numeric suffixes are ordered as text, not as numbers. So _1 is followed by _10 through
   * _19, and only then by _2. The ids follow that text order, which gives _10 the value 2131361814
   * and _2 the value 2131361824. Code that wants the id for suffix n must name the field; it
   * cannot add n to the value for _0.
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

  /**
   * This id is ten above _1, not one above, because _10 to _19 sit between them in the listing. _3
   * to _9 show the same jump, each landing after the two-digit names that share its first digit.
   */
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

  public static final int accessibility_custom_action_3 = 2131361835;

  public static final int accessibility_custom_action_30 = 2131361836;

  public static final int accessibility_custom_action_31 = 2131361837;

  public static final int accessibility_custom_action_4 = 2131361838;

  public static final int accessibility_custom_action_5 = 2131361839;

  public static final int accessibility_custom_action_6 = 2131361840;

  public static final int accessibility_custom_action_7 = 2131361841;

  public static final int accessibility_custom_action_8 = 2131361842;

  public static final int accessibility_custom_action_9 = 2131361843;

  /**
   * In character order '0' sorts before upper-case letters, and upper-case letters sort before
   * '_'. That is why action0, actionDown, actionDownUp and actionUp, 2131361845 to 2131361848,
   * come before action_bar at 2131361849.
   */
  public static final int action0 = 2131361845;

  public static final int actionDown = 2131361846;

  public static final int actionDownUp = 2131361847;

  public static final int actionUp = 2131361848;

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
   * The value jumps from 2131361865 to 2131361868 here, so two numbers in this run are not
   * declared in this class. A loop over a numeric range of ids would hit numbers that match no
   * field.
   */
  public static final int action_settings_app_loger = 2131361868;

  public static final int action_text = 2131361869;

  public static final int actions = 2131361870;

  public static final int activity_albums = 2131361875;

  public static final int activity_albums_listView = 2131361876;

  public static final int activity_albums_title_include = 2131361877;

  public static final int activity_all_images = 2131361878;

  public static final int activity_all_images_gridView = 2131361879;

  /**
   * This is the first blank final. Having no initializer, it is not a constant expression, so it
   * cannot serve as a switch case label or an annotation value, and readers load it from this
   * class at run time. Java requires it to be assigned exactly once, in the static block; a
   * missing or second assignment fails to compile. Its value there, 2131361880, fills the gap
   * between gridView at 2131361879 and title_include at 2131361883.
   */
  public static final int activity_all_images_listView;

  public static final int activity_all_images_listView_layout;

  public static final int activity_all_images_recyclerView;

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

  public static final int activity_main_select_picture = 2131361900;

  public static final int activity_main_select_picture_info = 2131361901;

  public static final int activity_main_select_picture_iv_image = 2131361902;

  public static final int activity_main_select_picture_language = 2131361903;

  public static final int activity_main_select_picture_listView = 2131361904;

  public static final int activity_main_select_picture_title_include = 2131361905;

  public static final int activity_main_select_picture_title_layout = 2131361906;

  public static final int activity_show_images = 2131361907;

  public static final int activity_show_images_load = 2131361908;

  public static final int activity_show_images_load_title_include = 2131361909;

  /**
   * Like the other blank fields, these three get 2131361910 to 2131361912 in the static block.
   * That fills the gap between load_title_include at 2131361909 and title_include at 2131361913,
   * so the run stays consecutive even though it mixes constant and blank fields.
   */
  public static final int activity_show_images_load_viewpager;

  public static final int activity_show_images_num;

  public static final int activity_show_images_recyclerView;

  public static final int activity_show_images_title_include = 2131361913;

  public static final int activity_show_images_url = 2131361914;

  public static final int activity_show_images_url_more = 2131361915;

  public static final int activity_show_images_url_more_download = 2131361916;

  public static final int activity_show_images_url_more_title_include = 2131361917;

  public static final int activity_show_images_url_more_viewpager = 2131361918;

  public static final int activity_show_images_url_num = 2131361919;

  public static final int activity_show_images_url_title_include = 2131361920;

  public static final int activity_show_images_url_viewpager = 2131361921;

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

  public static final int baseline = 2131361947;

  public static final int bestChoice = 2131361950;

  public static final int blocking = 2131361951;

  public static final int bottom = 2131361952;

  public static final int bounce = 2131361954;

  /**
   * From bounce at 2131361954 this jumps to 2131361991. Callers should not assume that
   * neighbouring names in this listing have neighbouring values.
   */
  public static final int buttonPanel = 2131361991;

  public static final int callMeasure = 2131361997;

  public static final int cancel_action = 2131361998;

  public static final int carryVelocity = 2131362000;

  public static final int center = 2131362004;

  public static final int chain = 2131362007;

  public static final int checkbox = 2131362012;

  public static final int checked = 2131362013;

  public static final int chronometer = 2131362019;

  /**
   * This is blank, and the static block assigns it 2131362027. That sits between chronometer at
   * 2131362019 and clockwise at 2131362048, where a capital 'M' sorts before 'o'.
   */
  public static final int clMiddleTitleWrapper;

  public static final int clockwise = 2131362048;

  public static final int closest = 2131362049;

  public static final int constraint = 2131362068;

  public static final int content = 2131362070;

  public static final int contentPanel = 2131362071;

  public static final int continuousVelocity = 2131362072;

  public static final int controls_shadow = 2131362073;

  public static final int controls_wrapper;

  public static final int cos = 2131362076;

  public static final int currentState = 2131362092;

  public static final int custom = 2131362094;

  public static final int customPanel = 2131362095;

  public static final int decelerate = 2131362098;

  public static final int decelerateAndComplete = 2131362099;

  public static final int decor_content_parent = 2131362100;

  public static final int default_activity_button = 2131362101;

  public static final int deltaRelative = 2131362105;

  public static final int dialog_button = 2131362112;

  /**
   * These eight dialog ids run without a gap from 2131362116 to 2131362123. They are all
   * constants, so a switch over them can use each field directly as a case label.
   */
  public static final int dialog_permission_layout_layout_below = 2131362116;

  public static final int dialog_permission_layout_layout_bg = 2131362117;

  public static final int dialog_permission_layout_layout_content = 2131362118;

  public static final int dialog_permission_layout_layout_root = 2131362119;

  public static final int dialog_permission_layout_tv_cancel = 2131362120;

  public static final int dialog_permission_layout_tv_content = 2131362121;

  public static final int dialog_permission_layout_tv_ok = 2131362122;

  public static final int dialog_permission_layout_tv_title = 2131362123;

  public static final int dragAnticlockwise = 2131362134;

  public static final int dragClockwise = 2131362135;

  public static final int dragDown = 2131362136;

  public static final int dragEnd = 2131362137;

  public static final int dragLeft = 2131362138;

  public static final int dragRight = 2131362139;

  public static final int dragStart = 2131362140;

  public static final int dragUp = 2131362141;

  public static final int easeIn = 2131362143;

  public static final int easeInOut = 2131362144;

  public static final int easeOut = 2131362145;

  public static final int east = 2131362146;

  public static final int edit_query = 2131362155;

  public static final int end = 2131362161;

  public static final int end_padder = 2131362162;

  /**
   * This blank field is set to 2131362165 in the static block, between end_padder at 2131362162
   * and expand_activities_button at 2131362172.
   */
  public static final int errorText;

  public static final int expand_activities_button = 2131362172;

  public static final int expanded_menu = 2131362173;

  public static final int flip = 2131362222;

  public static final int forever = 2131362224;

  public static final int fragment_container_view_tag = 2131362227;

  public static final int frost = 2131362231;

  public static final int ghost_view = 2131362232;

  public static final int ghost_view_holder = 2131362233;

  public static final int gone = 2131362240;

  public static final int group_divider = 2131362246;

  public static final int home = 2131362255;

  public static final int honorRequest = 2131362257;

  public static final int horizontal_only = 2131362258;

  public static final int icon = 2131362260;

  public static final int icon_group = 2131362261;

  public static final int id_recycler;

  public static final int ignore = 2131362267;

  public static final int ignoreRequest = 2131362268;

  public static final int image = 2131362269;

  public static final int image_orientation = 2131362271;

  /**
   * These five blank fields get consecutive values, 2131362273 to 2131362277, in the static block.
   * They sit between image_orientation at 2131362271 and immediateStop at 2131362278. None of them
   * can be used as a switch case label, unlike their constant neighbours.
   */
  public static final int image_view_crop;

  public static final int image_view_logo;

  public static final int image_view_state_aspect_ratio;

  public static final int image_view_state_rotate;

  public static final int image_view_state_scale;

  public static final int immediateStop = 2131362278;

  public static final int include_title_layout_middle = 2131362280;

  /**
   * These seven blank fields take 2131362281 to 2131362287. The constant
   * include_title_layout_middle, at 2131362280, sits just before them, and included, at
   * 2131362288, just after. So one unbroken run of values is split between compile-time constants
   * and run-time fields.
   */
  public static final int include_title_layout_title;

  public static final int include_title_tv_left;

  public static final int include_title_tv_middle_bottom;

  public static final int include_title_tv_middle_top;

  public static final int include_title_tv_name;

  public static final int include_title_tv_right;

  public static final int include_title_view_line_bottom;

  public static final int included = 2131362288;

  public static final int info = 2131362290;

  public static final int invisible = 2131362293;

  public static final int italic = 2131362295;

  public static final int item_touch_helper_previous_elevation = 2131362321;

  /**
   * These three blank fields get 2131362472, 2131362502 and 2131362514, all inside the wide gap
   * between item_touch_helper_previous_elevation at 2131362321 and jumpToEnd at 2131362516.
   */
  public static final int iv_dot;

  public static final int iv_photo;

  public static final int iv_video;

  public static final int jumpToEnd = 2131362516;

  public static final int jumpToStart = 2131362517;

  public static final int layout = 2131362521;

  /**
   * This field is a constant at 2131362525, while the related names that follow, from _bg at
   * 2131362526 through _tv_select at 2131362534, are mostly blank and assigned in the static
   * block. Only layout_all_image_layout, at 2131362530, is given its value inline.
   */
  public static final int layout_all_image = 2131362525;

  public static final int layout_all_image_bg;

  public static final int layout_all_image_iv;

  public static final int layout_all_image_iv_add;

  public static final int layout_all_image_iv_covering;

  public static final int layout_all_image_layout = 2131362530;

  public static final int layout_all_image_layout_select;

  public static final int layout_all_image_name;

  public static final int layout_all_image_tv_gif;

  public static final int layout_all_image_tv_select;

  public static final int layout_aspect_ratio;

  public static final int layout_image_file = 2131362537;

  public static final int layout_image_file_iv;

  public static final int layout_image_file_name_tv;

  public static final int layout_image_right_iv = 2131362540;

  public static final int layout_rotate_wheel;

  public static final int layout_scale_wheel;

  public static final int layout_show_image_load = 2131362543;

  public static final int layout_show_image_load_layout;

  public static final int layout_show_image_load_pic_iv;

  public static final int layout_show_image_select = 2131362546;

  public static final int layout_show_image_select_layout;

  public static final int layout_show_image_select_pic_iv;

  public static final int layout_show_image_select_tv_info;

  public static final int layout_show_image_select_tv_select;

  public static final int layout_show_image_url = 2131362551;

  public static final int layout_show_image_url_layout = 2131362552;

  /**
   * The url_more names form a constant run from 2131362553 to 2131362560. The plain url names
   * resume at 2131362561 because "more" sorts before "pic".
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

  public static final int layout_update_app_close = 2131362566;

  public static final int layout_update_app_layout_bg = 2131362567;

  public static final int layout_update_app_progressBar = 2131362568;

  public static final int layout_update_app_title = 2131362569;

  public static final int layout_update_app_tv_cancle = 2131362570;

  public static final int layout_update_app_tv_update = 2131362571;

  public static final int layout_update_app_version_code = 2131362572;

  public static final int layout_update_app_version_message = 2131362573;

  public static final int left = 2131362574;

  public static final int line1 = 2131362585;

  public static final int line3 = 2131362587;

  public static final int linear = 2131362592;

  public static final int listMode = 2131362594;

  public static final int list_item = 2131362595;

  /**
   * From list_item at 2131362595 the values jump to 2131362712. None of the numbers between them
   * is declared in this class.
   */
  public static final int match_constraint = 2131362712;

  public static final int match_parent = 2131362713;

  public static final int media_actions = 2131362745;

  public static final int menu_crop = 2131362747;

  public static final int menu_loader = 2131362748;

  public static final int message = 2131362750;

  public static final int middle = 2131362751;

  public static final int motion_base = 2131362760;

  public static final int multiply = 2131362787;

  public static final int neverCompleteToEnd = 2131362790;

  public static final int neverCompleteToStart = 2131362791;

  public static final int noState = 2131362802;

  public static final int none = 2131362803;

  public static final int normal = 2131362804;

  public static final int north = 2131362805;

  public static final int notification_background = 2131362806;

  public static final int notification_main_column = 2131362807;

  public static final int notification_main_column_container = 2131362808;

  public static final int off = 2131362810;

  public static final int on = 2131362826;

  public static final int overshoot = 2131362832;

  public static final int packed = 2131362838;

  public static final int parent = 2131362843;

  public static final int parentPanel = 2131362844;

  public static final int parentRelative = 2131362845;

  public static final int parent_matrix = 2131362846;

  public static final int path = 2131362848;

  public static final int pathRelative = 2131362849;

  public static final int percent = 2131362852;

  public static final int position = 2131362859;

  public static final int postLayout = 2131362860;

  /**
   * The static block assigns 2131362863. In character order "progressBar" sorts before
   * "progress_circular" because 'B' comes before '_', which matches its lower value next to
   * 2131362865.
   */
  public static final int progressBar;

  public static final int progress_circular = 2131362865;

  public static final int progress_horizontal = 2131362866;

  public static final int radio = 2131362868;

  public static final int rectangles = 2131362881;

  public static final int reverseSawtooth = 2131362905;

  public static final int right = 2131362907;

  public static final int right_icon = 2131362910;

  public static final int right_side = 2131362914;

  /**
   * This blank field gets 2131362966, between right_side at 2131362914 and
   * save_non_transition_alpha at 2131363040.
   */
  public static final int rotate_scroll_wheel;

  public static final int save_non_transition_alpha = 2131363040;

  public static final int save_overlay_view = 2131363041;

  public static final int sawtooth = 2131363042;

  public static final int scale_scroll_wheel;

  public static final int screen = 2131363046;

  public static final int scrollIndicatorDown = 2131363048;

  public static final int scrollIndicatorUp = 2131363049;

  public static final int scrollView = 2131363050;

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

  public static final int select_dialog_listview = 2131363072;

  public static final int sharedValueSet = 2131363076;

  public static final int sharedValueUnset = 2131363077;

  public static final int shortcut = 2131363078;

  public static final int sin = 2131363082;

  public static final int skipped = 2131363084;

  public static final int south = 2131363093;

  public static final int spacer = 2131363100;

  public static final int special_effects_controller_view_tag = 2131363101;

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
   * The static block assigns 2131363117, placing it between startVertical at 2131363116 and
   * state_current at 2131363118. "star" sorts before "stat".
   */
  public static final int state_aspect_ratio;

  public static final int state_current = 2131363118;

  public static final int state_default = 2131363119;

  public static final int state_exit = 2131363120;

  public static final int state_origin = 2131363121;

  /**
   * state_rotate and state_scale are blank and get 2131363122 and 2131363123. They fill the gap
   * between state_origin at 2131363121 and state_temp at 2131363124.
   */
  public static final int state_rotate;

  public static final int state_scale;

  public static final int state_temp = 2131363124;

  public static final int state_thumb = 2131363125;

  public static final int state_touch_drag = 2131363126;

  public static final int state_touch_scale = 2131363127;

  public static final int staticLayout = 2131363128;

  public static final int staticPostLayout = 2131363129;

  public static final int status_bar_latest_event_content = 2131363130;

  public static final int stop = 2131363131;

  public static final int submenuarrow = 2131363134;

  public static final int submit_area = 2131363135;

  public static final int tabMode = 2131363152;

  public static final int tag_accessibility_actions = 2131363158;

  public static final int tag_accessibility_clickable_spans = 2131363159;

  public static final int tag_accessibility_heading = 2131363160;

  public static final int tag_accessibility_pane_title = 2131363161;

  public static final int tag_on_apply_window_listener = 2131363164;

  public static final int tag_on_receive_content_listener = 2131363165;

  public static final int tag_on_receive_content_mime_types = 2131363166;

  public static final int tag_screen_reader_focusable = 2131363167;

  public static final int tag_state_description = 2131363168;

  public static final int tag_transition_group = 2131363169;

  public static final int tag_unhandled_key_event_manager = 2131363170;

  public static final int tag_unhandled_key_listeners = 2131363171;

  public static final int tag_window_insets_animation_callback = 2131363172;

  public static final int text = 2131363181;

  public static final int text2 = 2131363182;

  public static final int textSpacerNoButtons = 2131363184;

  public static final int textSpacerNoTitle = 2131363185;

  /**
   * These three blank fields take 2131363189 to 2131363191, between textSpacerNoTitle at
   * 2131363185 and time at 2131363199.
   */
  public static final int text_view_crop;

  public static final int text_view_rotate;

  public static final int text_view_scale;

  public static final int time = 2131363199;

  public static final int title = 2131363203;

  public static final int titleDividerNoCustom = 2131363205;

  public static final int title_template = 2131363207;

  public static final int toolbar = 2131363214;

  public static final int toolbar_title = 2131363216;

  public static final int top = 2131363217;

  public static final int topPanel = 2131363218;

  public static final int transition_current_scene = 2131363223;

  public static final int transition_layout_save = 2131363224;

  public static final int transition_position = 2131363225;

  public static final int transition_scene_layoutid_cache = 2131363226;

  public static final int transition_transform = 2131363227;

  public static final int triangle = 2131363228;

  /**
   * This field and the three that follow are all blank. tv_gif gets 2131363505, and the three
   * below get 2131363575 to 2131363577, so large stretches before and after them have no field in
   * this class.
   */
  public static final int tv_gif;

  public static final int ucrop;

  public static final int ucrop_frame;

  public static final int ucrop_photobox;

  public static final int unchecked = 2131363600;

  public static final int uniform = 2131363601;

  public static final int up = 2131363606;

  public static final int vertical_only = 2131363640;

  public static final int view_decoration = 2131363642;

  public static final int view_image_watcher = 2131363643;

  /**
   * This blank field gets 2131363646 in the static block, between view_image_watcher at 2131363643
   * and view_transition at 2131363647.
   */
  public static final int view_overlay;

  public static final int view_transition = 2131363647;

  public static final int view_tree_lifecycle_owner = 2131363648;

  public static final int view_tree_saved_state_registry_owner = 2131363650;

  public static final int view_tree_view_model_store_owner = 2131363651;

  public static final int visible = 2131363653;

  public static final int visible_removing_fragment_view_tag = 2131363654;

  public static final int west = 2131363690;

  public static final int wrap = 2131363693;

  public static final int wrap_content = 2131363694;

  public static final int wrap_content_constrained = 2131363695;

  /**
   * These three blank fields take 2131363697 to 2131363699. The constant wrapper_states follows at
   * 2131363700, continuing the run with an inline value.
   */
  public static final int wrapper_controls;

  public static final int wrapper_reset_rotate;

  public static final int wrapper_rotate_by_angle;

  public static final int wrapper_states = 2131363700;

  public static final int x_left = 2131363701;

  public static final int x_right = 2131363702;

  /**
   * This is the last and largest value in the class. Any range check over these ids would end at
   * 2131363705.
   */
  public static final int yl_status_bar = 2131363705;

  static {
    // This block runs once, during class initialization, after every constant field already holds
    // its value. No assignment reads another field, so their order is free. It follows the order
    // of the declarations, which keeps it easy to confirm that each blank field is assigned
    // exactly once. Reading one of these fields makes the JVM finish this block first, so callers
    // never see the default zero.
    activity_all_images_listView = 2131361880;
    activity_all_images_listView_layout = 2131361881;
    activity_all_images_recyclerView = 2131361882;
    activity_show_images_load_viewpager = 2131361910;
    activity_show_images_num = 2131361911;
    activity_show_images_recyclerView = 2131361912;
    clMiddleTitleWrapper = 2131362027;
    controls_wrapper = 2131362074;
    errorText = 2131362165;
    id_recycler = 2131362262;
    image_view_crop = 2131362273;
    image_view_logo = 2131362274;
    image_view_state_aspect_ratio = 2131362275;
    image_view_state_rotate = 2131362276;
    image_view_state_scale = 2131362277;
    include_title_layout_title = 2131362281;
    include_title_tv_left = 2131362282;
    include_title_tv_middle_bottom = 2131362283;
    include_title_tv_middle_top = 2131362284;
    include_title_tv_name = 2131362285;
    include_title_tv_right = 2131362286;
    include_title_view_line_bottom = 2131362287;
    iv_dot = 2131362472;
    iv_photo = 2131362502;
    iv_video = 2131362514;
    layout_all_image_bg = 2131362526;
    layout_all_image_iv = 2131362527;
    layout_all_image_iv_add = 2131362528;
    layout_all_image_iv_covering = 2131362529;
    layout_all_image_layout_select = 2131362531;
    layout_all_image_name = 2131362532;
    layout_all_image_tv_gif = 2131362533;
    layout_all_image_tv_select = 2131362534;
    layout_aspect_ratio = 2131362535;
    layout_image_file_iv = 2131362538;
    layout_image_file_name_tv = 2131362539;
    layout_rotate_wheel = 2131362541;
    layout_scale_wheel = 2131362542;
    layout_show_image_load_layout = 2131362544;
    layout_show_image_load_pic_iv = 2131362545;
    layout_show_image_select_layout = 2131362547;
    layout_show_image_select_pic_iv = 2131362548;
    layout_show_image_select_tv_info = 2131362549;
    layout_show_image_select_tv_select = 2131362550;
    progressBar = 2131362863;
    rotate_scroll_wheel = 2131362966;
    scale_scroll_wheel = 2131363045;
    state_aspect_ratio = 2131363117;
    state_rotate = 2131363122;
    state_scale = 2131363123;
    text_view_crop = 2131363189;
    text_view_rotate = 2131363190;
    text_view_scale = 2131363191;
    tv_gif = 2131363505;
    ucrop = 2131363575;
    ucrop_frame = 2131363576;
    ucrop_photobox = 2131363577;
    view_overlay = 2131363646;
    wrapper_controls = 2131363697;
    wrapper_reset_rotate = 2131363698;
    // This is the last blank field to be assigned. Once this line runs, every field in the class
    // holds its final value, and none of them changes again.
    wrapper_rotate_by_angle = 2131363699;
  }
}
