package app.friends

import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.protobuf.main.MessageIM

suspend fun friendAdd(
    value: MessageIM.FriendAddReply,
    fromId: String,
    resultLiveData: MutableLiveData<ApiResult<MessageIM.FriendAddReply>>,
) {
    // The reply is published for every result code, before any follow-up work.
    resultLiveData.value = ApiResult(data = value)
    // Only result 2 triggers the profile load and conversation creation.
    if (value.result == 2) {
        val myId = AppServices.accountService.getUserId()
        val userInfoLiveData: MutableLiveData<ApiResult<UserInfoModel>> = MutableLiveData()
        launchWhenStarted(
            FetchUserInfoCoroutine(userInfoLiveData, {}, null),
            UserInfoLoader(userInfoLiveData, null),
            block = KeyQueryCoroutine(fromId),
        )
        // Once the new friend's profile arrives, create the conversation entry for them
        // (UserInfoObserver runs once, whether the load succeeded or failed).
        userInfoLiveData.observeForever(UserInfoObserver(userInfoLiveData, myId))
    }
}
