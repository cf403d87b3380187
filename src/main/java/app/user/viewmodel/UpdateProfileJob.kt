/*
 * Builds a map of only the profile fields that were given and sends it, with the current user's
 * token and id, to the profile update API, returning its response.
 */
package app.user.viewmodel

import app.account.AppServices
import app.api2.ApiServiceImpl.ProfileUpdateApi
import com.norrira.lite.app_base.api.EmptyBean
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.arouter.IAccountService
import com.norrira.lite.app_base.model.TagListModel
import com.norrira.lite.users.export.UserInfoModule

suspend fun updateProfileJob(
    name: String?,
    sex: String?,
    birthDay: String?,
    range: String?,
    tagList: List<TagListModel.TagInfo>?
): EmptyBean? {
    // The linked map keeps keys in insertion order, and a null argument leaves its key out, so
    // that field is not sent.
    val infoMap = linkedMapOf<String, String>()
    if (name != null) {
        infoMap["nickname"] = SpanTextUtils.toUnicodeEscape(name)
    }
    if (sex != null) {
        infoMap["sex"] = sex
    }
    if (birthDay != null) {
        infoMap["birthday"] = birthDay
    }
    if (range != null) {
        infoMap["countryid"] = range
    }
    if (tagList != null) {
        if (tagList.isEmpty()) {
            // an empty tag list is sent as "-1"
            infoMap["tagIds"] = "-1"
        } else {
            val tagIds = ArrayList<Int>(tagList.size)
            for (tagInfo in tagList) {
                tagIds.add(tagInfo.tagId)
            }
            // Tag ids are joined with commas, so tags 3 and 7 give "3,7"; a null tag list omits
            // tagIds altogether.
            infoMap["tagIds"] = tagIds.joinToString(",")
        }
    }

    // The token and user id come from the app-wide account service, not from the arguments.
    val accountService: IAccountService = AppServices.accountService
    val token = accountService.getToken()
    val uid = accountService.getUserId()
    return ProfileUpdateApi.UserServiceHelper.updateUserInfo(
        UserInfoModule.userInfoApi,
        userToken = token,
        userId = uid,
        params = infoMap
    )
}
