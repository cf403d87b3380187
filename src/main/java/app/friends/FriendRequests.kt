package app.friends

import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import com.norrira.lite.protobuf.main.MessageIM

/**
 * Written from UserInfoActivity.unblockUser: sends the unblock request as UnblockFriendAction and
 * BlackListUnblockAction do, and hands back the LiveData that gets its one result.
 */
object FriendRequests {
    @Suppress("UNCHECKED_CAST")
    fun unblockFriend(request: MessageIM.FriendUnblockRequest): MutableLiveData<ApiResult<MessageIM.Empty>> {
        val data = MutableLiveData<ApiResult<MessageIM.Empty>>()
        launchWhenStarted(
            EmptyResultLoader(data, null) as suspend (Any?) -> Unit,
            EmptyFailureCoroutine(data, null) as suspend (ApiError) -> Unit,
            block = { sendUnblockRequest(request) }
        )
        return data
    }
}
