/*
 * Adapts the frame controller's onChangeRoomResetUi to a LiveData Observer, so every emitted
 * value, null included, triggers one reset.
 */
package app.room.permission

import androidx.lifecycle.Observer
import com.norrira.lite.room.ui.room.RoomFrameUiController

/**
 * Resets the frame's room UI (closes its reset dialog) whenever its event fires; the value is
 * ignored.
 */
class ResetObserver(private val controller: RoomFrameUiController) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        controller.onChangeRoomResetUi()
    }
}
