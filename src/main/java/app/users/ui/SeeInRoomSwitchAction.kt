/*
 * Sends a changed in-room visibility choice under key seeinroom and closes its dialog; reselecting
 * the current value is ignored.
 */
package app.users.ui

import com.norrira.lite.users.view.act.PrivacyActivity

class SeeInRoomSwitchAction(
    private val activity: PrivacyActivity
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (value != activity.seeInRoomValue) {
            activity.updateSetting(value, "seeinroom")
            activity.seeInRoomDialog?.dismiss()
        }
    }

}
