/*
 * Stores the picked RoomUserModel as the gift dialog's recipient, then binds that user's uid and
 * name into the dialog's name view.
 */
package app.room.dialog

import app.account.AppServices
import com.norrira.lite.room.model.data_model.RoomUserModel

class GiftUserSelectAction(
    private val owner: GiftSendDialog
) : (RoomUserModel) -> Unit {

    override fun invoke(model: RoomUserModel) {
        owner.selectedUser = model
        AppServices.userService.bindUserText(
            owner.userNameView,
            model.uid.toString(),
            model.name
        )
    }
}
