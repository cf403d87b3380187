/*
 * Serves two roles, picked by what targetObj really is. As a room-list click listener, it opens
 * the room screen and logs the entry. As a chat pull-to-refresh listener, it loads an older page
 * of messages. Each method casts targetObj to its own type, so the listener must be registered
 * only for the role that fits the object it was built with.
 */
package app.chat.listener

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.chat.ui.act.ChatActivity
import app.account.AppServices
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import app.chat.requests.loadChatMessagesPage
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import app.room.list.RoomListAdapter2
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui3.toLongOrDefault
import coroutine.empty.enterRoomLog

class ChatRoomListeners(private val targetObj: Any) : SwipeRefreshLayout.OnRefreshListener, ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val roomListAdapter2 = targetObj as RoomListAdapter2
        val item = adapter.getItem(position)
        // Clicks on items that are not a RoomInfoModel do nothing.
        if (item is RoomInfoModel) {
            val context = roomListAdapter2.context
            RouteNavigator.getInstance().build("/room/room_act")
                .withParcelable(
                    "room", RoomLoginModel(item.barid.toLongOrDefault()).apply {
                        // The ip and port are copied only when ipAndPort returns a pair; otherwise
                        // the room model keeps its own values.
                        item.ipAndPort()?.let { ipInfo ->
                            ip = ipInfo.first
                            port = ipInfo.second
                        }
                        name = item.barname
                        baridx = item.baridx
                        image = item.barimage
                        sessionId = item.sessionId
                    }
                ).navigation(context)

            // The entry is logged after navigation starts, tagged as a search-room entry under the
            // current user's id.
            enterRoomLog(
                AppServices.accountService.getUserId(),
                item.barid,
                MainService.RoomCategory.SEARCH_ROOM,
                null,
                null
            )

        }
    }

    override fun onRefresh() {
        val chatActivity = targetObj as ChatActivity

        val vm = chatActivity.vm

        val consumedId = chatActivity.userInfo.uid

        // The number of messages already in the adapter is passed as the page argument, so the
        // request depends on how many messages have been loaded so far.
        val pageTag = chatActivity.chatAdapter.data.size

        val userId = chatActivity.self

        // A new LiveData is made for each refresh. The coroutine fills it, and EventObserver mode
        // 0 handles it on the activity's lifecycle.
        val messages = MutableLiveData<List<ChatMessage>>()

        MainScope().launch { loadChatMessagesPage(messages, userId, consumedId, pageTag, vm) }

        messages.observe(chatActivity, EventObserver(0, chatActivity))
    }
}
