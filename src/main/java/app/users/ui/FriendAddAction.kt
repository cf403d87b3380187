/*
 * Sends a friend request with a message to the user shown by a UserInfoActivity. The protobuf
 * request is run by FriendAddCall under launchWhenStarted, with a success continuation and an
 * error poster that both write into one fresh MutableLiveData. A FriendAddObserver then watches
 * that data.
 */
package app.users.ui

import androidx.lifecycle.MutableLiveData
import app.base.error.launchWhenStarted
import app.friends.FriendAddCall
import app.friends.friendAdd
import app.base2.ApiResult
import app.base.error.ApiError
import app.friends.FriendAddResultPoster
import app.observer.FriendAddObserver
import app.ui3.SpanTextUtils
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.users.view.act.UserInfoActivity

class FriendAddAction(
    private val activity: UserInfoActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        val userId = activity.userId
        // SpanTextUtils.toLongOrDefault converts the activity's string userId into the numeric
        // target id the request needs.
        val request = MessageIM.FriendAddRequest.newBuilder()
            .setToId(SpanTextUtils.toLongOrDefault(userId))
            .setMsg(msg)
            .build()
        val data = MutableLiveData<ApiResult<MessageIM.FriendAddReply>>()
        val continuation: suspend (MessageIM.FriendAddReply) -> Unit = { friendAdd(it, userId, data) }
        val poster = FriendAddResultPoster(data, null) as suspend (ApiError) -> Unit
        val provider = FriendAddCall(request)
        launchWhenStarted(continuation, poster, block = provider::run)
        val callback = FriendAddObserver(activity, 7)
        // Observing after the launch still catches an early result, because LiveData hands its
        // latest value to a newly active observer.
        data.observe(activity, callback)
    }
}
