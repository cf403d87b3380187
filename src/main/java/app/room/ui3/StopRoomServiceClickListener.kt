package app.room.ui3

import android.content.Intent
import android.view.View
import app.ui.callback.DebouncedClickListener
import app.ui3.ViewUtils
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.ui.view.HookView
import room.state.RoomStateWatcher

/**
 * Closes the floating HookView and stops the room service when it is clicked.
 */
class StopRoomServiceClickListener(private val hookView: HookView) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val view = hookView

        // remove hook view
        ViewUtils.removeFromParent(view)

        // stop room service
        RoomStateWatcher.isAudioAllowed = false
        val intent = Intent(view.context, RoomService::class.java)
        // An explicit intent to RoomService; stopping a service that is not running does nothing.
        view.context.stopService(intent)
    }
}
