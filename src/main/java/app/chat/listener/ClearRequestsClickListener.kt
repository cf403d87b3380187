/*
 * Asks for confirmation before friend requests are cleared by showing a TextDialog with the
 * clear-request message, a refuse button and a confirm button.
 */
package app.chat.listener

import android.view.View
import app.common.dialog.TextDialog
import app.res2.StringResources
import app.ui3.getString2
import com.norrira.lite.chat.ui.act.NewFriendsActivity

class ClearRequestsClickListener(private val activity: NewFriendsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dialog = TextDialog(activity)
        dialog.setContentText(getString2(StringResources.message_clear_friend_request))
        dialog.setRefuseButton()
        // The confirm action is handed to NewFriendsClick for the same activity.
        dialog.setConfirmButton(callback = NewFriendsClick(activity))
        dialog.show()
    }
}
