/*
 * Starts the unblock call through launchWhenStarted and returns a LiveData at once; the success or
 * error job fills it later.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import com.norrira.lite.protobuf.main.MessageIM

/**
 * Friend requests whose reply the caller observes (UserInfoActivity.unblockUser), sent as
 * UnblockFriendAction sends them.
 */
object FriendRequests {
    /** Sends the unblock request; the LiveData gets the empty reply or the failure. */
    @JvmStatic
    fun unblockFriend(request: MessageIM.FriendUnblockRequest): MutableLiveData<ApiResult<MessageIM.Empty>> {
        val data = MutableLiveData<ApiResult<MessageIM.Empty>>()
        // The returned LiveData stays empty until the call ends. The success and error jobs both
        // write into this same data object that the caller observes.
        launchWhenStarted(
            onSuccess = EmptyResultLoader(data, null) as suspend (Any?) -> Unit,
            onError = EmptyFailureCoroutine(data, null) as suspend (ApiError) -> Unit,
            block = { sendUnblockRequest(request) }
        )
        return data
    }
}
