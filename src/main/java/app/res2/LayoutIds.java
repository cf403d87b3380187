/*
 * Gathers the layout ids of the chat screens as static fields read from R once, when the class is
 * initialised. These cover conversation and message lists, private text, voice and gift items, the
 * input and voice panels, and the friend and system screens. Callers pass these ids to inflation;
 * the class adds no logic.
 */
package app.res2;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    public static final int chat_activities_frag = R.layout.chat_activities_frag;
    public static final int chat_activities_frag_item = R.layout.chat_activities_frag_item;
    public static final int chat_add_friends_layout = R.layout.chat_add_friends_layout;
    public static final int chat_chat_layout = R.layout.chat_chat_layout;
    public static final int chat_gift_layout = R.layout.chat_gift_layout;
    public static final int chat_in_room_tips = R.layout.chat_in_room_tips;
    public static final int chat_item_conversation_user = R.layout.chat_item_conversation_user;
    public static final int chat_item_friends_request = R.layout.chat_item_friends_request;
    /**
     * Private gift, text and voice items each have a separate _send layout and _receive layout.
     * The two directions are therefore inflated from different resources and do not share changes.
     */
    public static final int chat_item_private_gift_receive = R.layout.chat_item_private_gift_receive;
    public static final int chat_item_private_gift_send = R.layout.chat_item_private_gift_send;
    public static final int chat_item_private_text_receive = R.layout.chat_item_private_text_receive;
    public static final int chat_item_private_text_send = R.layout.chat_item_private_text_send;
    public static final int chat_item_private_voice_receive = R.layout.chat_item_private_voice_receive;
    public static final int chat_item_private_voice_send = R.layout.chat_item_private_voice_send;
    public static final int chat_layout_input_panel = R.layout.chat_layout_input_panel;
    public static final int chat_layout_voice_panel = R.layout.chat_layout_voice_panel;
    public static final int chat_message_fragment = R.layout.chat_message_fragment;
    public static final int chat_message_friends_layout = R.layout.chat_message_friends_layout;
    public static final int chat_message_message_layout = R.layout.chat_message_message_layout;
    public static final int chat_new_friends = R.layout.chat_new_friends;
    public static final int chat_norrira_team = R.layout.chat_norrira_team;
    public static final int chat_system = R.layout.chat_system;
    public static final int chat_system_frag = R.layout.chat_system_frag;
    public static final int chat_system_frag_item = R.layout.chat_system_frag_item;
    /**
     * item_search_users also appears in app.res3.LayoutRes2, and room_dlg_msg_copy also appears in
     * app.res4.RoomLayoutRes. Each copy reads the same R entry, so the ids match.
     */
    public static final int item_search_users = R.layout.item_search_users;
    public static final int room_dlg_msg_copy = R.layout.room_dlg_msg_copy;
}
