/*
 * Routes each LiveData value to one screen or widget. The constructor's caseId picks a branch, and
 * that branch casts both the stored target and the incoming value to the types it expects, then
 * updates the target's state or views. Target and caseId are fixed at construction, so one
 * instance serves one pairing. If the target's type does not match the caseId, the first change
 * throws ClassCastException. Any caseId other than 0 through 6 falls through to the avatar branch.
 */
package app.observer

import androidx.lifecycle.Observer
import app.account.R.DrawableIds
import app.base2.ApiResult
import app.chat.conversation.ConversationListFragment
import util.event.FriendEventData as EventMessage
import app.holder2.ImageLoader
import app.keyboard2.KeyboardUtil
import app.moderation.ServerErrorHandler
import app.room.dialog.RoomUserInfoDialog
import app.room.setting.RoomSettingModel
import app.room.ui3.RoomMicView
import app.ui3.SpanTextUtils
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils as StringExtensions
import app.ui3.TextViewUtils
import app.users.fragment.MeFragment
import com.norrira.lite.account.view.act.AccountActivity
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.data_model.MIC
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomSettingActivity

/**
 * 按 caseId 将 LiveData 的变化分发给对应的页面或控件
 */
class ChangeDispatcher(
    private val target: Any,
    private val caseId: Int
) : Observer<Any?> {

    /**
     * Runs on each emission. Only branch 3 and the last branch accept a null value; the other
     * branches use non-null casts, which throw on null.
     */
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                val activity = target as AccountActivity
                val apiResult = value as ApiResult<*>
                // On success, the phone-bound flag is set, the Facebook row shows its active icon
                // and the account is reloaded. On failure, the API error goes to the shared server
                // error handler.
                if (apiResult.isSuccess()) {
                    activity.hasBoundPhone = true
                    TextViewUtils.setDrawableEndCompat(
                        activity.binding.tvFacebook,
                        ResourceUtils.getDrawable2(DrawableIds.account_icon_facebook_active)
                    )
                    activity.loadAccount()
                } else {
                    ServerErrorHandler.handleError(
                        activity,
                        apiResult.apiError
                    )
                }
            }
            1 -> {
                val activity = target as ChatActivity
                val event = value as EventMessage
                val data = event.data
                when (event.key) {
                    // Keys 3 and 4 deliver the user id as a String, converted with
                    // toLongOrDefault, while key 5 delivers it as a Long. Each update applies only
                    // when the id is the user this chat is open with.
                    3, 4 -> {
                        val targetUserId = StringExtensions.toLongOrDefault(data as String)
                        if (targetUserId == activity.userInfo.uid) {
                            activity.userInfo.isfriend = 1
                            activity.mBinding.chatInputPanel.setNotFriendTips(true)
                        }
                    }

                    5 -> {
                        val targetUserId = data as Long
                        if (targetUserId == activity.userInfo.uid) {
                            activity.userInfo.isfriend = 0
                            activity.mBinding.chatInputPanel.setNotFriendTips(false)
                            // Setting isfriend to 0 also hides the soft keyboard.
                            KeyboardUtil.hideKeyboard(activity)
                        }
                    }

                    14 -> {
                        // Key 14 inserts only ChatMessage payloads whose sender is the chat
                        // partner and ignores any other payload.
                        if (data is ChatMessage && data.from == activity.userInfo.uid) {
                            val adapter = activity.chatAdapter
                            val wasEmpty = adapter.data.isEmpty()
                            // An empty list simply takes the message, and the ordered insertion
                            // loop below is skipped.
                            if (wasEmpty) {
                                adapter.addData(data)
                            }
                            val layoutManager = activity.mBinding.chatList.layoutManager
                                    as com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
                            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                            // The bottom check runs before the ordered insertion. As a result, the
                            // list scrolls to new messages only when the user was already viewing
                            // the last item.
                            val isAtBottom = lastVisibleItem == activity.chatAdapter.data.size - 1

                            // 按 dTime 从后往前找到插入位置
                            val chatList = activity.chatAdapter.data
                            // The scan runs from the newest message to the oldest and inserts
                            // after the first message with a smaller dTime. For example, with
                            // dTimes 10, 20, 30 and a new 25, the scan stops at index 1 and
                            // inserts at 2. An equal dTime is not smaller, so the new message
                            // lands before any messages with the same time.
                            if (!wasEmpty) for (i in chatList.size - 1 downTo 0) {
                                if (data.dTime > (chatList[i] as ChatMessage).dTime) {
                                    activity.chatAdapter.let { adapter ->
                                        adapter.data.add(i + 1, data)
                                        // Adapter positions shift by one when a header occupies
                                        // the first row.
                                        adapter.notifyItemInserted(i + 1 + if (adapter.hasHeaderLayout()) 1 else 0)
                                        if (adapter.data.size == 1) adapter.notifyDataSetChanged()
                                    }
                                    break
                                }
                                // Reaching index 0 without finding a smaller dTime means the new
                                // message is the oldest, so it goes to the front.
                                if (i == 0) {
                                    activity.chatAdapter.let { adapter ->
                                        adapter.data.add(0, data)
                                        adapter.notifyItemInserted(0 + if (adapter.hasHeaderLayout()) 1 else 0)
                                        if (adapter.data.size == 1) adapter.notifyDataSetChanged()
                                    }
                                }
                            }
                            if (isAtBottom) {
                                activity.scrollToBottom()
                            }
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as ConversationListFragment
                val event = value as EventMessage
                when (event.key) {
                    // These event keys trigger a full conversation reload; every other key is
                    // ignored.
                    4, 6, 16, 13, 14 ->
                        fragment.loadConversations()
                }
            }
            3 -> {
                val activity = target as RoomSettingActivity
                val giftCount = value as Int?
                val map = activity.itemsById
                // Only the row stored under key 8 is updated. It is replaced by a copy whose
                // content is the gift count as text, or null when the count is null, and the copy
                // is written at the adapter's last index.
                val model = map[8] as RoomSettingModel?
                model?.let {
                    val newModel = it.copy(content = giftCount?.toString())
                    activity.baseAdapter.setData(map.size - 1, newModel)
                }
            }
            4 -> {
                val dialog = target as RoomUserInfoDialog
                val adminUpgradeModel = value as com.norrira.lite.room.model.ui_model.AdminUpgradeModel
                val targetUid = adminUpgradeModel.userid
                val userModel = dialog.mUserInfo

                // Only the dialog showing the upgraded user changes. Both its displayed identity
                // and the cached model's position become room admin.
                if (userModel.uid == targetUid) {
                    dialog.updateIdentity(RoomIdentity.ROOM_ADMIN, targetUid)
                    userModel.position = RoomIdentity.ROOM_ADMIN
                }
            }

            5 -> {
                val controller = target as com.norrira.lite.room.ui.room.RoomFrameUiController
                val giftModel = value as GiftRoomModel
                // A gift plays only while the controller is resumed and the gift was not sent by
                // one-click sending.
                if (controller.resumed && !GiftRoomModel.isOneClickSending(giftModel)) {
                    controller.playGift(giftModel)
                }
            }

            6 -> {
                val view = target as RoomMicView
                val mic = value as MIC
                // micorder 从 1 开始计数
                if (mic.micorder - 1 == view.micIndex) {
                    // Only the view whose zero-based index matches the event's seat stops its wave
                    // animation.
                    view.waveView.stopAnimation()
                }
            }

            else -> {
                // Every caseId outside 0 through 6 reaches this branch, and a null URL is passed
                // straight to the image loader.
                val fragment = target as MeFragment
                val avatarUrl = value as String?
                ImageLoader.load(avatarUrl, fragment.mBinding.ivAvatar)
            }
        }
    }
}
