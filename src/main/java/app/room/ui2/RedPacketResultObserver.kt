/*
 * Reacts to a red packet lookup result by dismissing the controller's popup. On success, a state
 * of "2" opens the record screen and posts the data on the bus. Any other state opens
 * RedPacketOpenDialog with a fresh action callback.
 */
package app.room.ui2

import android.content.Intent
import androidx.lifecycle.Observer
import app.base2.ApiResult as ApiResult2
import app.room.dialog.RedPacketOpenDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.model.data_model.RedPacketRecordListModel
import com.norrira.lite.room.ui.RedPacketRecordActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController

class RedPacketResultObserver(
    private val centerUiController: RoomCenterUiController,
    private val message: RoomChatModel
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The value must be an ApiResult; any other type throws ClassCastException.
        value as ApiResult2<*>
        with(centerUiController) {
            popupHelper.dismiss()
            // A failed result only dismisses the popup.
            if (value.isSuccess) {
                val result = value.data as RedPacketRecordListModel?
                val isClaimed = result?.state == "2"
                with(activity) {
                    if (isClaimed) {
                        startActivity(Intent(this, RedPacketRecordActivity::class.java))
                        LiveEventBus.get<Any>("room" + "41").post(value.data)
                    } else {
                        // A null result or state gives 0; for example, a state of "1" opens the
                        // dialog with 1.
                        val rpState = result?.state?.toInt() ?: 0
                        val redPacketDialog =
                            RedPacketOpenDialog(this, rpState, message)
                        redPacketDialog.mListener =
                            RedPacketCallbackFactory(
                                centerUiController
                            ).invoke()
                        redPacketDialog.show()
                    }
                }
            }
        }
    }

}
