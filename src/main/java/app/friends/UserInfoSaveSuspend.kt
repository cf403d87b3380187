/*
 * Saves a user info model through the billing order DAO. For a friend, it first launches a
 * GlobalScope upsert with the current user id and a timestamp taken before the launch. That upsert
 * is not awaited, so the insert may finish before it.
 */
package app.friends

import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import app.account.AppServices
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import converter.UserInfoConverter

suspend fun userInfoSaveSuspend(model: UserInfoModel) {
    if (model.isFriendFlag) {
        val currentTimeMillis = System.currentTimeMillis()
        GlobalScope.launch { friendUpsertCoroutine(model, AppServices.accountService.getUserId(), currentTimeMillis) }
    }
    LiteDB.db.billingOrderDao().insertUserInfo(UserInfoConverter.toUserInfo(model))
}
