/*
 * Toggles the nickname row of RoomUserInfoDialog: true shows it with a localized label, a space
 * and the user's name, and false hides it.
 */
package app.room.dialog

import com.norrira.lite.room.model.data_model.RoomUserModel
import app.ui3.visible
import app.res4.StringResources as StringIds
import app.ui3.ResourceUtils
import app.ui3.gone

internal class NicknameVisibilityAction(
    private val userHolder: RoomUserInfoDialog,
    private val user: RoomUserModel,
) : (Boolean) -> Unit {
    override fun invoke(showNickName: Boolean) {
        if (showNickName) {
            userHolder.mUiNickName.visible()
            userHolder.mUiNickName.text =
                ResourceUtils.getString(StringIds.users_friend_user_name) + " " + user.name
        } else {
            userHolder.mUiNickName.gone()
        }
    }
}
