/*
 * Unblocks the user shown in a UserInfoFragment. It builds a FriendUnblockRequest targeting that
 * user's id and sends it through launchWhenStarted. Both the success and error posters write into
 * one LiveData, which RoomMemberEventObserver with code 1 watches for the fragment's lifecycle.
 */
package app.users.fragment

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.protobuf.main.MessageIM
import app.friends.EmptyFailureCoroutine
import app.friends.EmptyResultLoader
import app.friends.sendUnblockRequest
import app.base2.ApiResult
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.room.ui2.RoomMemberEventObserver
import app.ui3.SpanTextUtils

class UnblockFriendAction(val viewModel: UserInfoFragment) : () -> Unit {
    override fun invoke() {
        // userId is turned into a string here and back into a long for the request target.
        val userId = viewModel.userId.toString()
        val data = MutableLiveData<ApiResult<MessageIM.Empty>>()
        val builder = MessageIM.FriendUnblockRequest.newBuilder()
        builder.target = SpanTextUtils.toLongOrDefault(userId)
        val request = builder.build()
        launchWhenStarted(
            onSuccess = EmptyResultLoader(data, null) as suspend (Any?) -> Unit,
            onError = EmptyFailureCoroutine(data, null) as suspend (ApiError) -> Unit,
            block = { sendUnblockRequest(request) }
        )
        // A new LiveData and observer are created for each invocation.
        data.observe(viewModel, RoomMemberEventObserver(1))
    }
}
