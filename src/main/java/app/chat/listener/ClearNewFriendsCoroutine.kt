/*
 * Deletes the logged-in user's stored friend requests, then empties the list, shows its empty
 * state and hides the clear action.
 */
package app.chat.listener

import android.view.View
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.chat.ui.act.NewFriendsActivity

suspend fun NewFriendsActivity.clearNewFriends() {
    LiteDB.db.norriraTeamDao().deleteNewFriends(loginId)
    newFriendsAdapter.setNewData(null)
    newFriendsAdapter.showEmpty()
    rightClear.visibility = View.GONE
}
