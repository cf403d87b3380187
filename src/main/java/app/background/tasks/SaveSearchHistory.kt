/*
 * Writes the given HistorySearch row to the local database through systemMessageDao.insertSearch.
 */
package app.background.tasks

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.HistorySearch

class SaveSearchHistory(
    private val search: HistorySearch,
) {
    suspend fun invoke() {
        LiteDB.db.systemMessageDao().insertSearch(search)
    }
}
