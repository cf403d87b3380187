package app.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

suspend fun friendAdd(
    value: MessageIM.FriendAddReply,
    fromId: String,
    resultLiveData: MutableLiveData<ApiResult<MessageIM.FriendAddReply>>,
) {
    // The reply is published for every result code, before any follow-up work.
    resultLiveData.value = ApiResult.Success(value)
    // Only result 2 triggers the event post, profile load and conversation creation.
    if (value.result == 2) {
        val myId = AppServices.accountService.getToken()
        // Runs in its own main scope, so cancelling the caller doesn't cancel it.
        MainScope().launch { APPEventPost.friendAdd(fromId, myId) }
        val userInfoLiveData: MutableLiveData<ApiResult<UserInfoModel>> = MutableLiveData()
        launchWhenStarted(
            { userInfoLiveData.value = ApiResult.Success(it) },
            { userInfoLiveData.value = ApiResult.Error(it) },
            block = { UserInfoLoader.load(fromId) },
        )
        // Once the new friend's profile arrives, create the conversation entry for them
        userInfoLiveData.observeForever(object : Observer<ApiResult<UserInfoModel>> {
            override fun onChanged(result: ApiResult<UserInfoModel>) {
                // Removed first so the observer runs once, whether the load succeeded or failed.
                userInfoLiveData.removeObserver(this)
                if (result !is ApiResult.Success) return
                val target = result.value
                val conversation = ConversationModel()
                // Throws NullPointerException if the loaded profile has no userId.
                conversation.id = target.userId!!
                conversation.cover = target.avatar
                conversation.title = target.name
                conversation.toType = 1
                conversation.userId = myId
                // The update time is in epoch milliseconds.
                conversation.updateTime = System.currentTimeMillis()
                conversation.notificationTypeStatus = 1
                ConversationDbUtils.insert(conversation)
            }
        })
    }
}
