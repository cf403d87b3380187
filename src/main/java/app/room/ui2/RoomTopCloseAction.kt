/*
 * Closes the room screen while keeping a hook view alive. It allows audio and copies the room
 * state service's title, subtitle and elapsed value into the shared hook view. It then unbinds the
 * room service if bound and finishes the activity.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.room.ui.view.HookView
import app.common.util.AppState
import room.state.RoomStateWatcher

class RoomTopCloseAction(private val topUiController: RoomTopUiController): Function1<View, Unit> {
    override fun invoke(view: View) {
        val activity = topUiController.activity
        RoomStateWatcher.isAudioAllowed = true
        // The view is created only once and from the application context, so it does not hold the
        // activity that is about to finish.
        if (RoomStateWatcher.hookView == null) {
            RoomStateWatcher.hookView = HookView(AppState.getAppContext())
        }
        val title = RoomStateService.getInstance().titleText.value as String?
        val subtitle = RoomStateService.getInstance().subtitleText.value as String?
        val elapsed = RoomStateService.getInstance().elapsedMillis.value as Long?
        RoomStateWatcher.hookView?.setRoomHeader(title ?: "")
        RoomStateWatcher.hookView?.setRoomName(subtitle ?: "")
        // The elapsed-time value is stored as roomId, falling back to 0 when it is null.
        RoomStateWatcher.hookView?.roomId = elapsed?.toLong() ?: 0L
        // The bound flag is cleared before unbinding, so a second close does not unbind the same
        // connection again.
        if (activity.roomService != null && activity.isServiceBinDed) {
            val connection = activity.roomServiceConn
            if (connection != null) {
                activity.isServiceBinDed = false
                activity.unbindService(connection)
            }
        }
        // Finishing happens even when the service was not bound.
        activity.finish()
    }
}
