/*
 * When the observed value changes, builds a TextDialog on the current activity and hands it to
 * AccountSwitchHelper.performLogin with the frozen-gold message.
 */
package app.room.ui2

import android.content.Context
import androidx.lifecycle.Observer
import app.common.dialog.TextDialog
import app.common.util.AppState
import app.observer.AccountSwitchHelper
import app.res4.RoomRes
import app.ui3.ResourceUtils

class GoldFrozenObserver: Observer<Any> {
    override fun onChanged(value: Any) {
        val activity = AppState.getCurrentActivity()
        val message = ResourceUtils.getString2(RoomRes.room_your_gold_frozen)
        // The current activity must be non-null, because the cast to Context fails otherwise.
        val dialog = TextDialog(activity as Context)
        AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, message)
    }
}
