/*
 * Reads one friend under the default tag from the database and, when found, stores it in
 * FriendCache before returning it; a null result leaves the cache untouched.
 */
package app.chat.cache

import app.base3.AppTagProvider
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList

class FriendLoadTask(private val friendId: String) {
    suspend fun run(): FriendsList? {
        val friend = LiteDB.db.conversationDao().getFriend(friendId, AppTagProvider.getDefaultTag())
        if (friend != null)
            FriendCache.cache.put(friendId, friend)
        return friend
    }
}
