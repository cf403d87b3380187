/*
 * Dispatches load-more and item-click events by kind, casting target to the screen that kind
 * expects. Load-more with kind 0 pages the AddFriendsActivity search, and any other kind loads
 * more followers in FollowActivity. Item clicks with kind 1 open a searched friend's profile from
 * FriendSearchFragment, and any other kind handles a TopRankFragment entry by entering its room or
 * opening a profile. A target of the wrong type for the event received throws ClassCastException
 * at the cast.
 */
package app.chat.listener

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.view.View
import app.account.AppServices
import app.chat.conversation.FriendSearchFragment
import app.rank.ui.TopRankFragment
import coroutine.empty.enterRoomLog
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import com.norrira.lite.main.model.TopRankModel
import com.norrira.lite.users.view.act.FollowActivity
import com.chad.library.adapter.base.listener.OnLoadMoreListener as ClickCallback
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

// 根据 kind 分发加载更多与列表点击事件
class ActionListener(
    private val target: Any, // 实际目标 (如 FollowActivity 或 AddFriendsActivity)
    private val kind: Int // 事件类型
) : ClickCallback, ItemClickListener {

    override fun onLoadMore() {
        when (kind) {
            0 -> {
                val activity = target as AddFriendsActivity
                // Paging goes on only once a search has run: SearchResultObserver stores
                // searchKeyword when a search succeeds, so before that load-more does nothing.
                if (activity.searchKeyword != null) {
                    activity.doSearch(false)
                }
            }

            else -> {
                val activity = target as FollowActivity
                activity.loadFollowers(false)
            }
        }
    }

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            1 -> {
                val fragment = target as FriendSearchFragment
                val item = adapter.getItem(position)
                if (item is FriendsList) {
                    val activity = fragment.requireActivity()
                    // The numeric userid is passed as a string extra, the form the user info route
                    // is given in every call in these files.
                    val userId = item.userid.toString()
                    RouteNavigator.getInstance().build("/users/user_info_act")
                        .withString("userId", userId)
                        .withBoolean("addFriend", false)
                        .navigation(activity)
                }
            }

            else -> {
                val fragment = target as TopRankFragment
                val item = adapter.getItem(position)
                if (item is TopRankModel.RankModel) {
                    // Only the barSend rank opens a room; entries without roomserverip are
                    // skipped, and id, name and level must be non-null or the !! throws.
                    if (fragment.rankType == "barSend") {
                        val roomserverip = item.roomserverip
                        if (roomserverip != null) {
                            val roomInfo = RoomInfoModel(item.id!!, item.name!!, item.level!!, roomserverip)
                            fragment.openRoom(fragment.requireHostContext(), roomInfo)
                            // The room entry is logged after the room is opened, with the current
                            // account's user id, the room id and the EXPLORE_TOP category.
                            enterRoomLog(
                                AppServices.accountService.getUserId(),
                                item.id!!,
                                MainService.RoomCategory.EXPLORE_TOP,
                                null,
                                null
                            )
                        }
                    } else {
                        // For every other rank type the entry's id is used as a user id and opens
                        // that user's profile.
                        val context = fragment.requireHostContext()
                        val userId = item.id!!
                        RouteNavigator.getInstance().build("/users/user_info_act")
                            .withString("userId", userId)
                            .withBoolean("addFriend", false)
                            .navigation(context)
                    }
                }
            }
        }
    }
}
