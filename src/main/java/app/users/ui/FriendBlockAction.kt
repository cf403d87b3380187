/*
 * Blocks the user shown by a UserInfoActivity. A FriendBlockRequest targeting that user's numeric
 * id is run by FriendBlockCall under launchWhenStarted. Its success and error handlers both post
 * into one MutableLiveData of Empty replies, which an EventObserver watches.
 */
package app.users.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.friends.EmptyReplyPosterTwo
import app.friends.EventObserver
import app.friends.FriendAddEmptyPoster
import app.friends.FriendBlockCall
import app.ui3.SpanTextUtils
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.users.view.act.UserInfoActivity

class FriendBlockAction(
    private val activity: UserInfoActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        val userId = activity.userId
        val data = MutableLiveData<ApiResult<MessageIM.Empty>>()
        val callback = EventObserver(activity, 6)
        // poster and emptyPoster share the same data, so success and failure both reach the one
        // observer attached below.
        val poster = EmptyReplyPosterTwo(data, null)
        val emptyPoster = FriendAddEmptyPoster(data, null)
        val provider = FriendBlockCall(
            MessageIM.FriendBlockRequest.newBuilder()
                .setTarget(SpanTextUtils.toLongOrDefault(userId))
                .build()
        )
        launchWhenStarted(
            onSuccess = poster as suspend (Any?) -> Unit,
            onError = emptyPoster as suspend (ApiError) -> Unit,
            block = provider::run
        )
        data.observe(activity, callback)
    }
}
