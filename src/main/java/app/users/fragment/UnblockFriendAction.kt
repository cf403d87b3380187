package app.users.fragment

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.protobuf.main.MessageIM
import app.friends.EmptyFailureCoroutine
import app.friends.EmptyResultLoader
import app.friends.SendUnblockRequest
import app.base.error.launchWhenStarted
import app.room.ui2.RoomMemberEventObserver
import app.ui3.SpanTextUtils

class UnblockFriendAction(val viewModel: UserInfoFragment) : () -> Unit {
    override fun invoke() {
        // Each call sends one request and observes its own fresh LiveData. The observer is bound
        // to the fragment, so it is dropped when the fragment is destroyed.
        val userId = viewModel.userId.toString()
        val data = MutableLiveData<Any>()
        val builder = MessageIM.FriendUnblockRequest.newBuilder()
        builder.target = SpanTextUtils.toLongOrDefault(userId)
        val request = builder.build()
        launchWhenStarted(
            onSuccess = EmptyResultLoader(data, null),
            onError = EmptyFailureCoroutine(data, null),
            block = SendUnblockRequest(request, null)
        )
        data.observe(viewModel, RoomMemberEventObserver(1))
    }
}
