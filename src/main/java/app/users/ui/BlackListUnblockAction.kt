/*
 * Unblocks one blocked user on click: builds a friend-unblock protobuf request from the follower's
 * id, starts it via launchWhenStarted with success and failure handlers that write into a fresh
 * LiveData, and lets ListResultObserver react to that result.
 */
package app.users.ui

import android.view.View
import app.friends.sendUnblockRequest
import app.friends.EmptyFailureCoroutine
import app.friends.EmptyResultLoader
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.room.setting.ListResultObserver
import app.ui3.SpanTextUtils
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.BlackListActivity

/**
 * Handles the Unblock button click for a blocked user: sends the unblock
 * request and observes its result.
 */
class BlackListUnblockAction(
    private val activity: BlackListActivity,
    private val follower: FollowerModel.Follower
) : (View) -> Unit {

    override fun invoke(view: View) {
        val userId = follower.userId
        // A new LiveData per click keeps each request's result apart from earlier clicks.
        val data = MutableLiveData<ApiResult<MessageIM.Empty>>()
        val request = MessageIM.FriendUnblockRequest.newBuilder()
            .setTarget(SpanTextUtils.toLongOrDefault(userId))
            .build()
        launchWhenStarted(
            EmptyResultLoader(data, null) as suspend (Any?) -> Unit,
            EmptyFailureCoroutine(data, null) as suspend (ApiError) -> Unit,
            block = { sendUnblockRequest(request) }
        )
        // Observing after the launch still works, because LiveData delivers its latest value to a
        // newly active observer.
        data.observe(activity, ListResultObserver(activity, follower, 1))
    }
}
