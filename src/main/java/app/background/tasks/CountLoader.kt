/*
 * Awaits a DAO call keyed by the given string and stores its Int result in the LiveData.
 */
package app.background.tasks

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.LiteDB

suspend fun CountLoader(
    countLiveData: MutableLiveData<Int>,
    key: String
) {
    countLiveData.value = LiteDB.db.systemMessageDao().deleteSearchesByUser(key)
}
