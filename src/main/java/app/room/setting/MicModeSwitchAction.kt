/*
 * Sends a mic-allow request only when the checked radio button differs from micFlag: true with rb5
 * checked sends false, false with rb10 checked sends true, and a null micFlag does nothing.
 */
package app.room.setting

import android.view.View
import android.widget.RadioButton
import app.room.request.RoomMicSender
import com.norrira.lite.room.ui.RoomSettingActivity

class MicModeSwitchAction(
    private val micFlag: Boolean?,
    private val rb5: RadioButton,
    private val activity: RoomSettingActivity,
    private val rb10: RadioButton
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        micFlag?.run {
            if (micFlag == true && rb5.isChecked) {
                RoomMicSender.sendAllowRequest(flag = false)
            } else if (micFlag == false && rb10.isChecked) {
                RoomMicSender.sendAllowRequest(flag = true)
            }
        }
    }
}
