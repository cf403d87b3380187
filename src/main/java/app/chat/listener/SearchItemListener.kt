/*
 * Holds three list callbacks for three different screens, casting the stored reference only when a
 * callback fires: a search result tap opens that user's profile, a long press on a friend opens a
 * remark dialog, and pull-to-refresh reloads the task list. A callback fired from any screen but
 * its own throws ClassCastException.
 */
package app.chat.listener

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.conversation.FriendRemarkClickListener
import app.chat.conversation.FriendSearchFragment
import app.common.dialog.BaseDialog
import com.norrira.lite.R
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import com.norrira.lite.users.view.act.TaskListActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener as ItemLongClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

/**
 * 点击事件
 */
class SearchItemListener(private val activity: Any) : ItemClickListener, ItemLongClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, itemPosition: Int) {
        val binding: AddFriendsActivity = activity as AddFriendsActivity
        val item = adapter.getItem(itemPosition)
        if (item is SearchUserModel) {
            // The !! throws if the search result has no id.
            val id = item.id!!
            RouteNavigator.getInstance().build("/users/user_info_act")
                .withString("userId", id)
                .withBoolean("addFriend", false)
                .navigation(binding)
        }
    }

    override fun onItemLongClick(adapter: ItemAdapter<*, *>, itemView: View, itemPosition: Int): Boolean {
        val binding = activity as FriendSearchFragment
        // The row comes from the fragment's own friends adapter, not the adapter argument, and is
        // cast straight to FriendsList.
        val data = binding.friendsListAdapter.getItem(itemPosition) as FriendsList
        val dialog = BaseDialog(binding.requireContext())
        // The remark layout is inflated into the dialog's content area; its tvItem view then gets
        // a listener holding the fragment, the dialog and the friend.
        val item = View.inflate(binding.context, R.layout.chat_item_dialog_friend_remark, dialog.contentLayout).findViewById<View>(R.id.tvItem)
        item.setOnClickListener(FriendRemarkClickListener(binding, dialog, data))
        dialog.show()
        // Returning true marks the long press as handled.
        return true
    }

    override fun onRefresh() {
        val activity = activity as TaskListActivity
        activity.loadTasks()
    }

}
