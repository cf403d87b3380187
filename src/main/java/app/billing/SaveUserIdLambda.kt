/*
 * Deletes the local user info rows matching the given value and the current account's user id.
 */
package app.billing

import app.account.AppServices
import com.norrira.lite.app_base.arouter.IAccountService
import com.norrira.lite.app_base.storage.db.LiteDB

suspend fun saveUserId(value: String) {
    val service: IAccountService = AppServices.accountService
    val userId = AppServices.accountService.getUserId()
    LiteDB.db.userInfoDao().deleteByPurchaseAndUser(value, userId)
}
