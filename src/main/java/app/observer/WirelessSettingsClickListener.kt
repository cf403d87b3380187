/*
 * Click handler that opens the system wireless settings screen from StartActivity.
 */
package app.observer

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.norrira.lite.account.view.act.StartActivity

class WirelessSettingsClickListener(val activity : StartActivity) : EventListener<View> {
    override fun invoke(it: View) {
        // The intent carries no data, so the system resolves the screen from the action alone.
        val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
        activity.startActivity(intent)
    }

}
