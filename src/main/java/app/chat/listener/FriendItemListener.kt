/*
 * Routes row taps from two lists: a full-row tap on a recommended user opens that user's profile
 * through ARouter, and a child-view tap on a friend row fetches that friend's info through the
 * fragment's view model. Each callback casts the stored reference to its own screen, so each role
 * works only on that screen's list; rows of other types are ignored.
 */
package app.chat.listener

import android.view.View
import app.chat.conversation.FriendSearchFragment
import app.observer.ObserverDispatcher
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class FriendItemListener(private val activity: Any) :
    ItemClickListener, OnChildClickListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, itemPosition: Int) {
        val binding: AddFriendsActivity = activity as AddFriendsActivity
        val item = adapter.getItem(itemPosition)
        if (item is RecommendUserModel) {
            // The !! throws if the recommended user has no id.
            val id = item.userid!!
            RouteNavigator.getInstance().build("/users/user_info_act")
                .withString("userId", id)
                .withBoolean("addFriend", false)
                .navigation(binding)
        }
    }

    override fun onItemChildClick(
        adapter: ItemAdapter<*, *>,
        childView: View,
        itemPosition: Int
    ) {
        val binding = activity as FriendSearchFragment
        val item = adapter.getItem(itemPosition)

        if (item is FriendsList) {
            val userId = item.userid
            // Observing on the view lifecycle owner stops delivery once the fragment's view is
            // gone; the reply goes to ObserverDispatcher with code 2.
            binding.viewModel.getUserInfo(userId.toString()).observe(binding.viewLifecycleOwner, ObserverDispatcher(binding, 2))
        }
    }
}
