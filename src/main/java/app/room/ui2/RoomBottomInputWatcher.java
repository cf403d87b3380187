/*
 * Keeps the send button enabled only while the message field holds text. The state is re-checked
 * after every edit; the two other TextWatcher callbacks do nothing.
 */
package app.room.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import com.norrira.lite.room.ui.room.RoomBottomUiController;

import org.jetbrains.annotations.Nullable;

public final class RoomBottomInputWatcher implements TextWatcher {

    public final RoomBottomUiController controller;

    public RoomBottomInputWatcher(RoomBottomUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int before, int count, int after) {

    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int before, int count, int after) {

    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Reads the field itself rather than the editable argument, e.g. typing "a" enables the
        // button and deleting back to "" disables it.
        controller.getIvSend().setEnabled(controller.getEtMessage().getText() != null && controller.getEtMessage().getText().length() > 0);
    }
}
