/*
 * Each call builds a new GiftSpinnerPopup and routes its item selection to a ProgressTextSetter
 * bound to the owning GiftSendDialog.
 */
package app.room.dialog

import android.content.Context
import com.norrira.lite.room.ui.room.RoomActivity

class GiftPanelFactory(
    activity: RoomActivity,
    private val owner: GiftSendDialog
) : () -> GiftSpinnerPopup {

    private val context: Context = activity

    override fun invoke(): GiftSpinnerPopup {
        val popup = GiftSpinnerPopup(context)
        popup.onItemSelected = ProgressTextSetter(owner)
        return popup
    }
}
