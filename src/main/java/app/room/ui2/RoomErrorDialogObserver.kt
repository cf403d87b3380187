/*
 * Shows an error prompt whenever the observed value changes, whatever that value is. It builds a
 * text dialog on the current activity and passes it, with the error-code-1020 message, into the
 * account helper's login flow.
 */
package app.room.ui2

import android.content.Context
import androidx.lifecycle.Observer
import app.common.util.AppState
import app.common.dialog.TextDialog
import app.observer.AccountSwitchHelper
import app.res4.StringResources
import app.ui3.ResourceUtils as StringHelper

class RoomErrorDialogObserver: Observer<Any> {
    override fun onChanged(value: Any) {
        val activity = AppState.getCurrentActivity() as Context
        val msg = StringHelper.getString(StringResources.room_error_code_1020)
        val dialog = TextDialog(activity)
        AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, msg)
    }
}
