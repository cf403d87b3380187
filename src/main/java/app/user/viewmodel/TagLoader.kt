/*
 * Gives each tag type in a tag list its icon from userIconTags and publishes the list, or posts an
 * error if either list is empty.
 */
package app.user.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base2.ApiResult
import com.norrira.lite.app_base.model.TagListModel

internal suspend fun UserInfoViewModel.loadTags(
    value: TagListModel,
    liveData: MutableLiveData<ApiResult<TagListModel>>,
) {
    if (value.data.isNullOrEmpty() || value.data1.isNullOrEmpty()) {
        liveData.value = ApiResult(1, ApiError(-1))
        return
    }
    // Icons are matched by position, so userIconTags needs at least as many entries as data.
    value.data!!.forEachIndexed { index, tagType -> tagType.icon = userIconTags[index] }
    value.transformData()
    liveData.value = ApiResult(data = value)
}
