/*
 * Runs the room's central area: the chat list, the bubble tap counter, the lucky-number and music
 * sidebar buttons, and the new-message popup. The constructor finds every view, sets up the chat
 * RecyclerView over dataSource.callbacks, and registers the click listeners and the event-bus and
 * live-data observers. After that, control arrives through observers and clicks, which send socket
 * packets through RoomServiceHolder.service or open dialogs. TrimMessageHandler shares
 * dataSource.callbacks with the adapter and keeps it short on the main looper. onActDestroy and
 * onChangeRoomResetUi remove pending trims and clear chat state.
 */
package com.norrira.lite.room.ui.room

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.ui.view.BubbleView
import com.norrira.lite.room.ui.view.LuckyNumberView
import app.account.AppServices
import app.res4.StringResources
import app.main.handlers.RedPacketViewModel as ChatListObserver
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.events.RoomEventBus
import app.common.util.toJson2
import app.room.ui3.LuckyNumberAnimListener
import app.room.ui3.LuckyNumberAnimUpdater
import app.observer.ChangeObserver
import app.chat.conversation.ChatEventObserver
import app.observer.ObserverCallback
import app.observer.ObserverDispatcher2
import app.observer.ActivityEventObserver
import app.observer.RoomUiObserver
import app.observer.RoomEventObserver
import app.observer.SwitchObserver4
import app.observer.TagClickListener
import app.protocol.YlPacketCodec as PacketCodec
import app.player.MusicPlayerManager as PurchaseRepository
import app.room.request.ApiHolder as RedPacketViewModel
import app.room.chat.RoomChatAdapter
import app.common.dialog.LoadingDialog as BlockedUserAdapter
import app.room.dialog.RoomMusicDialog
import app.room.dialog.RoomUserInfoDialog
import app.main.handlers.UserInfoEditBinding as ActivityUpdateObserver
import app.observer.PageObserver
import app.res.StringIds
import app.res4.ViewIds
import app.room.ui2.RedPacketPrepareClickListener
import app.room.ui2.RoomCenterDismissListener
import app.room.ui2.RoomCenterTouchListener
import app.room.ui2.ScrollToBottomListener
import app.common.toast.ToastUtils
import app.ui3.RecyclerViewUtils
import app.ui3.ResourceUtils
import app.ui3.setGone
import kotlin.math.max

/**
 * Each instance is bound to one RoomActivity, and the constructor looks up all of its views at
 * once, so the activity's layout must already be set.
 */
class RoomCenterUiController(activity: RoomActivity) : RoomBaseUiController(activity) {

    lateinit var viewModel: RedPacketViewModel

    lateinit var roomChatAdapter: RoomChatAdapter

    @JvmField
    val activity: RoomActivity = activity

    @JvmField
    val rvRoomChat: RecyclerView

    @JvmField
    val bubbleView: BubbleView

    @JvmField
    val luckyNumberView: LuckyNumberView

    @JvmField
    val tvNumberCost: TextView

    @JvmField
    val ivRoomSidebarMusic: ImageView

    lateinit var tvNumberCountdown: TextView

    @JvmField
    val popupHelper: BlockedUserAdapter

    /**
     * Holds at most one open user card, so a new card can dismiss the previous one before
     * replacing it.
     */
    @JvmField
    var userInfoDialog: RoomUserInfoDialog? = null

    /** The same user card, as the online-list and user-info observers name it. */
    var onlineListDialog: RoomUserInfoDialog?
        get() = userInfoDialog
        set(value) { userInfoDialog = value }

    @JvmField
    val newMessageLayout: LinearLayout

    /**
     * Built on first access only, so rooms that never use the spin do not create it.
     */
    val spinAnimation: Animation by lazy {
        SpinAnimationFactory.create()
    }

    @JvmField
    var pendingRefresh = false

    /**
     * The message code that onActDestroy looks for and removes on trimHandler.
     */
    @JvmField
    val trimMessageWhat = 100

    /**
     * Bound to the main looper, so trims run on the UI thread, the same thread the adapter is
     * notified on.
     */
    @JvmField
    val trimHandler: TrimMessageHandler

    /**
     * Time of the last tap that was counted, in milliseconds, used by onBubbleTap to drop taps
     * that come too fast.
     */
    @JvmField
    var lastTapTime: Long = 0

    /**
     * Counted taps since the last report, always below 30 between calls to onBubbleTap.
     */
    @JvmField
    var tapCount: Int = 0

    @JvmField
    var selectedUser: RoomUserModel? = null

    @JvmField
    var luckyNumberActive: Boolean = false

    lateinit var ivNumberIcon: ImageView

    /** The activity sidebar entry, inflated from its stub on the first room activity. */
    var ivRoomSidebarActivity1: ImageView? = null
    var tvRoomSidebarActivity1: TextView? = null

    lateinit var tvExtraLabel: TextView

    lateinit var ivGoldIcon: ImageView

    var alphaAnimation: ObjectAnimator? = null

    init {
        rvRoomChat = activity.findViewById(ViewIds.rvRoomChat)
        val view = activity.findViewById<FrameLayout>(ViewIds.flRoomBody)
        bubbleView = activity.findViewById(ViewIds.bubbleView)
        luckyNumberView = activity.findViewById(ViewIds.ivRoomSidebarNumber)
        tvNumberCost = activity.findViewById(ViewIds.tvNumberCost)
        ivRoomSidebarMusic = activity.findViewById(ViewIds.ivRoomSidebarMusic)
        popupHelper = BlockedUserAdapter(activity)
        newMessageLayout = activity.findViewById(ViewIds.newMessagePopup)
        trimHandler = TrimMessageHandler(this, Looper.getMainLooper())
        newMessageLayout.setGone()
        viewModel = ViewModelProvider(activity).get(RedPacketViewModel::class.java)
        view.setOnTouchListener(RoomCenterTouchListener(this))
        rvRoomChat.setOnTouchListener(RoomCenterDismissListener(this))
        // With stackFromEnd, the rows fill from the bottom, so the newest message sits just above
        // the input area.
        val layoutManager = FixLinearLayoutManager(activity)
        layoutManager.stackFromEnd = true
        rvRoomChat.layoutManager = layoutManager
        // The adapter works over dataSource.callbacks, the same list that TrimMessageHandler
        // trims.
        roomChatAdapter = RoomChatAdapter(activity, dataSource.callbacks)
        rvRoomChat.adapter = roomChatAdapter
        // This must come after roomChatAdapter is assigned, because scrollChatToBottom reads the
        // adapter's data.
        scrollChatToBottom()
        RecyclerViewUtils.disableItemAnimations(rvRoomChat)
        // The position is checked with a safe cast, so rows that are not RoomChatModel, or that
        // have no sender, are ignored.
        roomChatAdapter.setOnItemClickListener { _, _, position ->
            // A tap on a chat line opens its sender's user card.
            val sender = (roomChatAdapter.data[position] as? RoomChatModel)?.from ?: return@setOnItemClickListener
            // The previous card is dismissed first, so two user cards never stack.
            userInfoDialog?.dismiss()
            userInfoDialog = RoomUserInfoDialog(activity, sender, -1)
            userInfoDialog?.show()
        }
        rvRoomChat.addOnScrollListener(ScrollToBottomListener(this))
        // This click, and the music one below, are routed by view id in onNoDoubleClick.
        luckyNumberView.setOnClickListener(this)
        activity.findViewById<View>(ViewIds.flRoomSideMusic).setOnClickListener(this)
        activity.findViewById<View>(ViewIds.ivRoomSidebarGold).setOnClickListener(
            RedPacketPrepareClickListener(this)
        )
        newMessageLayout.setOnClickListener(TagClickListener(2, this))
        observer(RoomEventBus, "59", ChangeObserver(this, 5))
        observer(RoomEventBus, "36", RoomUiObserver(this, RoomUiObserver.TYPE_ADD_MESSAGE_TO_CHAT))
        observer(RoomEventBus, "37", PageObserver(this, 5))

        PurchaseRepository.stateLiveData.observe(activity, ActivityUpdateObserver(3, this))
        observer(RoomEventBus, "54", ObserverDispatcher2(this, 5))
        observer(RoomEventBus, "55", ObserverCallback(this, 5))
        observer(dataSource.chatEvent.value, ChatEventObserver(this, 5))
        observer(dataSource.chatListEvent.value, ChatListObserver(3, this))
        observer(dataSource.sortMode, SwitchObserver4(this, 5))
        observer(dataSource.tabIndex, RoomEventObserver(this, 3))
        observer(dataSource.luckNumSettable, ActivityEventObserver(4, this))
    }

    // Taps closer than 150 ms are ignored; every 30 counted taps are reported to the server.
    fun onBubbleTap() {
        // A tap at 1000 ms is counted. A tap at 1100 ms is dropped and does not move lastTapTime,
        // so a tap at 1160 ms is counted. Dropped taps also skip the bubble animation.
        val now = System.currentTimeMillis()
        if (now - lastTapTime <= 150) return
        lastTapTime = now
        tapCount++
        if (tapCount >= 30) {
            val params = hashMapOf("num" to tapCount)
            RoomServiceHolder.service?.let {
                val json = toJson2(Map::class.java, params)
                val sendData = PacketCodec.packMessage(10011, json)
                it.roomSocketHelper.send(sendData)
            }
            // The counter resets even when no service is bound, so those 30 taps are never sent.
            tapCount = 0
        }
        bubbleView.animateBubble()
    }

    fun scrollChatToBottom() {
        val adapter = roomChatAdapter
        // On an empty list, max keeps the target at 0 instead of -1. With 12 messages, it scrolls
        // to index 11.
        val lastIndex = max(0, adapter.data.size - 1)
        rvRoomChat.scrollToPosition(lastIndex)
    }

    override fun onActDestroy() {
        super.onActDestroy()
        // Removing the queued trims stops the handler from touching the adapter after the activity
        // is gone.
        if (trimHandler.hasMessages(trimMessageWhat)) {
            trimHandler.removeMessages(trimMessageWhat)
        }
    }

    override fun onChangeRoomResetUi() {
        // The chat is cleared and the adapter redrawn in one step, so no rows from the old room
        // remain visible.
        roomChatAdapter.apply {
            data.clear()
            notifyDataSetChanged()
        }
        PurchaseRepository.reset()
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        val id = view.id
        val context = activity
        when (id) {
            ViewIds.ivRoomSidebarNumber -> {
                // While the mask from a running countdown is on, the tap only shows a toast and
                // sends nothing.
                if (luckyNumberView.enableMask) {
                    ToastUtils.show(StringIds.message_too_often)
                    return
                }
                // A missing coin value or tabIndex counts as 0. For example, 50 coins against a
                // tabIndex of 100 opens the recharge dialog and returns.
                if ((AppServices.accountService.getCoin().value ?: 0L) < (dataSource.tabIndex.value ?: 0)) {
                    val messageText = ResourceUtils.getString2(StringResources.room_Insufficient_golds)
                    TextDialog(context).apply {
                        setContentText(messageText)
                        setRefuseButton(callback = DialogDismissAltAction(this))
                        setConfirmButton(callback = RechargeNavigator(context, true))
                        show()
                    }
                    return
                }
                if (luckyNumberView.countDownEnabled) {
                    // The mask is set before the animator starts, and the animator runs from 0 to
                    // 1 over countDownDuration, with updates handed to the view's updater and
                    // listener.
                    ValueAnimator.ofFloat(0f, 1f).apply {
                        duration = luckyNumberView.countDownDuration
                        luckyNumberView.enableMask = true
                        addUpdateListener(LuckyNumberAnimUpdater(luckyNumberView))
                        addListener(LuckyNumberAnimListener(luckyNumberView))
                        start()
                    }
                }

                // The request goes out whether or not a countdown started, but only if a service
                // is bound. The body is empty.
                RoomServiceHolder.service?.let {
                    val payload = PacketCodec.packMessage(10051, "")
                    it.roomSocketHelper.send(payload)
                }
            }

            ViewIds.flRoomSideMusic -> RoomMusicDialog(context).show()
        }
    }

    inner class TrimMessageHandler(
        private val controller: RoomCenterUiController,
        looper: Looper
    ) : Handler(looper) {

        // Removes entries from the head of the chat list so that at most 150 remain.
        override fun handleMessage(msg: Message) {
            val list = controller.dataSource.callbacks
            // With 170 entries, overflow is 20, so the 20 oldest entries at the head are removed
            // and 150 remain. With 150 or fewer, nothing changes.
            val overflow = list.size - 150
            if (overflow <= 0) return
            // subList is a view backed by the list itself, so it is copied with toList before
            // removeAll changes that list.
            list.removeAll(list.subList(0, overflow).toList())
            controller.roomChatAdapter.notifyDataSetChanged()
        }
    }

    private object SpinAnimationFactory {

        fun create(): RotateAnimation {
            // One full turn about the view's center every 6 seconds, at constant speed, repeating
            // Int.MAX_VALUE times.
            return RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 6000
                interpolator = LinearInterpolator()
                repeatCount = Int.MAX_VALUE
            }
        }
    }
}
