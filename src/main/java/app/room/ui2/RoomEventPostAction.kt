/*
 * When invoked, posts true on the LiveEventBus channel whose name joins "room" and "47", then
 * hides the soft keyboard for the controller's activity.
 */
package app.room.ui2

import android.content.DialogInterface
import com.jeremyliao.liveeventbus.LiveEventBus
import app.keyboard2.KeyboardUtil
import com.norrira.lite.room.ui.room.RoomFrameUiController

class RoomEventPostAction(private val controller: RoomFrameUiController) : Function1<DialogInterface, Unit>{
    override fun invoke(dialogInterface: DialogInterface) {
        LiveEventBus.get<Any>("room" + "47").post(true)
        KeyboardUtil.hideKeyboard(controller.activity)
    }
}
