/*
 * Handles a tap in a friend's dialog on the friend search screen. When the fragment has a current
 * user, it opens the user dialog for that friend, passing an empty string for a null remark or
 * nickname. The dialog is dismissed whether or not a current user exists.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import app.common.dialog.BaseDialog
import com.norrira.lite.app_base.storage.db.entities.FriendsList

class FriendRemarkClickListener(private val fragment: FriendSearchFragment, private val dialog: BaseDialog, private val friend: FriendsList) : View.OnClickListener {

    override fun onClick(p0: View?) {
        fragment.apply {
            if (currentUser != null) {
                AppServices.userService.showUserDialog(
                    requireContext(),
                    friend.userid.toString(),
                    friend.remark ?: "",
                    friend.nickname ?: ""
                )
            }
            dialog.dismiss()
        }
    }
}
