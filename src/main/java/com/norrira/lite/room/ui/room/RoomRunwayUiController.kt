/*
 * Drives the room screen's three banners: scrolling notice-board broadcasts, the sliding gift
 * runway, and the entry banner shown when a user joins. Event-bus observers registered in init
 * feed it, and gift events pass through handleGift. That method filters each gift, then either
 * shows it at once or, while the gift banner is visible, holds it in giftQueue. Views are bound
 * lazily (the gift banner is inflated from a ViewStub on the first gift), so the view fields are
 * lateinit and the reset path checks isInitialized before touching them. Animation listener
 * objects are handed this controller and share state with it through public fields such as
 * runwayState, currentNumber, luckyMoney and selfLuckyFirst.
 */
package com.norrira.lite.room.ui.room

import android.animation.ValueAnimator
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.common.dialog.TextDialog
import app.events.RoomEventBus
import app.gift.GiftConfigCache
import app.holder2.ImageLoader
import app.observer.ActionObserver
import app.res4.RoomRes
import com.norrira.support.emojifaceutil.EmojiTextFormatter
import app.room.ui.DeferredTask
import app.room.ui2.GiftRunwayAnimationListener
import app.room.ui2.RoomBroadcastAnimListener
import app.room.ui2.RoomBroadcastClickListener
import app.room.ui2.RoomBroadcastTranslateListener
import app.room.ui2.RunwayCoinRewardListener
import app.ui3.ResourceUtils
import app.ui3.ScreenSize
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils.setGone
import app.ui3.ViewUtils.setVisible
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.app_base.view.view.VipImageView
import com.norrira.lite.room.model.data_model.BroadcastData
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.data_model.RoomBroadcastModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.InOutRoomModel
import com.norrira.lite.room.ui.view.NumberFrameLayout
import com.norrira.lite.room.ui.view.VipCarImageView
import app.room.setting.RoomEventObserver

class RoomRunwayUiController(activity: RoomActivity):RoomBaseUiController(activity){
    /**
     * Set in onActResume and cleared in onActPause; it starts false, so nothing counts as active
     * before the first resume.
     */
    var resumed = false

    /** The observers' names for [resumed]: runway events show only while the room screen is resumed. */
    val isActive get() = resumed
    val isEnabled get() = resumed
    val active get() = resumed
    val enabled get() = resumed
    /** Whether ActionObserver(4) has inflated the notice board and bound its views. */
    val broadcastBound get() = this::rootBroadcastLayout.isInitialized

    val roomActivity = activity
    /**
     * Same object as roomActivity.
     */
    val activity: RoomActivity = activity
    val pendingList = ArrayList<Any>()
    /**
     * Base scroll time in milliseconds; animateBroadcast adds 5000 * width / 720 on top, so a 360
     * px wide notice runs 5000 + 2500 = 7500 ms.
     */
    val broadcastDuration = 5 * 1000L
    lateinit var  rootBroadcastLayout: LinearLayout
    lateinit var  broadcastLayout: LinearLayout
    lateinit var  bigGiftNoticeLayout: LinearLayout
    lateinit var  noticeContent: TextView
    lateinit var  bigGiftNumber: NumberFrameLayout
    lateinit var  bigGiftImage: ImageView
    lateinit var  noticeImageMark: VipImageView
    /**
     * Recomputed by animateBroadcast before each run as the layout's measured width plus the
     * screen width, e.g. 400 + 1080 = 1480 px of travel.
     */
    var broadcastDistance = 0F
    /**
     * Runs from 1 to 100 linearly; the translate listener and the start/end listener both get this
     * controller. Being lazy, it is built on first access, which may be the reset path's cancel()
     * call.
     */
    val broadcastAnimator: ValueAnimator by lazy {
        val va = ValueAnimator.ofFloat(1F, 100F)
        va.addUpdateListener(RoomBroadcastTranslateListener(this))
        va.interpolator = LinearInterpolator()
        va.addListener(RoomBroadcastAnimListener(this))
        va
    }
    /**
     * showGiftOnRunway only ever sets this to true; within this class, the showCoin setter is the
     * only way to change it back.
     */
    var selfLuckyFirst = false
    /**
     * Overwritten from every gift shown on the runway, including gifts with no lucky money (0).
     */
    var luckyMoney = 0L
    /** The entry banner's delayed hide (showEnterRunway). */
    private val enterHide = DeferredTask(this, 3)

    // The names the coin-reward listener uses for the two above.
    var showCoin
        get() = selfLuckyFirst
        set(value) { selfLuckyFirst = value }
    val coinReward get() = luckyMoney

    companion object {
        /**
         * Measures with UNSPECIFIED in both directions, so the result is the width the content
         * wants, which may exceed the screen for long notices.
         */
        fun measureWidth(v: LinearLayout): Int {
            v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            return v.measuredWidth
        }
    }

    /**
     * Built once on first access with the hint title and jump-to-room text, then reused.
     */
    val hintDialog: TextDialog by lazy {
        TextDialog(roomActivity).apply {
            setTitle(ResourceUtils.getString2(RoomRes.StringResources.room_hint))
            setContentText(ResourceUtils.getString2(RoomRes.StringResources.room_jump_to_the_room))
            applyLayoutStyle()
        }
    }

    val pendingBroadcasts = ArrayList<Any>()
    /**
     * Holds gifts that arrive while the gift banner is visible; addGiftToRunway appends to it in
     * arrival order.
     */
    val giftQueue = ArrayList<GiftRoomModel>()
    val pendingMessages = ArrayList<Any>()

    lateinit var prompt: TextView
    lateinit var enterRunawayLayout: LinearLayout
    lateinit var vipMark: VipImageView
    lateinit var vipCar: VipCarImageView
    /**
     * Keeps the nullable user from the entry event as given, even when the banner itself falls
     * back to an empty RoomUserModel.
     */
    var enterUser: RoomUserModel? = null

    lateinit var giftRunwayLayout: ConstraintLayout
    lateinit var senderPhoto: RoundImageView
    lateinit var senderName: TextView
    lateinit var receiverName: TextView
    lateinit var giftImage: ImageView
    lateinit var luckyGift: TextView
    /**
     * Set by showGiftOnRunway; reading it before the first gift is shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentGift: GiftRoomModel
    lateinit var giftNumber: NumberFrameLayout
    lateinit var giftBackGround: View
    /**
     * The gift's full count, while the displayed number starts at 1 when the gift is shown.
     */
    var currentNumber = 0
    /**
     * Reset to 0 each time a new gift's slide-in starts.
     */
    var runwayState = 0

    // The lucky-prize listener's names: the index of the current gift's next prize (runwayState)
    // and the counts the gift number steps through, ending at currentNumber.
    var luckyPrizeIndex
        get() = runwayState
        set(value) { runwayState = value }
    val giftNumberList = ArrayList<Int>()


    /**
     * Slides the banner in from one of its own widths to the left of its resting place, over 1500
     * ms, with no vertical move. It uses the same direction in RTL layouts.
     */
    val giftSlideIn: TranslateAnimation by lazy {
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 1500L
            setAnimationListener(GiftRunwayAnimationListener(this@RoomRunwayUiController))
        }
    }

    /**
     * Loaded from a resource on first access; the reset path cancels it.
     */
    val pinAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(roomActivity, RoomRes.AnimIds.room_thepinanim)
    }

    /**
     * Moves from the resting place to one parent width to the right over 1000 ms. The start offset
     * is measured against the view and the end offset against its parent.
     */
    val giftSlideOut: TranslateAnimation by lazy {
        TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT,
                1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 1000L
            setAnimationListener(RunwayCoinRewardListener(this@RoomRunwayUiController))
        }
    }

    /**
     * Registration happens at construction, so events can arrive before any banner view is bound;
     * handleGift copes because addGiftToRunway inflates on demand.
     */
    init {
        observer(RoomEventBus, "25", RoomEventObserver(2, this))
        observer(RoomEventBus, "33", GiftRoomModel::class.java) { handleGift(it) }
        observer(RoomEventBus, "34", GiftRoomModel::class.java) { handleGift(it) }
        observer(RoomEventBus, "35", GiftRoomModel::class.java) { handleGift(it) }
        observer(RoomEventBus, "40", ActionObserver(4, this))
    }

    /**
     * Each view is touched only after an isInitialized check, since reading an unbound lateinit
     * view throws. The lazy animations below are built here if they do not yet exist, just so they
     * can be cancelled.
     */
    override fun onChangeRoomResetUi() {
        if(this::enterRunawayLayout.isInitialized){
            setGone(enterRunawayLayout)
        }
        if(this::rootBroadcastLayout.isInitialized){
            broadcastAnimator.cancel()
            setGone(rootBroadcastLayout)
        }
        if(this::giftRunwayLayout.isInitialized) {
            giftRunwayLayout.clearAnimation()
            setGone(giftRunwayLayout)
        }
        if(this::giftNumber.isInitialized){
            giftNumber.clearAnimation()
        }
        broadcastAnimator.cancel()
        giftSlideIn.cancel()
        pinAnimation.cancel()
        giftSlideOut.cancel()
    }

    override fun onActResume() {
        super.onActResume()
        resumed = true
    }

    override fun onActPause() {
        super.onActPause()
        resumed = false
    }

    /**
     * Gifts with any of the listed ids are dropped. One-click-sent gifts always reach the runway,
     * while other gifts need the current room's id to equal the gift's room id. If both ids are
     * null, the == comparison is true and the gift is shown.
     */
    fun handleGift(giftRoomModel: GiftRoomModel) {
        if (giftRoomModel.giftid == 50 || giftRoomModel.giftid == 52 || giftRoomModel.giftid == 13
                || giftRoomModel.giftid == 83 || giftRoomModel.giftid == 26
                || giftRoomModel.giftid == 84 || giftRoomModel.giftid == 96 || giftRoomModel.giftid == 109
                || giftRoomModel.giftid == 110 || giftRoomModel.giftid == 112
                || giftRoomModel.giftid == 111 || giftRoomModel.giftid == 999
        ) {
            return
        } else {
            if (GiftRoomModel.isOneClickSending(giftRoomModel)) {
                addGiftToRunway(giftRoomModel)
            } else {
                if(roomActivity.roomLoginModel?.id ==giftRoomModel.roominfo?.id){
                    // 只显示当前房间的礼物横幅
                    addGiftToRunway(giftRoomModel)
                }
            }
        }
    }

    /**
     * Needs the notice-board views to be bound first, or the lateinit reads throw. For a type not
     * listed, the root layout is shown and the big-gift row and mark are hidden, but no scroll is
     * started.
     */
    fun showBroadcast(broadcast: RoomBroadcastModel) {
        setVisible(rootBroadcastLayout)
        setGone(bigGiftNoticeLayout)
        setGone(noticeImageMark)
        // Null data becomes an empty BroadcastData, whose default type then picks the branch.
        val broadcastData = broadcast.data ?: BroadcastData()
        val broadcastType = broadcastData.type
        when (broadcastType) {
            2, 11 -> {
                //系统公告
                setVisible(broadcastLayout)
                setVisible(noticeImageMark)
                noticeContent.text = EmojiTextFormatter.format(broadcastData.message ?: "")
                // Inside run, animateBroadcast still resolves to this controller's method, since
                // the view has no such member.
                noticeImageMark.run {
                    setImageResource(RoomRes.DrawableIds.room_ic_room_center_system_notice)
                    animateBroadcast()
                }
            }
            9, 91 -> {
                //小喇叭
                setVisible(broadcastLayout)
                setVisible(noticeImageMark)
                val nick = broadcastData.from?.name
                var senText: CharSequence? = null
                if (nick != null) {
                    var currentText = SpanTextUtils.concat(nick, " ", ResourceUtils.getString2(RoomRes.StringResources.speaker_say))
                    senText = SpanTextUtils.concat(currentText, broadcastData.message ?: "")
                }
                noticeContent.text = EmojiTextFormatter.format(senText.toString())
                // A missing sender or VIP field is passed as 0.
                noticeImageMark.setVipIcon(broadcastData.from?.vip ?: 0, broadcastData.from?.vipLevel ?: 0)
                animateBroadcast()
            }
            10, 12, 14, 15 -> {
                setVisible(broadcastLayout)
                setVisible(bigGiftNoticeLayout)
                var nick = broadcastData.from?.name
                var currentText = SpanTextUtils.concat(nick.toString(), " ", ResourceUtils.getString2(RoomRes.StringResources.send), " ")
                var mto = broadcastData.to
                val senText = if (mto == null) {
                    SpanTextUtils.concat(currentText, ResourceUtils.getString2(RoomRes.StringResources.everyone))
                } else {
                    SpanTextUtils.concat(currentText, mto.name ?: "")
                }
                noticeContent.text = senText
                // The gift must be present in this branch; the !! throws a NullPointerException
                // otherwise. An unknown gift id falls back to the default gift icon.
                ImageLoader.load(GiftConfigCache.getGiftConfig(broadcastData.gift!!.id)?.imageurl,
                        bigGiftImage,
                        RoomRes.DrawableIds.icon_gift_default)
                bigGiftNumber.setDisplayNumber(broadcastData.num)
                broadcastLayout.setOnClickListener(RoomBroadcastClickListener(this, broadcastData))
                animateBroadcast()
            }
            16 -> //幸运礼物中奖广播
            {
                setVisible(broadcastLayout)
                setVisible(noticeImageMark)
                // The template's placeholders are filled in order, because each replaceFirstMatch
                // call takes the earliest remaining match: first the sender name, then the
                // multiple, then the money. Swapping these calls would swap the values in the
                // text.
                var broadcastText = ResourceUtils.getString2(RoomRes.StringResources.room_get_xxx_reward_broadcast)
                broadcastText = SpanTextUtils.replaceFirstMatch(broadcastText, broadcastData.from?.name ?: "")
                broadcastText = SpanTextUtils.replaceFirstMatch(broadcastText, broadcastData.luckymultiple.toString())
                broadcastText = SpanTextUtils.replaceFirstMatch(broadcastText, broadcastData.luckymoney.toString())
                noticeContent.text = broadcastText
                ImageLoader.load(GiftConfigCache.getGiftConfig(broadcastData.gift!!.id)?.imageurl,
                        noticeImageMark,
                        RoomRes.DrawableIds.icon_gift_default)
                animateBroadcast()
            }
            else -> {

            }
        }
    }

    /**
     * Parks the layout one screen width off the leading edge (+width in LTR, -width in RTL), then
     * runs the scroll with a duration scaled by the content width, e.g. 720 px gives 5000 + 5000 =
     * 10000 ms. From API 23 the shared animator is restarted; below that, a clone with the same
     * listeners runs instead.
     */
    fun animateBroadcast() {
        broadcastDistance = (measureWidth(broadcastLayout) + ScreenSize.screenWidth).toFloat()
        broadcastLayout.translationX =
            (if (LayoutDirectionUtils.isRtl()) -ScreenSize.screenWidth else ScreenSize.screenWidth).toFloat()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            broadcastAnimator.duration = broadcastDuration + broadcastDuration * measureWidth(broadcastLayout) / 720L
            broadcastAnimator.start()
        } else {
            val animator = broadcastAnimator.clone()
            animator.duration = broadcastDuration + broadcastDuration * measureWidth(broadcastLayout) / 720L
            animator.start()
        }
    }

    /**
     * The first call inflates the ViewStub and binds the runway views. The isInitialized guard
     * keeps the stub from being inflated twice, which a ViewStub does not allow.
     */
    fun addGiftToRunway(it: GiftRoomModel) {
        if (!this::giftRunwayLayout.isInitialized) {
            var view = roomActivity.findViewById<ViewStub>(RoomRes.ViewIds.vsGiftAnim).inflate()
            giftRunwayLayout = view.findViewById(RoomRes.ViewIds.clGiftRunway)
            senderPhoto = view.findViewById(RoomRes.ViewIds.rvSenderPhoto)
            senderName = view.findViewById(RoomRes.ViewIds.tvSenderName)
            receiverName = view.findViewById(RoomRes.ViewIds.tvReceiverName)
            giftImage = view.findViewById(RoomRes.ViewIds.ivGiftImage)
            luckyGift = view.findViewById(RoomRes.ViewIds.tvLuckyGift)
            giftNumber = view.findViewById(RoomRes.ViewIds.llGiftNumber)
            giftBackGround = view.findViewById(RoomRes.ViewIds.vGiftBackGround)
            // The freshly inflated banner is hidden, so the first gift falls through to
            // showGiftOnRunway below.
            setGone(giftRunwayLayout)
            setGone(luckyGift)
            // Applies from API 28 onward, where the sender photo is drawn in a software layer.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
                senderPhoto.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            }
        }
        // 横幅正在显示时先排队
        if (giftRunwayLayout.visibility == View.VISIBLE) {
            giftQueue.add(it)
        } else {
            showGiftOnRunway(it)
        }
    }

    /**
     * Needs the entry-banner views (prompt, vipMark, vipCar, layout) to be bound. The prompt gets
     * a 12 dp start margin, which is dropped to 0 for non-VIP users and for VIP levels outside 1
     * to 4. For example, vip 1 at level 3 gets the vip3 background and 12 dp, while vip 1 at level
     * 7 gets the vip0 background and 0.
     */
    fun showEnterRunway(mInOutRoom: InOutRoomModel) {
        val roomUserModel = mInOutRoom.user ?: RoomUserModel()
        setVisible(enterRunawayLayout)
        enterUser = mInOutRoom.user
        vipMark.setVipIcon(roomUserModel.vip, roomUserModel.vipLevel)
        vipCar.applyVipStyle(roomUserModel.vipLevel, roomUserModel.vip, true)
        val lp = prompt.layoutParams as FrameLayout.LayoutParams
        lp.marginStart = DensityUtils.dpToPx(12f)
        if (roomUserModel.vip == 0) {
            prompt.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_notice_vip0)
            lp.marginStart = 0
        } else {
            when (roomUserModel.vipLevel) {
                1 -> prompt.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_notice_vip1)
                2 -> prompt.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_notice_vip2)
                3 -> prompt.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_notice_vip3)
                4 -> prompt.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_notice_vip4)
                else -> {
                    prompt.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_notice_vip0)
                    lp.marginStart = 0
                }
            }
        }
        // The edited params are assigned back so the margin change is applied.
        prompt.layoutParams = lp
        AppServices.userService.bindUserText(
                prompt, roomUserModel.uid.toString(), roomUserModel.name, " " + ResourceUtils.getString2(RoomRes.StringResources.room_entered_the_room))
        // Each call posts the delayed hide 4 s out, and the earlier post is removed.
        enterRunawayLayout.removeCallbacks(enterHide)
        enterRunawayLayout.postDelayed(enterHide, 4000)
    }

    /**
     * Loads sender, receiver and gift images and texts, picks the special background for type 7,
     * and starts the slide-in. The gift-number animations and the prize steps then run through the
     * listeners, using currentGift, currentNumber and runwayState.
     */
    fun showGiftOnRunway(giftRoomModel: GiftRoomModel) {
        luckyMoney = giftRoomModel.luckymoney
        // Marks a first-level lucky win only when the current user sent the gift and it carries
        // lucky money.
        if (giftRoomModel.from?.uid == AppServices.accountService.getUserId() && luckyMoney > 0L && giftRoomModel.hasFirstLuckyLevel()) {
            selfLuckyFirst = true
        }
        currentGift = giftRoomModel
        setVisible(giftRunwayLayout)
        currentNumber = giftRoomModel.number
        ImageLoader.load(giftRoomModel.from?.headPhoto, senderPhoto, RoomRes.DrawableIds.room_ic_room_mic_default_header)
        AppServices.userService.bindUserText(senderName, giftRoomModel.from?.uid.toString(), giftRoomModel.from?.name)
        AppServices.userService.bindUserText(receiverName, giftRoomModel.to?.uid.toString(), giftRoomModel.to?.name)
        ImageLoader.load(GiftConfigCache.getGiftConfig(giftRoomModel.giftid)?.imageurl,
                giftImage,
                RoomRes.DrawableIds.icon_gift_default)
        giftNumber.setDisplayNumber(1)
        if(giftRoomModel.type ==7){
            giftBackGround.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_send_gift_bg3)
        }else{
            giftBackGround.setBackgroundResource(RoomRes.DrawableIds.room_ic_room_body_send_gift_bg1)
        }
        giftRunwayLayout.startAnimation(giftSlideIn)
        runwayState = 0
    }




}
