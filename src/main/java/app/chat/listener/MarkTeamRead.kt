package app.chat.listener

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

/**
 * This suspends on a database call, so it must run inside a coroutine. It marks entries for this
 * team id as read.
 */
suspend fun NorriraTeamActivity.markTeamRead() {
    LiteDB.db.roomJoinHistoryDao().markReadByLid(teamId)
}
