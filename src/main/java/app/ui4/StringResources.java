/*
 * Holds the int identifiers of string resources as public static final fields that other code
 * reads by name. The fields fall into runs by prefix: the abc run, the mdtp run, and two single
 * values at the end. Most get their value in their declaration. Nine mdtp fields are declared
 * without one and are assigned in the static block, and those values fill the gaps of the mdtp run
 * so that together they cover one unbroken range.
 */
package app.ui4;

/**
 * 字符串资源，提供代码中访问字符串资源的常量
 */
public final class StringResources {
    /**
     * The abc run climbs by one per field, from 2131886385 here to 2131886411 at
     * abc_toolbar_collapse_description, giving 27 values; changing one value without the others
     * breaks that unbroken sequence.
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

    /**
     * The mdtp run starts at 2131886764. The fields initialized here skip some values: for
     * example, 2131886766 falls between mdtp_ampm_circle_radius_multiplier and
     * mdtp_circle_radius_multiplier, and the static block gives it to mdtp_cancel. The 31 fields
     * here plus the nine there make 40 values, 2131886764 to 2131886803.
     */
    public static final int mdtp_am = 2131886764;
    public static final int mdtp_ampm_circle_radius_multiplier = 2131886765;
    public static final int mdtp_circle_radius_multiplier = 2131886767;
    public static final int mdtp_circle_radius_multiplier_24HourMode = 2131886768;
    public static final int mdtp_date = 2131886769;
    public static final int mdtp_date_v1_monthyear = 2131886770;
    public static final int mdtp_date_v2_daymonthyear = 2131886771;

    public static final int mdtp_deleted_key = 2131886774;
    public static final int mdtp_done_label = 2131886775;
    public static final int mdtp_hour_picker_description = 2131886776;

    public static final int mdtp_minute_picker_description = 2131886778;
    public static final int mdtp_next_month_arrow_description = 2131886779;
    public static final int mdtp_numbers_radius_multiplier_inner = 2131886780;
    public static final int mdtp_numbers_radius_multiplier_normal = 2131886781;
    public static final int mdtp_numbers_radius_multiplier_outer = 2131886782;

    public static final int mdtp_pm = 2131886784;
    public static final int mdtp_previous_month_arrow_description = 2131886785;
    public static final int mdtp_radial_numbers_typeface = 2131886786;

    public static final int mdtp_second_picker_description = 2131886788;
    public static final int mdtp_select_hours = 2131886790;
    public static final int mdtp_select_minutes = 2131886791;
    public static final int mdtp_select_seconds = 2131886792;

    public static final int mdtp_selection_radius_multiplier = 2131886794;
    public static final int mdtp_text_size_multiplier_inner = 2131886795;
    public static final int mdtp_text_size_multiplier_inner_v2 = 2131886796;
    public static final int mdtp_text_size_multiplier_normal = 2131886797;
    public static final int mdtp_text_size_multiplier_outer = 2131886798;
    public static final int mdtp_text_size_multiplier_outer_v2 = 2131886799;
    public static final int mdtp_time = 2131886800;
    public static final int mdtp_time_placeholder = 2131886801;
    public static final int mdtp_time_separator = 2131886802;

    /**
     * These blank finals are not compile-time constants. Unlike the fields above, their values are
     * not copied into classes that read them, and they cannot serve as case labels in a switch.
     * Reading one forces this class to initialize, which runs the static block first.
     */
    public static final int mdtp_cancel;
    public static final int mdtp_day_of_week_label_typeface;
    public static final int mdtp_day_picker_description;
    public static final int mdtp_item_is_selected;
    public static final int mdtp_ok;
    public static final int mdtp_sans_serif;
    public static final int mdtp_select_day;
    public static final int mdtp_select_year;
    public static final int mdtp_year_picker_description;

    static {
        // The compiler requires every blank final above to be assigned exactly once here. The
        // values fill the gaps of the mdtp run and end with mdtp_year_picker_description at
        // 2131886803, the top of the run.
        mdtp_cancel = 2131886766;
        mdtp_day_of_week_label_typeface = 2131886772;
        mdtp_day_picker_description = 2131886773;
        mdtp_item_is_selected = 2131886777;
        mdtp_ok = 2131886783;
        mdtp_sans_serif = 2131886787;
        mdtp_select_day = 2131886789;
        mdtp_select_year = 2131886793;
        mdtp_year_picker_description = 2131886803;
    }

    /**
     * These two stand apart from both runs, so their values cannot be derived from any neighbour
     * by offset.
     */
    public static final int search_menu_title = 2131887142;
    public static final int status_bar_notification_info_overflow = 2131887189;
}
