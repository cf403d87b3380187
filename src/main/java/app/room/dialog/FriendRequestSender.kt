package app.room.dialog

import androidx.lifecycle.MutableLiveData
import app.base.error.launchSilent
import app.room.dialog.RoomUserInfoDialog as RoomUserHolder
import app.friends.FriendAddCall
import app.friends.FriendAddContinuation
import app.friends.FriendAddResultPoster
import app.observer.SwitchObserver6
import app.ui3.toLongOrDefault as toLongOrDefaultValue
import com.norrira.lite.protobuf.main.MessageIM

/**
 * Sends a friend request carrying the given message. Nothing happens when the holder's user has no
 * uid.
 */
class FriendRequestSender(private val owner: RoomUserHolder) : (String) -> Unit {
  override fun invoke(message: String) {
    val holder = owner
    holder.mUserInfo.uid?.let { uid ->
      val request = MessageIM.FriendAddRequest.newBuilder().apply {
        toId = uid.toLongOrDefaultValue()
        msg = message
      }.build()
      val liveData = MutableLiveData<Result<Any?>?>()
      launchSilent(
        onStart = FriendAddContinuation(liveData, uid),
        onSuccess = FriendAddResultPoster(liveData),
        call = FriendAddCall(request)
      )
      // The result is observed on the holder's lifecycle owner, so updates stop along with it.
      liveData.observe(holder.activity, SwitchObserver6(3, holder))
    }
  }
}
