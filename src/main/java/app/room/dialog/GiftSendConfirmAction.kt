/*
 * Given a dialog, records the chosen recipient, gift id and typed count on RoomEventPublisher as
 * the last sent gift, then clears the recipient.
 */
package app.room.dialog

import android.content.DialogInterface
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.room.model.data_model.LastSendGiftMessageModel
import app.room.events.RoomEventPublisher

class GiftSendConfirmAction(
    private val owner: GiftSendDialog
) : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        // Without a recipient nothing is recorded; without a selected gift, a default
        // GiftConfigModel supplies the id.
        val user = owner.selectedUser ?: return
        val model = owner.giftPage.selectedModel ?: GiftConfigModel()
        val count = SpanTextUtils.toIntOrDefault(owner.giftNumView.text.toString())
        RoomEventPublisher.lastSendGift = LastSendGiftMessageModel(user, model.id, count)
        owner.selectedUser = null
    }
}
