/*
 * Clears the account's locally stored chat data through two DAOs on the shared LiteDB database,
 * then posts a FriendEventData on a LiveEventBus channel once both deletes have returned.
 */
package com.norrira.lite.users.view.act

import app.account.AppServices
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import util.event.FriendEventData
import app.ui3.toLongOrDefault

internal class CacheResetTask {

    // Deletes the current user's stored conversations and messages, then notifies listeners.
    suspend fun run() {
        LiteDB.db.run {
            countryInfoDao().deleteConversationsByUser(
                AppServices.accountService
                    .getUserId()
                    .toLongOrDefault()
            )
            // This delete takes the user id exactly as returned, while the conversation delete
            // above takes it converted by toLongOrDefault.
            errorCodeDao().deleteMessagesByLid(AppServices.accountService.getUserId())
        }

        LiveEventBus
            .get<Any>("2")
            .post(FriendEventData(16, null))
    }


}
