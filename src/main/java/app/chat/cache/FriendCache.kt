/*
 * Keeps up to 30 FriendsList entries in memory, keyed by friend id and created lazily on first
 * access. FriendLoadTask fills it, and removeFriendCache evicts an entry while deleting the friend
 * from the database.
 */
package app.chat.cache

import android.util.LruCache
import app.base3.AppTagProvider
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers

object FriendCache : AppTagProvider() {
    // Removes the friend from the local database and from the in-memory cache.
    @JvmStatic
    fun removeFriendCache(friendId: String) {
        GlobalScope.launch(Dispatchers.IO) {
            LiteDB.db.conversationDao()
                .deleteFriend(friendId, AppTagProvider.getDefaultTag())
        }
        // Eviction does not wait for the launched delete to finish.
        cache.remove(friendId)
    }

    @JvmStatic
    val cache: LruCache<String, FriendsList> by lazy {
        LruCache<String, FriendsList>(30)
    }
}
