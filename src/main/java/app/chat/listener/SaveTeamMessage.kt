/*
 * Builds a NorriraTeam row from the given type code and content and stamps it with the current
 * time. It then inserts the row for the activity's team and signals that the data changed.
 */
package app.chat.listener

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NorriraTeam
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

suspend fun saveTeamMessage(
    typeCode: Int,
    content: String,
    activity: NorriraTeamActivity,
    read: Boolean,
    postToBus: Boolean
) {
    val currentTimeMillis = System.currentTimeMillis()
    val model = NorriraTeam()
    model.typeCode = typeCode
    model.content = content
    model.localTime = currentTimeMillis
    model.dTime = currentTimeMillis
    model.lid = activity.teamId
    // mid combines teamId and the timestamp with +, so two saves for the same team in the same
    // millisecond give the same mid.
    model.mid = activity.teamId + currentTimeMillis
    model.isRead = read
    val db = LiteDB.db
    db.roomJoinHistoryDao().insert(model)
    // Either notify other screens through the event bus or refresh this screen directly
    if (postToBus) {
        LiveEventBus.get<Any>("3").post(9)
    } else {
        activity.dataChanged.value = true
    }
}
