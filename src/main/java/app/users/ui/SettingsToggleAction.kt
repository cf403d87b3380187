/*
 * Writes the toggle's value into the chat notification preference obtained for the current user
 * ID.
 */
package app.users.ui

import app.keys.AppPrefs
import app.account.AppServices
import com.norrira.lite.users.view.act.SettingsActivity
import kotlin.jvm.internal.Lambda

class SettingsToggleAction(val activity: SettingsActivity) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        val token = AppServices.accountService.getUserId()
        AppPrefs.instance.chatNotifySetting(token).value = enabled
    }
}
