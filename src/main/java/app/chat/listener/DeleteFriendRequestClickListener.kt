/*
 * Handles the delete tap in a friend-request dialog. On the main scope it reads the request at the
 * position captured when the listener was built and removes it from the local database for the
 * logged-in user. Only if a row was deleted does it dismiss the dialog and reload the request
 * list.
 */
package app.chat.listener

import android.view.View
import app.ui.gift.NoDoubleClickListener
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import app.common.dialog.DeleteFriendDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter

class DeleteFriendRequestClickListener(
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int,
    private val activity: NewFriendsActivity,
    private val dialog: DeleteFriendDialog,
) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        MainScope().launch {
            // The position is fixed at construction, so the adapter data must not shift between
            // opening the dialog and tapping delete.
            val friends = adapter.data[position] as NewFriends
            val id = friends.id
            val loginId = activity.loginId
            val i = LiteDB.db.norriraTeamDao().deleteNewFriend(id, loginId)
            // When zero rows are deleted, the dialog stays open and the list is left as it was.
            if (i!! > 0) {
                dialog.dismiss()
                activity.loadFriendRequests()
            }
        }
    }
}
