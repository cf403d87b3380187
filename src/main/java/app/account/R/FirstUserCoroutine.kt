/*
 * Publishes the first user of a fetched UsersModel to the view model and LiveData, or publishes
 * null when the data list is missing or empty.
 */
package app.account.R

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.UsersModel

suspend fun firstUserCoroutine(
    userInfoResponse: UsersModel,
    userInfoViewModel: UserInfoViewModel,
    userInfoLiveData: MutableLiveData<UserInfoModel?>,
) {
    userInfoResponse.data?.let { users ->
        if (users.isEmpty()) {
            // LiveData.setValue is used here, so this must run on the main thread.
            userInfoLiveData.value = null
        } else {
            val userInfo: UserInfoModel = users.first()
            userInfoViewModel.updateUserInfo(userInfo)
            userInfoLiveData.value = userInfo
        }
    } ?: kotlin.run {
        userInfoLiveData.value = null
    }
}
