/*
 * Loads one page of a lid's chat messages, bounded by two auto ids and config.pageSize, into the
 * LiveData.
 */
package app.chat.requests

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage

suspend fun loadChatMessagesPage( data: MutableLiveData<List<ChatMessage>>, lid: String, anchorAutoId: Long, maxAutoId: Int, config: PageConfig){
    val dao = LiteDB.db.errorCodeDao()
    val list = dao.getChatMessagesByLid(lid, anchorAutoId,  maxAutoId, config.pageSize)
    // setValue requires the main thread.
    data.value = list
}
