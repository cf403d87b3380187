/*
 * Click handler for the back button in the delete-friend dialog; each accepted click dismisses
 * that dialog.
 */
package app.users.ui

import android.view.View
import app.common.dialog.DeleteFriendDialog
import app.ui.gift.NoDoubleClickListener

//移除好友dialog里的返回按键点击
class BackClickListener(val callback: DeleteFriendDialog) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        callback.dismiss()
    }
}
