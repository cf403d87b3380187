/*
 * Applies a new related-room visibility choice under key seeroom and dismisses its dialog; picking
 * the current value does nothing and leaves the dialog open.
 */
package app.users.ui

import com.norrira.lite.users.view.act.PrivacyActivity

class SeeInRelatedRoomSwitchAction(
    private val activity: PrivacyActivity
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (value != activity.seeInRelatedRoomValue) {
            activity.updateSetting(value, "seeroom")
            activity.seeInRelatedRoomDialog?.dismiss()
        }
    }

}
