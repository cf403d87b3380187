/*
 * Fetches the self gift list for one user id from the account service, passing the fixed arguments
 * 100 and 1.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.SelfGiftListModel

internal suspend fun fetchPageCoroutine(uid: String): SelfGiftListModel? {
        val api = UserInfoModule.UserInfoServices.getAccountService()
        return api.getSelfGiftList(uid, 100, 1)
    }
