/*
 * Deletes every stored message row for the activity's team, then hides the clear control and
 * empties the list adapter.
 */
package app.chat.listener

import android.view.View
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

suspend fun clearTeamMessages(activity: NorriraTeamActivity) {
    val db = LiteDB.db
    val teamId = activity.teamId
    db.roomJoinHistoryDao().deleteByLid(teamId)
    val rightClear = activity.rightClear
    rightClear.setVisibility(View.GONE)
    activity.norriraTeamAdapter.setNewData(null)
}
