/*
 * Handles a tap on a conversation row: it builds a ChatModel.UserInfo from the row and routes to
 * the chat screen with it as a parcelable extra.
 */
package app.chat.conversation

import android.view.View
import app.db.relation.ConversationWithFriend
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norrira.lite.app_base.model.ChatModel

/**
 * A tap on a conversation opens the chat with its user, passed as MessageNotifier builds it for a
 * message notification (head, user id, title, the friend's remark).
 */
class ConversationItemClickListener(private val fragment: ConversationListFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast relies on the adapter holding ConversationWithFriend rows, as
        // ConversationAdapter does.
        val item = adapter.data[position] as ConversationWithFriend
        val conversation = item.conversation
        val userInfo = ChatModel.UserInfo()
        userInfo.headphoto = conversation.head
        userInfo.uid = conversation.fromId
        userInfo.nickname = conversation.title
        // A conversation with no friend row leaves remark null.
        userInfo.remark = item.friend?.remark
        // The route path and the extra key have to match what the chat screen registers and reads;
        // navigation starts from the fragment's host context.
        RouteNavigator.getInstance().build("/chat/chat_act")
            .withParcelable("chat_user_key", userInfo)
            .navigation(fragment.requireHostContext())
    }
}
