/*
 * Fetches one page of stored messages for the activity's team at the offset held in cursor, puts
 * it at the top of the feedback list and refreshes the adapter. The cursor is read here but not
 * advanced.
 */
package app.chat.listener

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import kotlin.jvm.internal.Ref

suspend fun loadTeamHistory(activity: NorriraTeamActivity, cursor: Ref.IntRef) {
    val db = LiteDB.db
    val teamId = activity.teamId
    val historyList =
        db.roomJoinHistoryDao().getPagedByLid(cursor.element, activity.pageSize, teamId)
    if (!historyList.isNullOrEmpty()) {
        // Reversing before inserting at index 0 puts the page into the list in the opposite order
        // to the query's.
        historyList.reverse()
        activity.feedbackHistory.addAll(0, historyList)
        activity.norriraTeamAdapter.notifyDataSetChanged()
        val recyclerView = activity.binding.norriraTeamList
        val lastIndex = historyList.size - 1
        recyclerView.scrollToPosition(lastIndex)
    }
    // This also runs when the page is empty, so the spinner stops in every case.
    activity.binding.swipeRefresh.setRefreshing(false)
}
