/*
 * Sends one friend id, wrapped in a single-element list, to userInfoDao().deleteOrders from a
 * coroutine.
 */
package app.billing

import com.norrira.lite.app_base.storage.db.LiteDB

class SaveBlockListTask(private val friendId: String) {
    suspend fun run() {
        LiteDB.db.userInfoDao().deleteOrders(
            listOf(friendId)
        )
    }

}
