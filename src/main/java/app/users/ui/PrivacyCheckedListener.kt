package app.users.ui

import android.widget.CompoundButton
import com.norrira.lite.users.view.act.PrivacyActivity

/**
 * Handles toggling the "isverify" switch in PrivacyActivity.
 * Delegates to [PrivacyActivity.updateSetting] with the appropriate value.
 */
class PrivacyCheckedListener(
    private val activity: PrivacyActivity
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The switch state is sent as an integer under the key isverify: checked is 1, unchecked
        // is 0.
        activity.updateSetting(if (isChecked) 1 else 0, "isverify")
    }
}
