/*
 * Builds an unread NorriraTeam record with type code 2 and fixed content, stamps it with the
 * current time and user id, then inserts it through the room join history DAO.
 */
package app.background.tasks

import app.account.AppServices
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NorriraTeam

suspend fun welcomeMessage() {
    // A single clock read feeds both localTime and dTime, so the two timestamps always match.
    val miliseconds = System.currentTimeMillis()
    val norriraTeam = NorriraTeam()
    norriraTeam.typeCode = 2
    norriraTeam.content = "WelcomeNorrira"
    norriraTeam.localTime = miliseconds
    norriraTeam.dTime = miliseconds
    norriraTeam.lid = AppServices.accountService.getUserId()
    norriraTeam.mid = AppServices.accountService.getUserId() + miliseconds
    norriraTeam.isRead = false
    LiteDB.db.roomJoinHistoryDao().insert(norriraTeam)
}
