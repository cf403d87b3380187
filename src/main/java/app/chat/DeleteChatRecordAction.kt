/*
 * Suspends while the message DAO stores url as the filename of message mid under tpName.
 */
package app.chat

import com.norrira.lite.app_base.storage.db.LiteDB

suspend fun deleteChatRecordAction(tpName: String, mid: String, url: String){
    LiteDB.db.errorCodeDao().updateMessageFilename(tpName, mid, url)
}
