package app.resource;

/**
 * Holds only public static final int fields with literal initializers, so each is a compile-time
 * constant that javac copies into every class reading it; a class compiled against an old value
 * keeps that value until it is recompiled. The class is final, and with no declared constructor it
 * still gets a public no-argument one.
 */
public final class StringIds {
    /**
     * Values rise in declaration order and are all distinct; from here through the collapse
     * description they step by exactly one, 27 constants covering 0x7f120131 to 0x7f12014b.
     */
    public static final int abc_action_bar_home_description = 0x7f120131;
    public static final int abc_action_bar_up_description = 0x7f120132;
    public static final int abc_action_menu_overflow_description = 0x7f120133;
    public static final int abc_action_mode_done = 0x7f120134;
    public static final int abc_activity_chooser_view_see_all = 0x7f120135;
    public static final int abc_activitychooserview_choose_application = 0x7f120136;
    public static final int abc_capital_off = 0x7f120137;
    public static final int abc_capital_on = 0x7f120138;
    public static final int abc_menu_alt_shortcut_label = 0x7f120139;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f12013a;
    public static final int abc_menu_delete_shortcut_label = 0x7f12013b;
    public static final int abc_menu_enter_shortcut_label = 0x7f12013c;
    public static final int abc_menu_function_shortcut_label = 0x7f12013d;
    public static final int abc_menu_meta_shortcut_label = 0x7f12013e;
    public static final int abc_menu_shift_shortcut_label = 0x7f12013f;
    public static final int abc_menu_space_shortcut_label = 0x7f120140;
    public static final int abc_menu_sym_shortcut_label = 0x7f120141;
    public static final int abc_prepend_shortcut_label = 0x7f120142;
    public static final int abc_search_hint = 0x7f120143;
    public static final int abc_searchview_description_clear = 0x7f120144;
    public static final int abc_searchview_description_query = 0x7f120145;
    public static final int abc_searchview_description_search = 0x7f120146;
    public static final int abc_searchview_description_submit = 0x7f120147;
    public static final int abc_searchview_description_voice = 0x7f120148;
    public static final int abc_shareactionprovider_share_with = 0x7f120149;
    public static final int abc_shareactionprovider_share_with_application = 0x7f12014a;
    public static final int abc_toolbar_collapse_description = 0x7f12014b;
    /**
     * The sequence jumps here from 0x7f12014b to 0x7f120194, so a value cannot be found by adding
     * one to the previous field's value across groups.
     */
    public static final int app_name = 0x7f120194;
    /**
     * This value, 0x7f120426, sits directly before the next group's first value, 0x7f120427.
     */
    public static final int search_menu_title = 0x7f120426;
    /**
     * Fifteen constants follow one apart, from 0x7f120427 to 0x7f120435.
     */
    public static final int select_picture_string_All_photos = 0x7f120427;
    public static final int select_picture_string_CANCEL = 0x7f120428;
    /**
     * Java names are case-sensitive, so this and the all-caps CANCEL above are separate constants
     * with different values; using the wrong one still compiles.
     */
    public static final int select_picture_string_Cancel = 0x7f120429;
    public static final int select_picture_string_Done = 0x7f12042a;
    public static final int select_picture_string_Enable_photo_permissions = 0x7f12042b;
    public static final int select_picture_string_GIF = 0x7f12042c;
    public static final int select_picture_string_GIF_too_large = 0x7f12042d;
    public static final int select_picture_string_Load_Err = 0x7f12042e;
    public static final int select_picture_string_Loading = 0x7f12042f;
    public static final int select_picture_string_Select_a_maximum_of_xxx_photos = 0x7f120430;
    public static final int select_picture_string_Selected = 0x7f120431;
    public static final int select_picture_string_Tap_here_to_change = 0x7f120432;
    public static final int select_picture_string_Norrira_Would_Like_to_Access_Your_SD_Card = 0x7f120433;
    public static final int select_picture_string_is_not_image_file_format = 0x7f120434;
    public static final int select_picture_string_settings = 0x7f120435;
    /**
     * A lone value between two runs, with gaps on both sides.
     */
    public static final int status_bar_notification_info_overflow = 0x7f120455;
    /**
     * The last run holds nine constants, one apart, from 0x7f120490 to 0x7f120498.
     */
    public static final int ucrop_crop = 0x7f120490;
    public static final int ucrop_error_input_data_is_absent = 0x7f120491;
    public static final int ucrop_gif_tag = 0x7f120492;
    public static final int ucrop_label_edit_photo = 0x7f120493;
    public static final int ucrop_label_original = 0x7f120494;
    public static final int ucrop_menu_crop = 0x7f120495;
    public static final int ucrop_mutate_exception_hint = 0x7f120496;
    public static final int ucrop_rotate = 0x7f120497;
    /**
     * Every value is a literal rather than computed from another field, so adding or removing a
     * line leaves the others unchanged.
     */
    public static final int ucrop_scale = 0x7f120498;
}
