/*
 * Four layout ids; every one must exist among the app's layouts for this class to compile, with
 * values the resource build assigns.
 */
package roomres;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class LayoutIds {
    public static final int room_dialog_gift_spinner_popup = R.layout.room_dialog_gift_spinner_popup;
    public static final int room_dialog_room_quit = R.layout.room_dialog_room_quit;
    public static final int room_dialog_unjoin_room_tip = R.layout.room_dialog_unjoin_room_tip;
    public static final int room_lucky_gift_dialog_layout = R.layout.room_lucky_gift_dialog_layout;
}
