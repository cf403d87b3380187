/*
 * Gathers the layout ids of the room screens as static fields copied from R once, when the class
 * is initialised. These cover the lucky golds, music and rename activities, the room dialogs, one
 * row layout per chat message kind, and the member, contribution, setting and upgrade panels. It
 * holds no logic: callers inflate by these ids, and a field's value changes only when R changes.
 */
package app.res4;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class RoomLayoutRes {
    public static final int room_activity_luck_golds_details = R.layout.room_activity_luck_golds_details;
    public static final int room_activity_lucky_golds = R.layout.room_activity_lucky_golds;
    public static final int room_activity_lucky_golds_item = R.layout.room_activity_lucky_golds_item;
    /**
     * The add, list and search music activities each have a matching room_item_music_ row layout,
     * with the same suffix, further down.
     */
    public static final int room_activity_music_add = R.layout.room_activity_music_add;
    public static final int room_activity_music_list = R.layout.room_activity_music_list;
    public static final int room_activity_music_search = R.layout.room_activity_music_search;
    public static final int room_activity_prepare_golds = R.layout.room_activity_prepare_golds;
    public static final int room_activity_reanno = R.layout.room_activity_reanno;
    public static final int room_activity_rename = R.layout.room_activity_rename;
    public static final int room_activity_retag = R.layout.room_activity_retag;
    public static final int room_contribution_header = R.layout.room_contribution_header;
    public static final int room_dialog_gift = R.layout.room_dialog_gift;
    public static final int room_dialog_gift_spinner_popup = R.layout.room_dialog_gift_spinner_popup;
    /**
     * A dialog layout added to R needs a field here only if callers reach it through this class;
     * code can also read R.layout directly.
     */
    public static final int room_dialog_level = R.layout.room_dialog_level;
    public static final int room_dialog_lock = R.layout.room_dialog_lock;
    public static final int room_dialog_member_tips = R.layout.room_dialog_member_tips;
    public static final int room_dialog_mic_permission = R.layout.room_dialog_mic_permission;
    public static final int room_dialog_music = R.layout.room_dialog_music;
    public static final int room_dialog_music_scan = R.layout.room_dialog_music_scan;
    public static final int room_dialog_online = R.layout.room_dialog_online;
    public static final int room_dialog_online_item = R.layout.room_dialog_online_item;
    public static final int room_dialog_red_packet = R.layout.room_dialog_red_packet;
    public static final int room_dialog_room_loading = R.layout.room_dialog_room_loading;
    /**
     * Also appears in app.res2.LayoutIds and reads the same R entry, so both fields hold one id.
     */
    public static final int room_dlg_msg_copy = R.layout.room_dlg_msg_copy;
    public static final int room_fragment_contribution = R.layout.room_fragment_contribution;
    public static final int room_header_member = R.layout.room_header_member;
    public static final int room_include_room_sofa_item = R.layout.room_include_room_sofa_item;
    /**
     * Each chat row kind (gift, lucky number, photo, red package, system, text) has its own layout
     * file. A change meant for every chat row has to be made in each of them.
     */
    public static final int room_item_chat_gift = R.layout.room_item_chat_gift;
    public static final int room_item_chat_lucky_number = R.layout.room_item_chat_lucky_number;
    public static final int room_item_chat_photo = R.layout.room_item_chat_photo;
    public static final int room_item_chat_red_package = R.layout.room_item_chat_red_package;
    public static final int room_item_chat_system = R.layout.room_item_chat_system;
    public static final int room_item_chat_text = R.layout.room_item_chat_text;
    public static final int room_item_contribution = R.layout.room_item_contribution;
    public static final int room_item_member = R.layout.room_item_member;
    public static final int room_item_music_add = R.layout.room_item_music_add;
    public static final int room_item_music_list = R.layout.room_item_music_list;
    public static final int room_item_music_search = R.layout.room_item_music_search;
    public static final int room_item_setting = R.layout.room_item_setting;
    public static final int room_join_room_dialog = R.layout.room_join_room_dialog;
    public static final int room_layout_change_lucky_number = R.layout.room_layout_change_lucky_number;
    public static final int room_layout_room_contribution = R.layout.room_layout_room_contribution;
    public static final int room_layout_room_member = R.layout.room_layout_room_member;
    public static final int room_layout_room_setting = R.layout.room_layout_room_setting;
    public static final int room_layout_room_upgrade = R.layout.room_layout_room_upgrade;
    /**
     * The field name repeats the resource name exactly, as the R lookup requires. Renaming the
     * resource means renaming this field and every reader of it.
     */
    public static final int room_nclude_room_mic_item = R.layout.room_nclude_room_mic_item;
    public static final int room_setting = R.layout.room_setting;
    public static final int room_upgrade_room_item = R.layout.room_upgrade_room_item;
}
