/*
 * Routes LiveData-style updates from several screens through one Observer class. Each instance
 * pairs an integer kind with a listener that is really a screen or controller. onChanged switches
 * on kind, casts the listener and the value to the types that branch expects, then updates that
 * screen's views and fields. Branches read and write screen state directly, such as userInfo,
 * addFriend and isRefreshing on the profile activity. A kind must always be paired with a listener
 * of the matching type.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.collections.ListJoiner
import com.norrira.lite.app_base.storage.db.entities.ChatMessage as MessageModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.users.view.act.UserInfoActivity
import app.toast.ToastUtils as ToastHelper
import app.ui3.ViewUtils as ViewVisibility
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.users.fragment.UserInfoFragment
import app.moderation.ServerErrorHandler
import app.resources.ResourceIds
import app.res4.StringResources
import app.toast.ToastUtils
import app.room.ui2.DelegatingClickListener
import app.ui3.ResourceUtils
import app.ui3.StatusBarUtils
import app.ui3.ViewUtils

/**
 * Shared observer whose [kind] selects which screen [listener] is and how the value is handled.
 */
class EventObserver(
    val kind: Int,
    val listener: View.OnClickListener
) : Observer<Any?> {

    /**
     * Every branch unwraps value with !! and casts without checking, so a null value throws
     * NullPointerException and a mismatched kind and listener throws ClassCastException.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = listener as ChatActivity
                val list = value!! as List<MessageModel>
                // An empty list skips the adapter, but the refresh spinner below is still turned
                // off in both cases.
                if (list.isNotEmpty()) {
                    val array = ListJoiner.join(list)
                    val adapter = activity.chatAdapter
                    // Inserting at index 0 places the loaded batch ahead of the rows already in
                    // the adapter.
                    adapter.addData(
                        0,
                        array
                    )
                }
                activity.mBinding.refreshChat.isRefreshing = false
            }
            1 -> {
                val activity = listener as RoomInfoActivity
                // True shows the unique room id icon; false uses gone, which also removes it from
                // layout.
                when (value!! as Boolean) {
                    true -> ViewUtils.visible(activity.ivUniqueRoomId)
                    false -> ViewVisibility.gone(activity.ivUniqueRoomId)
                }
            }
            2 -> {
                val data = value!! as GiftRoomModel
                val controller = listener as RoomRunwayUiController
                // A gift that arrives while the controller is inactive is dropped, not queued.
                if (controller.isActive) {
                    controller.handleGift(data)
                }
            }
            3 -> {
                val activity = listener as UserInfoActivity
                val apiResult = value!! as ApiResult<UserInfoModel>
                // Only a success with non-null data binds and returns early; a success with null
                // data falls through to the error handling with whatever apiError it holds.
                if (apiResult.isSuccess()) {
                    val data = apiResult.data
                    if (data != null) {
                        ViewVisibility.setVisible(activity.binding.coordinator)
                        // The bottom bar and divider appear only on other users' profiles.
                        if (!activity.isSelf) {
                            ViewVisibility.setVisible(activity.binding.llBottom)
                            ViewVisibility.setVisible(activity.binding.vLine)
                        }
                        activity.userInfo = data
                        activity.bindUserInfo(data)
                        // The addFriend flag is cleared before the click, so a repeated result
                        // cannot click again; if the user is already a friend the flag stays set.
                        if (activity.addFriend && !data.isFriendFlag) {
                            activity.addFriend = false
                            activity.binding.ctvAdd.performClick()
                        }
                        return
                    }
                }
                val apiError = apiResult.apiError
                when (apiError?.code) {
                    // The account behind this profile was deleted
                    1057, 1058 -> {
                        // The first 1057 or 1058 builds the deleted-account view and sets
                        // isRefreshing, so later ones return here and the stub is inflated only
                        // once; this return also skips the self rebind at the end.
                        if (activity.isRefreshing) {
                            return
                        } else {
                            ToastUtils.show(ResourceUtils.getString(StringResources.users_account_deleted))
                            val stub = activity.binding.deleteAccount.inflate()
                                .findViewById<View>(ResourceIds.deleteAccountBack)
                            StatusBarUtils.addStatusBarMargin(activity.window, stub)
                            stub.setOnClickListener(
                                DelegatingClickListener(1, activity)
                            )
                            // The sync is launched without waiting, and the profile content is
                            // hidden straight away.
                            GlobalScope.launch { activity.friendSyncCoroutine(activity, apiResult) }
                            ViewUtils.gone(activity.binding.coordinator)
                            ViewUtils.gone(activity.binding.vLine)
                            ViewUtils.gone(activity.binding.llBottom)
                            activity.isRefreshing = true
                        }
                    }
                    else -> ServerErrorHandler.handleError(activity, apiError)
                }
                // On a failure that reaches here, the user's own profile is redrawn from the last
                // cached userInfo; with no cached model nothing is rebound.
                if (activity.isSelf) {
                    val info = activity.userInfo
                    info?.let { model -> activity.bindUserInfo(model) }
                }
            }
            else ->{
                val fragment = listener as UserInfoFragment
                val apiResult = value!! as ApiResult<*>
                // A success shows a toast, posts Unit on the "user2" bus channel for its
                // subscribers, and opens the room list. A failure is reported only while the
                // fragment still has a context.
                if (apiResult.isSuccess()) {
                    ToastHelper.show(ResourceUtils.getString(StringResources.room_type_follow))
                    LiveEventBus.get<Any>("user2").post(Unit)
                    fragment.openRoomList()
                } else {
                    val context = fragment.context
                    if (context != null) {
                        ServerErrorHandler.handleError(context, apiResult.apiError)
                    }
                }
            }
        }
    }
}
