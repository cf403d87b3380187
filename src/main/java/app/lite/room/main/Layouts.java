/*
 * Re-exports the layout id of the room gift spinner popup as a constant.
 */
package app.lite.room.main;

import com.norrira.lite.R;

/**
 * Layout ids; each field reads the R.layout field of the same name.
 */
public final class Layouts {
    public static final int room_dialog_gift_spinner_popup = R.layout.room_dialog_gift_spinner_popup;
}
