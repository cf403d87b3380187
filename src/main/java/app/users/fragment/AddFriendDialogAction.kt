/*
 * Sends a friend request to the user shown in a UserInfoFragment, with the invoked string as the
 * verification message. It builds a FriendAddRequest and runs FriendAddCall through
 * launchWhenStarted. Success goes to friendAdd and errors go to FriendAddResultPoster, and both
 * write into one LiveData that an ActionObserver with code 5 watches on the hosting activity.
 */
package app.users.fragment

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.android_lib.base.BaseActivity
import com.norrira.lite.protobuf.main.MessageIM
import app.friends.FriendAddCall
import app.friends.friendAdd
import app.base2.ApiResult
import app.base.error.ApiError
import app.friends.FriendAddResultPoster
import app.observer.ActionObserver
import app.base.error.launchWhenStarted
import app.ui3.SpanTextUtils

class AddFriendDialogAction(val viewModel: UserInfoFragment) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Both the user info and its id must be non-null here, or the !! throws.
        val userInfo = viewModel.userInfo!!
        val userId = userInfo.id!!
        val builder = MessageIM.FriendAddRequest.newBuilder()
        // The id is held as a string and converted to the long the request needs.
        builder.toId = SpanTextUtils.toLongOrDefault(userId) //用户ID
        builder.msg = p1 // 验证消息
        val request = builder.build()
        val data = MutableLiveData<ApiResult<MessageIM.FriendAddReply>>()
        launchWhenStarted(
            onSuccess = { friendAdd(it, userId, data) },
            onError = FriendAddResultPoster(data, null) as suspend (ApiError) -> Unit,
            block = { FriendAddCall(request).run() }
        )
        // The context must be a BaseActivity or this cast throws.
        data.observe(viewModel.context as BaseActivity, ActionObserver(5, viewModel))
    }
}
