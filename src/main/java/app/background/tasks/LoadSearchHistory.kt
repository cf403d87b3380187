/*
 * Loads recent searches for a key from the local database into the given LiveData.
 */
package app.background.tasks

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.HistorySearch

class LoadSearchHistory(
    private val historyLiveData: MutableLiveData<List<HistorySearch>>,
    private val key: String,
) {
    suspend fun invoke() {
        // Assigning value needs the main thread, so invoke must run in a main-dispatcher
        // coroutine.
        historyLiveData.value = LiteDB.db.systemMessageDao().getRecentSearches(key)
    }
}
