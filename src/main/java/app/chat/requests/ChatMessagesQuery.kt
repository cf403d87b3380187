/*
 * Queries recent chat messages for a lid with maxAutoId and config.pageSize and publishes the
 * result through the LiveData.
 */
package app.chat.requests

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage

suspend fun loadRecentMessages( data: MutableLiveData<List<ChatMessage>>, lid: String, maxAutoId: Long, config: PageConfig){
    val dao = LiteDB.db.errorCodeDao()
    val list = dao.getRecentMessages(maxAutoId, lid, config.pageSize)
    // setValue requires the main thread.
    data.value = list
}
