/*
 * Asks the account service for the tag list and returns its result unchanged, which may be null.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.app_base.model.TagListModel

internal suspend fun fetchSessionCoroutine(): TagListModel? {
        val api = UserInfoModule.UserInfoServices.getAccountService()
        return api.getTagList()
    }
