/*
 * Handles the confirm button in the delete-friend dialog by sending a friend-delete request for
 * the profile's user and watching its outcome. The click builds the request, starts the coroutine
 * call, and hands success or failure to forwarders that write into one LiveData. A
 * FriendsActionObserver tied to the activity lifecycle then reacts to that result. The companion
 * supplies a suspend block that removes the friend from the in-memory cache and the database and
 * then posts a friend event.
 */
package app.users.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.chat.cache.FriendCache
import app.chat.listener.FriendsActionObserver
import app.common.dialog.DeleteFriendDialog
import app.friends.EmptySuccessForwarder
import app.friends.FailureEmptyCoroutine
import app.friends.friendDeleteCoroutine
import app.base2.ApiResult
import app.ui.gift.NoDoubleClickListener
import app.ui3.toLongOrDefault
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.users.view.act.UserInfoActivity
import kotlinx.coroutines.CoroutineScope
import util.event.FriendEventData

//移除好友dialog里的确认案件点击
class FriendDeleteClickListener(val activity: UserInfoActivity, val callback: DeleteFriendDialog) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        // The profile's user id is converted to the numeric id that the request carries.
        val toId = activity.userId.toLongOrDefault()
        val requestInfo = MessageIM.FriendDeleteRequest.newBuilder()
            .setToId(toId)
            .build()
        // Both the success forwarder and the failure forwarder write into this single LiveData, so
        // one observer sees either outcome.
        val result = MutableLiveData<ApiResult<MessageIM.Empty>>()
        // The call's result is never returned here; it reaches the screen only through the
        // forwarders, which publish into result.
        launchWhenStarted(
            EmptySuccessForwarder(result, null) as suspend (Any?) -> Unit,
            FailureEmptyCoroutine(result, null) as suspend (ApiError) -> Unit,
            block = { friendDeleteCoroutine(requestInfo) }
        )
        //好友删除的观察者
        result.observe(activity, FriendsActionObserver(1, callback, activity))
    }

    /**
     * removeFriendLocally returns a suspend lambda, so the caller chooses when and where the
     * removal runs. It clears the cache entry, deletes the friend row for the current user, and
     * only then posts FriendEventData on bus key "2".
     */
    companion object {
        //从本地缓存和数据库移除该好友并发送事件
        fun removeFriendLocally(activity: UserInfoActivity): suspend CoroutineScope.() -> Unit = {
            FriendCache.cache.remove(activity.userId)
            LiteDB.db.conversationDao().deleteFriend(activity.userId, activity.me.id)
            val observable: Observable<Any> = LiveEventBus.get("2")
            observable.post(FriendEventData(5, activity.userId))
        }
    }
}
