/*
 * Runs the room screen's frame-level UI: it hosts and sizes gift animations, reacts to room bus
 * events, animates the top area, shows kick and reset dialogs and points out one mic seat. The
 * constructor does all the wiring at once. It finds the views, puts the activity's frame layout
 * inside the gift player container, derives scale factors from the screen size, schedules idle and
 * delayed work, and registers observers on RoomEventBus, each handed this controller. The
 * lifecycle hooks keep `resumed` in step with the activity, and playGift reads it before queueing
 * an animation. Nullable fields such as tipsBubble, resetDialog and roomDialog are shared with
 * those callbacks and are created or cleared lazily.
 */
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
import com.norrira.lite.app_base.base.BaseApiBean as ResultModel
import com.norrira.lite.R
import app.room.config.TipsPreferences
import app.events.RoomEventBus
import app.gift.animation.GiftAnimationQueue as GiftAnimationHelper
import app.room.gift.GiftIds
import app.room.ui2.BackKeyDismissListener as BackKeyListener
import app.room.ui2.DialogDismissAction as CancelDelegate
import app.room.permission.HideRunnable
import app.room.ui2.RoomFrameDismissAction as KickDialogCallback
import app.room.ui2.PreDrawLayoutSync as LayoutPreDrawListener
import app.room.ui2.LazyInitIdleHandler as MessageQueueIdleListener
import app.room.permission.ResetObserver
import app.room.setting.RoomEventObserver
import app.rank.ui.MultiEventObserver
import app.room.ui2.ScrollToItemOnPreDraw as ScrollPreDrawListener
import app.room.ui2.RoomFrameAnimationListener as TopOffsetUpdateListener
import app.room.dialog.RoomLockView as RoomDialog
import app.common.dialog.LoadingDialog as RoomDialogHelper
import app.room.ui2.RoomEventPostAction
import app.common.dialog.TextDialog as TaskDialog
import app.ui3.ScreenSize as ScreenInfo
import app.account.AppServices
import com.app.base.base.activity.Cocos2dxBaseActivity
import com.app.base.view.tips.TipsBubbleView
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.model.data_model.GiftRoomInfo
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.ui.room.observer.GiftObserverCallback
import app.observer.ObserverCallback
import app.observer.AnimatorUpdateListener
import app.main.handlers.SwitchObserver
import app.observer.DispatchObserver
import app.chat.listener.ObserverRouter
import app.main.handlers.LiveDataDispatcher
import app.main.handlers.MainEventObserver
import app.main.handlers.MultiObserver
import app.observer.LiveDataObserver2
import app.observer.ScreenObserver
import app.observer.SwitchObserver3
import app.observer.SwitchObserver4
import com.norrira.lite.room.ui.room.observer.RoomEvents
import app.common.toast.ToastUtils as ToastUtil
import kotlin.jvm.internal.Ref
import app.ui3.ResourceUtils as ResourceUtil

/**
 * Every view field is looked up once in init. All of them are non-null except roomRootLayout,
 * which is cast as nullable.
 */
class RoomFrameUiController(activity: RoomActivity) : RoomBaseUiController(activity) {

    val activity: RoomActivity = activity
    val giftPlayerLayout: FrameLayout
    val roomTopLayout: ConstraintLayout
    val roomContentLayout: LinearLayout
    val roomDialogHelper: RoomDialogHelper
    val roomRootLayout: FrameLayout?
    var resetDialog: TaskDialog? = null
    var inviteDialog: TaskDialog? = null
    /**
     * Screen width divided by 750, set in init. For example, a 1080-pixel-wide screen gives 1.44.
     * playGift multiplies it per gift to size the animation.
     */
    var widthScale = 0.0f
    /**
     * Width over height, despite the name. A 1080x2340 screen gives about 0.46, which playGift
     * compares with 0.75.
     */
    var heightScale = 0.0f
    var hideRunnable: Runnable? = null
    var tipsBubble: TipsBubbleView? = null
    var micBound = false
    /**
     * Index into dataSource.liveStates of the seat highlightMicSeat picked, or -1 when there is
     * none.
     */
    var highlightIndex = 0
    var retryCount = 0
    var roomDialog: RoomDialog? = null
    /**
     * True between onActResume and onActPause. While it is false, playGift drops gifts.
     */
    var resumed = false
    var giftPlaying = false
    var isDialogShowing = false
    var roomFlagSet = false
    var inviteDialogShown = false
    var lockWasShown = false
    var wrongPasswordCount = 0

    // The names the room's listeners and observers use for the members above.
    val containerView get() = giftPlayerLayout
    val handler get() = giftPlayerLayout
    val lazyInitUIRunnable get() = hideRunnable
    val llRoomContent get() = roomContentLayout
    val tipsBubbleView get() = tipsBubble
    val micPosition get() = highlightIndex
    val frameLayout get() = roomRootLayout
    val mainDialog get() = roomDialogHelper
    var lockView
        get() = roomDialog
        set(value) { roomDialog = value }
    /**
     * dismissMicTips and setBusy both pass their flag unchanged to hideTipsBubble.
     */
    fun dismissMicTips(z: Boolean) = hideTipsBubble(z)
    fun setBusy(z: Boolean) = hideTipsBubble(z)
    fun updateState(z: Boolean) = animateTopOffset(z)
    val animationSpeed get() = widthScale

    /** The kind of frame open over the room (-1: none); RoomActivity.hideFrame closes it by kind. */
    var frameType = -1

    /**
     * Resets frameType to -1 and then dismisses resetDialog, if one exists, through
     * onChangeRoomResetUi.
     */
    fun closeFrame(animate: Boolean) {
        frameType = -1
        onChangeRoomResetUi()
    }

    init {
        // The views are found first because later steps in init, such as addView and the pre-draw
        // listener, use giftPlayerLayout.
        giftPlayerLayout = activity.findViewById(R.id.vGiftPlayer)
        roomTopLayout = this.activity.findViewById(R.id.clRoomTop)
        roomContentLayout = this.activity.findViewById(R.id.llRoomContent)
        roomDialogHelper = RoomDialogHelper(this.activity)
        roomRootLayout = this.activity.findViewById<View>(R.id.roomRoot) as FrameLayout?
        giftPlayerLayout.addView(
            this.activity.mFrameLayout,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The listener receives this controller. A pre-draw listener fires before each draw of the
        // container's tree until it is removed.
        giftPlayerLayout.viewTreeObserver.addOnPreDrawListener(
            LayoutPreDrawListener(
                this
            )
        )
        // Worked example: with a screen width of 1080 and height of 2340, widthScale is 1.44 and
        // heightScale is about 0.46.
        val base = 750.0f
        widthScale = ScreenInfo.screenWidth / base
        heightScale = ScreenInfo.screenWidth / ScreenInfo.screenHeight.toFloat()
        // The idle handler runs on the current thread's queue only when the queue has no pending
        // messages, so it runs after the startup messages. It stays registered while it returns
        // true.
        Looper.myQueue().addIdleHandler(MessageQueueIdleListener(this))
        hideRunnable = HideRunnable(this)
        // hideRunnable runs 3000 ms later. onActDestroy removes it so it cannot fire after the
        // screen is gone.
        giftPlayerLayout.postDelayed(hideRunnable, 3000)
        // Back presses and outside taps do not cancel the loading dialog. Its key and cancel
        // events go to handlers that are given this controller.
        roomDialogHelper.setCancelable(false)
        roomDialogHelper.dialog.setOnKeyListener(BackKeyListener(this))
        val dialogListener = CancelDelegate(this)
        roomDialogHelper.dialog.setOnCancelListener(dialogListener)
        // This first observer watches dataSource.stepCount rather than the bus.
        observer(
            dataSource.stepCount,
            MultiEventObserver(this, MultiEventObserver.ROOMEVENT_ERRORMSG)
        )
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomNotice)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomBroadcast)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 23))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 24))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 25))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onAnnouncementChanged)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 26))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 27))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomInfoUpdated)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomClosed)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRoomLocked)
        // These three GiftRoomModel observers differ only by the index passed to
        // GiftObserverCallback.
        observer(RoomEventBus, Strings.decode(""), GiftRoomModel::class.java, GiftObserverCallback(0, this))
        observer(RoomEventBus, Strings.decode(""), GiftRoomModel::class.java, GiftObserverCallback(1, this))
        observer(RoomEventBus, Strings.decode(""), GiftRoomModel::class.java, GiftObserverCallback(2, this))
        // Gifts to everyone (10048/10057, posted on room35) play their animation.
        observer(RoomEventBus, 35, DispatchObserver(this, 4))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onGiftBanner)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 0))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 1))
        observer(RoomEventBus, Strings.decode(""), RoomEventObserver(1, this))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicApply)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicInvite)
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 2))
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicMuted)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onMicLocked)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onUserEntered)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onUserLeft)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onFollowChanged)
        observer(RoomEventBus, Strings.decode(""), RoomEvents.onRankUpdated)
        // 10009/10056 refused for too little gold (1046) or crystals (1018) offer recharge.
        observer(RoomEventBus, 5, app.observer.LiveDataObserver(5, this))
        observer(RoomEventBus, 56, app.observer.SwitchObserver5(3, this))
        // From here on, observers are keyed by number instead of a decoded string. Each callback
        // object gets this controller plus a small index.
        observer(RoomEventBus, 10041, LiveDataObserver2(6, this))
        observer(RoomEventBus, 1035, ObserverRouter(4, this))
        observer(RoomEventBus, 1042, ObserverCallback(this, 5))
        observer(RoomEventBus, 1001, app.observer.EventObserver2(this, 5))
        observer(RoomEventBus, 1004, ObserverCallback(this, 7))
        observer(RoomEventBus, 1007, ScreenObserver(this, 7))
        observer(RoomEventBus, 1010, SwitchObserver3(6, this))
        observer(RoomEventBus, 1013, AnimatorUpdateListener(this, 6))
        observer(RoomEventBus, 1014, MainEventObserver(MainEventObserver.ACCOUNT_BANNED, this))
        observer(RoomEventBus, 1015, SwitchObserver(this, 3))
        observer(RoomEventBus, 1016, MultiObserver(this, 5))
        observer(RoomEventBus, 1017, LiveDataDispatcher(this, 4))
        observer(RoomEventBus, 1019, SwitchObserver4(this, 6))
        observer(RoomEventBus, 1026, ObserverCallback(this, 16))
        observer(RoomEventBus, 1030, ObserverCallback(this, 17))
        observer(RoomEventBus, 1031, ObserverCallback(this, 18))
        observer(RoomEventBus, 1037, ObserverCallback(this, 19))
        observer(RoomEventBus, 1038, ObserverCallback(this, 20))
        observer(RoomEventBus, 1051, ObserverCallback(this, 21))
        observer(RoomEventBus, Strings.decode(""), ObserverCallback(this, 22))
        observer(RoomEventBus, Strings.decode(""), ResetObserver(this))
        // Set last, so no seat counts as highlighted until highlightMicSeat finds one.
        highlightIndex = -1
    }

    /**
     * Runs the base teardown first, then cancels the delayed hideRunnable posted in init.
     */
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

    /**
     * With animate true, the value runs from 0 to minus the top layout's bottom edge; with false,
     * it runs from the content's current top padding back to 0. For example, a bottom of 180 gives
     * 0 to -180 over 300 ms. When start equals end nothing runs, as when restoring while the
     * padding is already 0. The listener gets both ends and the bubble's top padding, which is 0
     * without a bubble.
     */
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
                    Ref.IntRef().also { it.element = start },
                    Ref.IntRef().also { it.element = end },
                    offset
                )
            )
            animator.start()
        }
    }

    /**
     * Only a code of 0 shows the success toast. Any other code is silent here.
     */
    fun handleResult(result: ResultModel<*>) {
        if (result.code == 0) {
            ToastUtil.show(ResourceUtil.getString(R.string.success))
        }
    }

    /**
     * banned picks the ban text; otherwise the kicked-out text is shown. Back presses and outside
     * taps do not close the dialog, so the confirm button, whose callback gets this controller, is
     * the way out.
     */
    fun showKickedDialog(banned: Boolean) {
        val dialog = TaskDialog(activity)
        dialog.setCancelable(false)
        dialog.setContentText(
            if (banned) ResourceUtil.getString(R.string.room_ban_room)
            else ResourceUtil.getString(R.string.room_kicked_out_room)
        )
        dialog.setConfirmButton(callback = KickDialogCallback(this))
        dialog.show()
    }

    // Plays the animation only for gifts of the current room while the screen is resumed
    fun playGift(model: GiftRoomModel) {
        val loginModel: RoomLoginModel? = activity.roomIntentData
        val roomId = loginModel?.id
        val roomInfo: GiftRoomInfo? = model.roominfo
        // This is also true when both ids are null, for example with no intent data and no
        // roominfo.
        if (roomId == roomInfo?.id) {
            val baseActivity: Cocos2dxBaseActivity = activity
            if (resumed) {
                // The checks run in order. Gift 50 on a screen whose width is under 0.75 of its
                // height gets 0.75x. Otherwise GiftIds.scaledGiftId gets 1.3x, 112 gets 1.5x, and
                // anything else uses widthScale as is. For example, widthScale 1.44 and
                // heightScale 0.46 make gift 50 play at 1.08.
                if (heightScale < 0.75f && model.giftid == 50) {
                    GiftAnimationHelper.addGiftAnimation(baseActivity.giftQueue, widthScale * 0.75f, model.giftid, model.number)
                } else if (model.giftid == GiftIds.scaledGiftId) {
                    GiftAnimationHelper.addGiftAnimation(baseActivity.giftQueue, widthScale * 1.3f, model.giftid, model.number)
                } else if (model.giftid == 112) {
                    GiftAnimationHelper.addGiftAnimation(baseActivity.giftQueue, widthScale * 1.5f, model.giftid, model.number)
                } else {
                    GiftAnimationHelper.addGiftAnimation(baseActivity.giftQueue, widthScale, model.giftid, model.number)
                }
            }
        }
    }

    /**
     * Works only for a logged-in user whose tips flag is true. hideTipsBubble(true) sets that flag
     * to false, after which this does nothing.
     */
    fun highlightMicSeat() {
        if (AppServices.accountService.isLoggedIn()) {
            if (TipsPreferences.tipsFlag(AppServices.accountService.getUserId()).value) {
                highlightIndex = -1
                // Takes the first seat whose micState is 3. indexOf then finds the first equal
                // element in the same list.
                val seat = dataSource.liveStates.firstOrNull { it.value?.micState == 3 }
                if (seat != null) {
                    val list = dataSource.liveStates
                    val index = list.indexOf(seat)
                    highlightIndex = index
                    // When the index is in range, a pre-draw listener on the mic list gets the
                    // list, the index and this controller.
                    if (index >= 0 && index <= list.size - 1) {
                        val position = highlightIndex
                        val micList = activity.findViewById<RecyclerView>(R.id.rvRoomMic)
                        micList.viewTreeObserver.addOnPreDrawListener(
                            ScrollPreDrawListener(micList, position, this)
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the reset dialog is dismissed, and the field still refers to it afterwards.
     */
    public override fun onChangeRoomResetUi() {
        val dialog = resetDialog
        if (dialog != null) {
            dialog.dialog.dismiss()
        }
    }

    /**
     * Nothing happens unless the bubble exists, is visible and a view with the given tag is found
     * in the root layout. Only then is that view removed and the field cleared. With z true, it
     * also sets the user's tips flag to false, which turns off highlightMicSeat.
     */
    fun hideTipsBubble(z: Boolean) {
        val tipsBubbleView = this.tipsBubble
        if (tipsBubbleView != null && tipsBubbleView.visibility == View.VISIBLE) {
            val rootLayout = this.roomRootLayout
            val bubbleView = rootLayout?.findViewWithTag<View>(Strings.decode(""))
            if (rootLayout != null && bubbleView != null) {
                rootLayout.removeView(bubbleView)
                this.tipsBubble = null
                if (z) {
                    TipsPreferences.tipsFlag(AppServices.accountService.getUserId()).value = false
                }
            }
        }
    }

    /**
     * Creates the lock view once and reuses it after that. The dismiss listener is attached only
     * at creation, so a view assigned through lockView does not get it here.
     */
    fun getOrCreateRoomDialog(): RoomDialog {
        var current = roomDialog
        if (current == null) {
            current = RoomDialog(activity, false)
            roomDialog = current
            current.setOnDismissListener(RoomEventPostAction(this))
        }
        return current
    }
}
