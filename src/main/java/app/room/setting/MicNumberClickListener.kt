/*
 * Opens a dialog for choosing between the rbMic5 and rbMic10 options, but only when pageCount is
 * 20 or more; otherwise it shows a toast. The dismissed flag decides which button starts checked:
 * false checks rb5, true checks rb10, and null checks neither. On confirm, sendMicNumChange is
 * called only when the checked button differs from that starting state.
 */
package app.room.setting

import android.view.View
import android.widget.RadioButton
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.room.request.RoomMicSender
import app.ui3.ResourceUtils
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomSettingActivity

class MicNumberClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val currentCount = RoomStateService.getInstance().pageCount.value
        // A null pageCount, or 19, leads to the toast; 20 opens the dialog.
        if (currentCount != null && currentCount >= 20) {
            val dialog = TextDialog(activity)
            dialog.setTitle(ResourceUtils.getString2(RoomRes.StringResources.room_Number_of_Mic))
            val view = View.inflate(dialog.context, RoomRes.RoomLayoutRes.room_dialog_mic_number_type, null)

            dialog.setCustomView(view)

            val rb5 = view.findViewById<RadioButton>(RoomRes.ViewIds.rbMic5)
            val rb10 = view.findViewById<RadioButton>(RoomRes.ViewIds.rbMic10)
            val dismissed = RoomStateService.getInstance().dismissed.value
            dismissed?.run {
                if (dismissed == false) {
                    rb5.isChecked = true
                } else {
                    rb10.isChecked = true
                }
            }

            dialog.setConfirmButton(ResourceUtils.getString2(RoomRes.StringResources.Confirm)) {
                // dismissed is read once, before the dialog opens, so confirm compares against
                // that snapshot and sends nothing when it was null.
                if (dismissed == null) {
                    return@setConfirmButton
                }
                if (dismissed && rb5.isChecked) {
                    RoomMicSender.sendMicNumChange(false)
                } else if (!dismissed && rb10.isChecked) {
                    RoomMicSender.sendMicNumChange(true)
                }
            }

            dialog.show()
        } else {
            ToastUtils.show(RoomRes.StringResources.room_change_mic_number_type_level)
        }
    }
}
