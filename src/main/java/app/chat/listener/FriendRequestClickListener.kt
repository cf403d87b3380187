/*
 * Handles taps on the avatar, agree and refuse buttons in the new-friends list. The avatar opens
 * the requester's profile. Agree and refuse each build a FriendApplyRequest for the requester,
 * send it through the activity's view model into a fresh LiveData, and observe that LiveData from
 * the activity. The activity's loaded flag lets only one of these requests run at a time across
 * all rows.
 */
package app.chat.listener

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.view.View
import androidx.lifecycle.MutableLiveData
import account.viewmodel.launchAsync
import app.base2.ApiResult
import app.friends.EmptyFailureForwarder
import app.friends.EmptySuccessCoroutine
import app.friends.friendApplyCoroutine as FriendApplyCoroutine
import app.res2.ViewIdRegistry
import app.ui3.toLongOrDefault
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.protobuf.main.MessageIM
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

// 好友申请列表中头像、同意、拒绝按钮的点击处理
class FriendRequestClickListener(private val activity: NewFriendsActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // Rows whose item is not NewFriends, and taps on other child views, do nothing.
        val item = adapter.getItem(position)
        if (item is NewFriends) {
            when (view.id) {
                ViewIdRegistry.iv_request_user_head -> RouteNavigator.getInstance()
                    .build("/users/user_info_act")
                    .withString("userId", item.id)
                    .withBoolean("addFriend", false)
                    .navigation(activity)

                // Once loaded is set, any further agree or refuse is blocked until this one's
                // result: a failure clears it here, a success by the reload (event 3).
                ViewIdRegistry.btn_request_user_agree -> if (!activity.loaded) {
                    activity.loaded = true
                    // The requester's string id becomes the Long fromId of the request, which also
                    // carries the nickname and head photo; name must be non-null or the !! throws.
                    val userId = item.id.toLongOrDefault()
                    val name = item.name!!
                    val avatar = item.head
                    val builder = MessageIM.FriendApplyRequest.newBuilder()
                    builder.setFromId(userId)
                    // Result 1 is sent for agree; the refuse branch is the same except that it
                    // sends 2 and observes with FriendsActionObserver.
                    builder.setResult(1)
                    builder.setNickname(name)
                    builder.setHeadphoto(avatar)
                    val request = builder.build()
                    // A new LiveData per tap means the observers added below see only this
                    // request's outcome; both the success and the failure emitter post into it.
                    val liveData = MutableLiveData<ApiResult<MessageIM.Empty>>()
                    activity.appBaseViewModel.launchAsync(
                        successEmitter = EmptySuccessCoroutine(liveData, null),
                        failureEmitter = EmptyFailureForwarder(liveData, null),
                        blockCall = { FriendApplyCoroutine(request) as MessageIM.Empty }
                    )
                    // FriendRequestObserver acts on success, and the second observer releases
                    // loaded on failure so the user can tap again.
                    liveData.observe(activity, FriendRequestObserver(item, activity))
                    liveData.observe(activity) { if (!it.isSuccess) activity.loaded = false }
                }

                ViewIdRegistry.btn_request_user_refuse -> if (!activity.loaded) {
                    activity.loaded = true
                    val userId = item.id.toLongOrDefault()
                    val name = item.name!!
                    val avatar = item.head
                    val builder = MessageIM.FriendApplyRequest.newBuilder()
                    builder.setFromId(userId)
                    builder.setResult(2)
                    builder.setNickname(name)
                    builder.setHeadphoto(avatar)
                    val request = builder.build()
                    val liveData = MutableLiveData<ApiResult<MessageIM.Empty>>()
                    activity.appBaseViewModel.launchAsync(
                        successEmitter = EmptySuccessCoroutine(liveData, null),
                        failureEmitter = EmptyFailureForwarder(liveData, null),
                        blockCall = { FriendApplyCoroutine(request) as MessageIM.Empty }
                    )
                    // The refusal's outcome goes to FriendsActionObserver with 0 and this item
                    // instead of FriendRequestObserver.
                    liveData.observe(activity, FriendsActionObserver(0, activity, item))
                    liveData.observe(activity) { if (!it.isSuccess) activity.loaded = false }
                }
            }
        }
    }

}
