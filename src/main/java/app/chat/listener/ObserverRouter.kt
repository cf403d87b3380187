/*
 * Routes each LiveData emission to a screen-specific handler chosen by caseId. It casts the stored
 * listener to the matching Activity, Fragment or controller and the value to that handler's
 * payload type. The router keeps no state besides caseId and listener. Each handler writes
 * straight into the listener's fields and views, so the router must observe a LiveData whose value
 * type matches its case.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.norrira.lite.app_base.model.UserInfoModel
import app.account.AppServices
import app.ui3.ResourceUtils as ResUtils
import app.ui3.ViewUtils
import app.base2.ApiResult
import app.billing.PurchaseWrapper
import app.common.dialog.TextDialog
import app.common.dialog.helper.DialogHelper
import app.common.toast.ToastUtils
import app.moderation.ErrorCodeHandler
import app.moderation.ServerErrorHandler
import app.res.StringIds
import app.res4.StringResources
import app.rank.ui.RoomListFragment2
import app.users.fragment.UserInfoFragment
import app.users.ui.AristocracyVipObserver
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.chat.ui.act.NewFriendsActivity
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomBottomUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.AristocracyActivity
import org.json.JSONObject
import util.event.FriendEventData

/**
 * 观察者路由器
 * 根据caseId分发到不同的Activity/Fragment处理逻辑
 *
 * caseId映射:
 *   0: NewFriendsActivity - 好友事件处理
 *   1: RoomListFragment2 - 房间列表数据加载
 *   2: RoomInfoActivity - 语言变更显示
 *   3: RoomBottomUiController - 图标显示/隐藏
 *   4: RoomFrameUiController - reason 提示弹窗
 *   5: AristocracyActivity - 购买结果处理
 *   default: UserInfoFragment - 礼物发送结果处理
 */
class ObserverRouter(
    caseId: Int,
    listener: Any
) : Observer<Any?> {

    val caseId: Int = caseId
    val listener: Any = listener

    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val activity = listener as NewFriendsActivity
                val event = value as FriendEventData
                // Key 3 resets loaded before reloading, keys 2 and 5 only reload, and any other
                // key is ignored.
                when (event.key) {
                    3 -> {
                        activity.loaded = false
                        activity.loadFriendRequests()
                    }
                    5, 2 -> {
                        activity.loadFriendRequests()
                    }
                }
            }

            1 -> {
                val fragment = listener as RoomListFragment2
                val apiResult = value as ApiResult<*>
                // 处理房间列表加载结果
                if (apiResult.isSuccess()) {
                    // A successful result with null data leaves the adapter untouched, but the
                    // refresh indicator is still stopped at the end.
                    val roomList = apiResult.data as List<*>?
                    // 房间列表数据处理
                    if (roomList != null) {
                        fragment.relatedAdapter.removeAllHeaderView()
                        fragment.relatedAdapter.removeAllFooterView()
                        if (roomList.size > 0) {
                            roomList.forEachIndexed { index, item ->
                                val model = item as RoomInfoModel
                                // Each room's relatedType is derived from its list index and
                                // positionid before the list reaches the adapter.
                                model.relatedType = fragment.getRoomTypeText(index, model.positionid)
                            }
                            // If the user's own room is not yet added, the create-room view
                            // becomes header 0 and the recommend root is pulled out of the header.
                            // If that empties the header layout, position 0 is reported removed.
                            // The exception is an empty view shown without headerWithEmptyEnable,
                            // where the position resolves to -1 and no removal is reported.
                            if (!fragment.myRoomAdded) {
                                fragment.relatedAdapter.addHeaderView(fragment.createRoomView, 0)
                                // 移除推荐房间头部视图
                                val recommendRoot = fragment.recommendRoomBinding.rootLayout
                                if (fragment.relatedAdapter.hasHeaderLayout()) {
                                    fragment.relatedAdapter.headerLayout!!.removeView(recommendRoot)
                                    if (fragment.relatedAdapter.headerLayout!!.childCount == 0) {
                                        val headerPosition =
                                            if (fragment.relatedAdapter.hasEmptyView() && !fragment.relatedAdapter.headerWithEmptyEnable) -1 else 0
                                        if (headerPosition != -1) {
                                            fragment.relatedAdapter.notifyItemRemoved(headerPosition)
                                        }
                                    }
                                }
                            }
                            // Only a first page with fewer than 15 rooms, for example 8, adds
                            // recommendations as a footer. Related rooms are fetched only if none
                            // are cached; otherwise the recommend layout is hidden.
                            if (fragment.pageIndex == 1 && roomList.size < 15) {
                                // 推荐房间作为底部视图
                                if (!fragment.relatedAdapter.hasFooterLayout()) {
                                    fragment.relatedAdapter.addFooterView(fragment.recommendRoomBinding.rootLayout)
                                }
                                if (fragment.relatedRooms.isEmpty()) {
                                    fragment.observeRelatedRooms()
                                } else {
                                    ViewUtils.setGone(fragment.recommendRoomBinding.recommendLayout)
                                }
                            }
                        } else {
                            // An empty list puts the create-room and recommend views at header
                            // positions 0 and 1 and always fetches related rooms.
                            fragment.relatedAdapter.addHeaderView(fragment.createRoomView, 0)
                            fragment.relatedAdapter.addHeaderView(fragment.recommendRoomBinding.rootLayout, 1)
                            fragment.observeRelatedRooms()
                        }
                        fragment.relatedAdapter.setNewData(roomList as MutableList<RoomInfoModel>)
                        fragment.relatedAdapter.loadMoreModule.loadMoreComplete()
                        fragment.relatedAdapter.notifyDataSetChanged()
                    }
                } else {
                    // 请求失败处理
                    val context = fragment.context
                    // The error is shown only while the fragment has a context, but loadMoreFail
                    // runs either way.
                    if (context != null) {
                        ServerErrorHandler.showError(context, apiResult.apiError)
                    }
                    fragment.relatedAdapter.loadMoreModule.loadMoreFail()
                }
                // Reached on both success and failure, so the pull-to-refresh indicator stops
                // after any result.
                fragment.binding.swipeRefresh.isRefreshing = false
            }

            2 -> {
                val activity = listener as RoomInfoActivity
                val languageType = value as Int?
                val textRes = when (languageType ?: 0) {
                    0 -> StringIds.English
                    1 -> StringIds.Arabic
                    2 -> StringIds.Turkish
                    3 -> StringIds.Indonesia
                    5 -> StringIds.Portuguese
                    6 -> StringIds.Spanish
                    7 -> StringIds.Hindi
                    8 -> StringIds.Urdu
                    else -> StringIds.English
                }
                activity.tvRoomLanguage.text = ResUtils.getString(textRes)
            }

            3 -> {
                val controller = listener as RoomBottomUiController
                // The cast needs a non-null Boolean: true makes ivMic visible and false passes it
                // to setGone.
                val isMicEnabled = value as Boolean
                val micIcon = controller.ivMic
                if (isMicEnabled) {
                    ViewUtils.setVisible(micIcon)
                } else {
                    ViewUtils.setGone(micIcon)
                }
            }

            4 -> {
                val controller = listener as RoomFrameUiController
                // Only String values are parsed as JSON, other types are ignored, and a JSON
                // object without a reason key shows nothing.
                if (value is String) {
                    val json = JSONObject(value)
                    if (json.has("reason")) {
                        val msg = json.optString("reason")
                        // 弹窗显示 reason 内容
                        val dialog = TextDialog(controller.activity)
                        DialogHelper.show(dialog, dialog, null, false, 7, msg)
                    }
                }
            }

            5 -> {
                val activity = listener as AristocracyActivity
                val result = value as Pair<*, *>
                // The first element is a numeric status code. Codes 1 to 4 each show a toast, 7
                // expects a PurchaseWrapper in second, and any other code, such as 5, does
                // nothing.
                when ((result.first as Number).toInt()) {
                    1 -> ToastUtils.show(StringResources.illegal_sku)
                    2 -> ToastUtils.show(StringResources.purchase_cancel)
                    3 -> ToastUtils.show(StringResources.purchase_faild)
                    4 -> ToastUtils.show(StringResources.google_play_useless)
                    7 -> {
                        val wrapper = result.second as? PurchaseWrapper
                        if (wrapper != null) {
                            // The flag is the negation of isFromQueryPurchases. When it is true
                            // the subscription dialog is dismissed, and the same flag is passed to
                            // AristocracyVipObserver.
                            val isFromQuery = !wrapper.isFromQueryPurchases
                            if (isFromQuery) {
                                activity.subscriptionDialog?.dismiss()
                            }
                            (activity.userViewModel.loadUserById(activity.user.id) as LiveData<ApiResult<UserInfoModel?>>)
                                .observe(activity, AristocracyVipObserver(activity, isFromQuery))
                            activity.loadVipData()
                        }
                    }
                }
            }

            // default: UserInfoFragment 礼物发送结果处理
            else -> {
                val fragment = listener as UserInfoFragment
                val apiResult = value as ApiResult<*>
                if (apiResult.isSuccess()) {
                    // A successful result with null data shows no toast and changes no balance.
                    val response = apiResult.data as MessageIM.SendGiftReply?
                    if (response != null) {
                        ToastUtils.show(StringResources.success)
                        // Type 0 writes the returned balance into the coin LiveData and type 1
                        // into crystal; other types leave both unchanged.
                        if (response.type == 0) {
                            AppServices.accountService.getCoin().value = response.balance
                        } else if (response.type == 1) {
                            AppServices.accountService.getCrystal().value = response.balance
                        }
                    }
                } else {
                    ErrorCodeHandler.showError(fragment.requireHostContext(), apiResult.apiError)
                }
            }
        }
    }
}
