package app.chat.listener

import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.common.toast.ToastUtils
import app.moderation.ServerErrorHandler
import app.res2.StringResources
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui3.gone
import app.ui3.visible
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.model.UserInRoomModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.FollowActivity

/**
 * One observer serves two screens. Kind 0 expects a ChatActivity with ApiResult<UserInRoomModel>,
 * and any other kind expects a FollowActivity with ApiResult<FollowerModel>. A mismatched pair
 * throws ClassCastException. For kind 0, flag picks entering the room over showing a tip.
 * Otherwise it marks a refresh rather than a next page.
 */
class ActivityObserver(val activity: YLBaseActivity, val flag:Boolean, val kind:Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind) {
            0-> {
                with(activity as ChatActivity) {
                    val response = t as ApiResult<UserInRoomModel>
                    if (response.isSuccess) {
                        response.data?.let { model ->
                            if (model.isinbar) {
                                // When flag is set, the user is taken into the friend's room.
                                // Otherwise only the in-room tip is shown.
                                if(flag) {
                                    //跳转房间
                                    model.data?.let { data ->
                                        RoomInfoModel.ipAndPort(data.roomserverip)?.let { pair ->
                                            RoomLoginModel(data.barid).apply {
                                                this.ip = pair.first
                                                this.port = pair.second.toInt()
                                                this.name = data.barname
                                            }.run {
                                                RouteNavigator.getInstance()
                                                    .build("/room/room_act").withParcelable("room", this).navigation(this@with)
                                                AppServices.mainService.loadRoomsByCategory(this.id.toString(), MainService.RoomCategory.MESSAGE_CHAT_IN_ROOM)
                                            }
                                        }
                                    }
                                }else{
                                    //显示房间tips
                                    val fromFriend = userInfo.isfriend== 1
                                    // The tip is shown only when the chat partner is a friend.
                                    if(fromFriend) {
                                        mBinding.inRoomTips.root.visible()
                                        val position = (mBinding.chatList.layoutManager as FixLinearLayoutManager).findLastVisibleItemPosition()
                                        // Scroll only when the last message is already visible, so
                                        // a user reading older messages isn't pulled down.
                                        if(position==chatAdapter.data.size-1) {
                                            scrollToBottom()
                                        }
                                    }
                                }
                            } else {
                                if(flag) {
                                    //提示不在房间中
                                    ToastUtils.showToast(StringResources.notinroom)
                                }
                                // The tip is hidden whenever the user isn't in a room, whatever
                                // flag is.
                                mBinding.inRoomTips.root.gone()
                            }
                        }
                    }else{
                        // On failure the tip and navigation state are left untouched.
                        ServerErrorHandler.handleError(this, response.apiError)
                    }
                }
            }
            else->{
                with(activity as FollowActivity) {
                    val response = t as ApiResult<FollowerModel>
                    if (response.isSuccess) {
                        val model = response.data
                        val follows = model?.data
                        // A null or empty page ends load-more and, on refresh, clears the list.
                        // currentPage and dateSort stay unchanged.
                        if(follows == null || follows.isEmpty()) {
                            if (flag) adapter.setNewData(mutableListOf())
                            adapter.loadMoreModule.loadMoreEnd(true)
                        }else {
                            // model is non-null here because follows was read from it.
                            dateSort = model!!.datesort
                            page++
                            if(flag) {
                                adapter.setNewData(follows as MutableList<Any>?)
                                adapter.loadMoreModule.isEnableLoadMore = true
                            }else{
                                adapter.appendData(follows)
                            }
                        }
                        if(flag)
                            adapter.showEmpty()
                    }else{
                        if(flag)
                            adapter.showError()
                        else
                            adapter.loadMoreModule.loadMoreComplete()
                    }
                    // The refresh spinner is stopped on both success and failure.
                    if (mBinding.refreshLayout.isRefreshing) {
                        mBinding.refreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }
}
