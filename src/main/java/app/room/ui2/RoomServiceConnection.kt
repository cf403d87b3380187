/*
 * Hands the bound RoomService to RoomActivity and clears it when the service disconnects.
 */
package app.room.ui2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.ui.room.RoomActivity

/**
 * RoomActivity's binding to RoomService: once bound, the activity holds the service and the room
 * it was opened for is connected (updateRoomInfo skips that while no service is bound).
 */
class RoomServiceConnection(private val activity: RoomActivity) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A binder of any other type is ignored, which leaves the activity without a service.
        if (service is RoomService.LocalBinder) {
            val roomService = service.getService()
            activity.roomService = roomService
            // With no room intent data, the service is kept but no server change is made.
            activity.roomIntentData?.let { roomService.changeServer(it) }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // Cleared so that updateRoomInfo skips its work until the next bind.
        activity.roomService = null
    }
}
