/*
 * Holds the int identifiers of views as public static final fields, ordered mostly by value within
 * each name prefix. Most get their value in the declaration. Twelve mdtp fields are declared
 * without one and are assigned in the static block, and those values fill the gaps of the mdtp run
 * so the group covers one unbroken range. Several names, such as mdtp_cancel and mdtp_ok, also
 * exist in StringResources with different values, so the class name decides which id is meant.
 */
package app.ui4;

/**
 * 视图ID资源，提供代码中访问视图ID资源的常量
 */
public final class ViewIds {
    /**
     * The seven action_bar fields run contiguously from 2131361849 to 2131361855. The next value
     * used, 2131361857 at action_container, skips one, so ids here cannot be reached by counting
     * from a neighbour.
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
     * Gaps widen from here: action_text at 2131361869 is followed by actions at 2131361870, but
     * then activity_chooser_view_content sits at 2131361884, so only declared fields, not
     * arithmetic, give valid ids.
     */
    public static final int action_text = 2131361869;
    public static final int actions = 2131361870;
    public static final int activity_chooser_view_content = 2131361884;
    public static final int add = 2131361922;
    public static final int alertTitle = 2131361923;
    public static final int async = 2131361935;
    public static final int blocking = 2131361951;
    public static final int bottom = 2131361952;
    public static final int buttonPanel = 2131361991;
    public static final int checkbox = 2131362012;
    public static final int chronometer = 2131362019;
    public static final int content = 2131362070;
    public static final int contentPanel = 2131362071;
    public static final int custom = 2131362094;
    public static final int customPanel = 2131362095;
    public static final int decor_content_parent = 2131362100;
    public static final int default_activity_button = 2131362101;
    public static final int edit_query = 2131362155;
    public static final int end = 2131362161;
    public static final int expand_activities_button = 2131362172;
    public static final int expanded_menu = 2131362173;
    public static final int forever = 2131362224;
    public static final int group_divider = 2131362246;
    public static final int home = 2131362255;
    public static final int icon = 2131362260;
    public static final int icon_group = 2131362261;
    public static final int image = 2131362269;
    public static final int info = 2131362290;
    public static final int italic = 2131362295;
    public static final int item_touch_helper_previous_elevation = 2131362321;
    public static final int left = 2131362574;
    public static final int line1 = 2131362585;
    public static final int line3 = 2131362587;
    public static final int listMode = 2131362594;
    public static final int list_item = 2131362595;

    /**
     * The mdtp group spans 2131362714 to 2131362743. Its 18 fields initialized here plus the 12
     * assigned in the static block give exactly those 30 values, none repeated. For example,
     * 2131362716 and 2131362717 fall between mdtp_ampm_layout and mdtp_center_view and go to
     * mdtp_animator and mdtp_cancel.
     */
    public static final int mdtp_ampm_layout = 2131362715;
    public static final int mdtp_center_view = 2131362718;
    public static final int mdtp_hour_space = 2131362726;
    public static final int mdtp_hours = 2131362727;
    public static final int mdtp_minutes = 2131362728;
    public static final int mdtp_minutes_space = 2131362729;
    public static final int mdtp_month_text_view = 2131362730;
    public static final int mdtp_pm_label = 2131362733;
    public static final int mdtp_seconds = 2131362735;
    public static final int mdtp_seconds_space = 2131362736;
    public static final int mdtp_separator = 2131362737;
    public static final int mdtp_separator_seconds = 2131362738;
    /**
     * Declared after mdtp_separator_seconds but holding the lowest value of the group, 2131362714,
     * one below mdtp_ampm_layout; field order here does not follow value order.
     */
    public static final int mdtp_am_label = 2131362714;
    public static final int mdtp_time_display = 2131362739;
    public static final int mdtp_time_display_background = 2131362740;
    public static final int mdtp_time_picker = 2131362741;
    public static final int mdtp_time_picker_dialog = 2131362742;
    public static final int mdtp_time_picker_header = 2131362743;
    /**
     * message, at 2131362750, lies just above the mdtp range.
     */
    public static final int message = 2131362750;

    /**
     * Blank finals are not compile-time constants. Their values are read at run time instead of
     * being copied into calling classes, and they cannot be used as switch case labels. The first
     * read initializes this class, which runs the static block below before any value is returned.
     */
    public static final int mdtp_animator;
    /**
     * Same name as StringResources.mdtp_cancel but a different value, 2131362717 against
     * 2131886766, so the two are not interchangeable.
     */
    public static final int mdtp_cancel;
    public static final int mdtp_date_picker_day;
    public static final int mdtp_date_picker_header;
    public static final int mdtp_date_picker_month;
    public static final int mdtp_date_picker_month_and_day;
    public static final int mdtp_date_picker_year;
    public static final int mdtp_day_picker_selected_date_layout;
    public static final int mdtp_done_background;
    public static final int mdtp_next_month_arrow;
    public static final int mdtp_ok;
    public static final int mdtp_previous_month_arrow;

    static {
        // Each blank final must be assigned exactly once here or the class fails to compile. The
        // values run in ascending order and fill the gaps between those of the initialized mdtp
        // fields.
        mdtp_animator = 2131362716;
        mdtp_cancel = 2131362717;
        mdtp_date_picker_day = 2131362719;
        mdtp_date_picker_header = 2131362720;
        mdtp_date_picker_month = 2131362721;
        mdtp_date_picker_month_and_day = 2131362722;
        mdtp_date_picker_year = 2131362723;
        mdtp_day_picker_selected_date_layout = 2131362724;
        mdtp_done_background = 2131362725;
        mdtp_next_month_arrow = 2131362731;
        mdtp_ok = 2131362732;
        mdtp_previous_month_arrow = 2131362734;
    }

    /**
     * Plain names resume here with multiply at 2131362787, well above the mdtp range, and keep
     * ascending to the end of the class.
     */
    public static final int multiply = 2131362787;
    public static final int none = 2131362803;
    public static final int normal = 2131362804;
    public static final int notification_background = 2131362806;
    public static final int notification_main_column = 2131362807;
    public static final int notification_main_column_container = 2131362808;
    public static final int parentPanel = 2131362844;
    public static final int progress_circular = 2131362865;
    public static final int progress_horizontal = 2131362866;
    public static final int radio = 2131362868;

    /**
     * right, right_icon and right_side are spaced at 2131362907, 2131362910 and 2131362914, so
     * neighbouring names do not mean neighbouring values.
     */
    public static final int right = 2131362907;
    public static final int right_icon = 2131362910;
    public static final int right_side = 2131362914;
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
    public static final int shortcut = 2131363078;

    public static final int spacer = 2131363100;
    public static final int split_action_bar = 2131363104;
    public static final int src_atop = 2131363109;
    public static final int src_in = 2131363110;
    public static final int src_over = 2131363111;
    public static final int start = 2131363114;
    public static final int submenuarrow = 2131363134;
    public static final int submit_area = 2131363135;
    public static final int tabMode = 2131363152;
    /**
     * These three tag fields are consecutive, 2131363169 to 2131363171.
     */
    public static final int tag_transition_group = 2131363169;
    public static final int tag_unhandled_key_event_manager = 2131363170;
    public static final int tag_unhandled_key_listeners = 2131363171;
    public static final int text = 2131363181;
    public static final int text2 = 2131363182;
    public static final int textSpacerNoButtons = 2131363184;
    public static final int textSpacerNoTitle = 2131363185;
    public static final int time = 2131363199;
    public static final int title = 2131363203;
    public static final int titleDividerNoCustom = 2131363205;
    public static final int title_template = 2131363207;
    public static final int top = 2131363217;
    public static final int topPanel = 2131363218;
    public static final int uniform = 2131363601;
    public static final int up = 2131363606;
    /**
     * The last field, wrap_content at 2131363694, holds the largest value in the class.
     */
    public static final int wrap_content = 2131363694;
}
