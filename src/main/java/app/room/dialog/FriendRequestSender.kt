/*
 * Sends a friend-add request carrying the given message to the user shown in the owner dialog, and
 * reports the outcome through a LiveData that the dialog's activity observes. The success and
 * error handlers both write into that same LiveData, and SwitchObserver6 receives whatever result
 * is posted.
 */
package app.room.dialog

import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import app.room.dialog.RoomUserInfoDialog as RoomUserHolder
import app.friends.FriendAddCall
import app.friends.friendAdd
import app.friends.FriendAddResultPoster
import app.observer.SwitchObserver6
import app.ui3.toLongOrDefault as toLongOrDefaultValue
import com.norrira.lite.protobuf.main.MessageIM

class FriendRequestSender(private val owner: RoomUserHolder) : (String) -> Unit {
  override fun invoke(message: String) {
    val holder = owner
    // A null uid skips everything, so no request is sent and no observer is attached.
    holder.mUserInfo.uid?.let { uid ->
      val request = MessageIM.FriendAddRequest.newBuilder().apply {
        toId = uid.toLongOrDefaultValue()
        msg = message
      }.build()
      // Each call creates its own LiveData, so repeated requests each get a separate result
      // channel and observer.
      val liveData = MutableLiveData<ApiResult<MessageIM.FriendAddReply>>()
      launchWhenStarted(
        onSuccess = { reply: MessageIM.FriendAddReply -> friendAdd(reply, uid, liveData) },
        onError = FriendAddResultPoster(liveData, null) as suspend (ApiError) -> Unit,
        block = { FriendAddCall(request).run() }
      )
      liveData.observe(holder.activity, SwitchObserver6(3, holder))
    }
  }
}
