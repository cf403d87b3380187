package com.norrira.lite.room.ui.room

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.Strings
import app.explore.model.ResultModel
import com.norrira.lite.R
import app.room.config.TipsPreferences
import app.events.RoomEventBus
import app.room.gift.GiftAnimationHelper
import app.room.gift.GiftIds
import app.room.permission.BackKeyListener
import app.room.permission.CancelDelegate
import app.room.permission.HideRunnable
import app.room.permission.KickDialogCallback
import app.room.permission.LayoutPreDrawListener
import app.room.permission.MessageQueueIdleListener
import app.room.permission.ResetObserver
import app.room.permission.RoomEventObserver
import app.room.permission.RoomStateObserver
import app.room.permission.ScrollPreDrawListener
import app.room.permission.TopOffsetUpdateListener
import app.room.picker.popup.RoomDialog
import app.room.picker.popup.RoomDialogHelper
import app.task.dialog.OnCancelListenerAdapter
import app.task.dialog.TaskDialog
import app.task.display.ScreenInfo
import app.task.session.UserSession
import com.app.base.base.activity.Cocos2dxBaseActivity
import com.app.base.view.tips.TipsBubbleView
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.model.data_model.GiftRoomInfo
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.ui.room.observer.GiftObserverCallback
import app.observer.ObserverCallback
import com.norrira.lite.room.ui.room.observer.RoomEvents
import app.keyboard2.KeyboardUtil as KeyBoardUtil
import app.common.toast.ToastUtils as ToastUtil
import support.bus.EventBusHelper
import app.ui3.ResourceUtils as ResourceUtil

class RoomFrameUiController(activity: RoomActivity) : RoomBaseUiController(activity) {

    val activity: RoomActivity = activity
    val giftPlayerLayout: FrameLayout
    val roomTopLayout: ConstraintLayout
    val roomContentLayout: LinearLayout
    val roomDialogHelper: RoomDialogHelper
    val roomRootLayout: FrameLayout?
    var resetDialog: TaskDialog? = null
    var widthScale = 0.0f
    var heightScale = 0.0f
    var hideRunnable: Runnable? = null
    var tipsBubble: TipsBubbleView? = null
    var micBound = false
    var highlightIndex = 0
    var retryCount = 0
    var roomDialog: RoomDialog? = null
    var resumed = false
    var giftPlaying = false

    init {
        giftPlayerLayout = activity.findViewById(R.id.vGiftPlayer)
        roomTopLayout = this.activity.findViewById(R.id.clRoomTop)
        roomContentLayout = this.activity.findViewById(R.id.llRoomContent)
        roomDialogHelper = RoomDialogHelper(this.activity)
        roomRootLayout = this.activity.findCachedViewById(R.id.roomRoot) as FrameLayout?
        giftPlayerLayout.addView(
            this.activity.resizeLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        giftPlayerLayout.viewTreeObserver.addOnPreDrawListener(
            LayoutPreDrawListener(
                this
            )
        )
        val base = 750.0f
        widthScale = ScreenInfo.screenWidth / base
        heightScale = ScreenInfo.screenWidth / ScreenInfo.baseWidth
        Looper.myQueue().addIdleHandler(MessageQueueIdleListener(this))
        hideRunnable = HideRunnable(this)
        giftPlayerLayout.postDelayed(hideRunnable, 3000)
        roomDialogHelper.setCancelable(false)
        roomDialogHelper.dialog.setOnKeyListener(BackKeyListener(this))
        val dialogListener = CancelDelegate(this)
        roomDialogHelper.dialog.setOnCancelListener(OnCancelListenerAdapter(dialogListener))
        observer(
            dataSource.roomState(),
            RoomStateObserver(this)
        )
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomNotice)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomBroadcast)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(23, this))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(24, this))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(25, this))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onAnnouncementChanged)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(26, this))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(27, this))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomInfoUpdated)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomClosed)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomLocked)
        observer(RoomEventBus, Strings.decode(""), GiftRoomModel::class.java, GiftObserverCallback(0, this))
        observer(RoomEventBus, Strings.decode(""), GiftRoomModel::class.java, GiftObserverCallback(1, this))
        observer(RoomEventBus, Strings.decode(""), GiftRoomModel::class.java, GiftObserverCallback(2, this))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onGiftBanner)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(0, this))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(1, this))
        observer(RoomEventBus, Strings.decode(""), RoomEventObserver(this))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicApply)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicInvite)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(2, this))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicMuted)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicLocked)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onUserEntered)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onUserLeft)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onFollowChanged)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRankUpdated)
        observer(RoomEventBus, 10041, ObserverCallback(3, this))
        observer(RoomEventBus, 1035, ObserverCallback(4, this))
        observer(RoomEventBus, 1042, ObserverCallback(5, this))
        observer(RoomEventBus, 1001, ObserverCallback(6, this))
        observer(RoomEventBus, 1004, ObserverCallback(7, this))
        observer(RoomEventBus, 1007, ObserverCallback(8, this))
        observer(RoomEventBus, 1010, ObserverCallback(9, this))
        observer(RoomEventBus, 1013, ObserverCallback(10, this))
        observer(RoomEventBus, 1014, ObserverCallback(11, this))
        observer(RoomEventBus, 1015, ObserverCallback(12, this))
        observer(RoomEventBus, 1016, ObserverCallback(13, this))
        observer(RoomEventBus, 1017, ObserverCallback(14, this))
        observer(RoomEventBus, 1019, ObserverCallback(15, this))
        observer(RoomEventBus, 1026, ObserverCallback(16, this))
        observer(RoomEventBus, 1030, ObserverCallback(17, this))
        observer(RoomEventBus, 1031, ObserverCallback(18, this))
        observer(RoomEventBus, 1037, ObserverCallback(19, this))
        observer(RoomEventBus, 1038, ObserverCallback(20, this))
        observer(RoomEventBus, 1051, ObserverCallback(21, this))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(22, this))
        observer(RoomEventBus, Strings.decode(""), ResetObserver(this))
        highlightIndex = -1
    }

    public override fun onActDestroy() {
        super.onActDestroy()
        if (hideRunnable != null) {
            giftPlayerLayout.removeCallbacks(hideRunnable)
        }
    }

    public override fun onActPause() {
        super.onActPause()
        resumed = false
    }

    public override fun onActResume() {
        super.onActResume()
        resumed = true
    }

    fun animateTopOffset(animate: Boolean) {
        var start = 0
        var end = (-roomTopLayout.bottom)
        if (!animate) {
            start = roomContentLayout.paddingTop
            end = 0
        }
        if (start != end) {
            val helper = tipsBubble
            val offset = if (helper == null) 0 else helper.paddingTop
            val animator = ValueAnimator.ofInt(start, end)
            animator.duration = 300
            animator.addUpdateListener(
                TopOffsetUpdateListener(
                    animator,
                    this@RoomFrameUiController,
                    start,
                    end,
                    offset
                )
            )
            animator.start()
        }
    }

    fun handleResult(result: ResultModel) {
        if (result.code == 0) {
            ToastUtil.show(ResourceUtil.getString(R.string.success))
        }
    }

    fun showKickedDialog(banned: Boolean) {
        val dialog = TaskDialog(activity)
        dialog.setCancelable(false)
        dialog.setMessage(
            if (banned) ResourceUtil.getString(R.string.room_ban_room)
            else ResourceUtil.getString(R.string.room_kicked_out_room)
        )
        dialog.setConfirmButton(listener = KickDialogCallback(this, banned))
        dialog.show()
    }

    // Plays the animation only for gifts of the current room while the screen is resumed
    fun playGift(model: GiftRoomModel) {
        val loginModel: RoomLoginModel? = activity.loginModel
        val roomId = loginModel?.id
        val roomInfo: GiftRoomInfo? = model.roominfo
        if (roomId == roomInfo?.id) {
            val baseActivity: Cocos2dxBaseActivity = activity
            if (resumed) {
                if (heightScale < 0.75f && model.giftid == 50) {
                    GiftAnimationHelper.play(baseActivity.getGameView(), widthScale * 0.75f, model.giftid, model.number)
                } else if (model.giftid == GiftIds.scaledGiftId) {
                    GiftAnimationHelper.play(baseActivity.getGameView(), widthScale * 1.3f, model.giftid, model.number)
                } else if (model.giftid == 112) {
                    GiftAnimationHelper.play(baseActivity.getGameView(), widthScale * 1.5f, model.giftid, model.number)
                } else {
                    GiftAnimationHelper.play(baseActivity.getGameView(), widthScale, model.giftid, model.number)
                }
            }
        }
    }

    fun highlightMicSeat() {
        if (UserSession.instance.isLoggedIn()) {
            if (TipsPreferences.tipsFlag(UserSession.instance.getUserId()).get() as Boolean) {
                highlightIndex = -1
                val seat = dataSource.micSeats.firstOrNull { it.value?.status == 3 }
                if (seat != null) {
                    val list = dataSource.micSeats
                    val index = list.indexOf(seat)
                    highlightIndex = index
                    if (index >= 0 && index <= list.size - 1) {
                        val position = highlightIndex
                        val micList = activity.findCachedViewById(R.id.rvRoomMic) as RecyclerView
                        micList.viewTreeObserver.addOnPreDrawListener(
                            ScrollPreDrawListener(this, micList, position)
                        )
                    }
                }
            }
        }
    }

    public override fun onChangeRoomResetUi() {
        val dialog = resetDialog
        if (dialog != null) {
            dialog.dialog.dismiss()
        }
    }

    fun hideTipsBubble(z: Boolean) {
        val tipsBubbleView = this.tipsBubble
        if (tipsBubbleView != null && tipsBubbleView.visibility == View.VISIBLE) {
            val rootLayout = this.roomRootLayout
            val bubbleView = rootLayout?.findViewWithTag<View>(Strings.decode(""))
            if (rootLayout != null && bubbleView != null) {
                rootLayout.removeView(bubbleView)
                this.tipsBubble = null
                if (z) {
                    TipsPreferences.tipsFlag(UserSession.instance.getUserId()).set(false)
                }
            }
        }
    }

    fun getOrCreateRoomDialog(): RoomDialog {
        var current = roomDialog
        if (current == null) {
            current = RoomDialog(activity)
            roomDialog = current
            current.setOnCloseListener { dialog ->
                val key = Strings.decode("")
                val observable = EventBusHelper.get("", EventBusHelper.type("", key), key)
                observable.post(true)
                KeyBoardUtil.hideKeyboard(activity)
            }
        }
        return current
    }
}
