/*
 * Each call builds a new RedPacketActionCallback for the controller, so no listener is shared
 * between dialogs.
 */
package app.room.ui2

import app.room.dialog.RedPacketOpenDialog
import com.norrira.lite.room.ui.room.RoomCenterUiController

class RedPacketCallbackFactory(private val centerUiController: RoomCenterUiController):
        Function0<RedPacketOpenDialog.OnRedPacketOpenListener> {
    override fun invoke(): RedPacketOpenDialog.OnRedPacketOpenListener {
        return RedPacketActionCallback(centerUiController)
    }
}
