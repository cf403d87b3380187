/*
 * Shows a bottom-sheet profile card for one room user and the actions the viewer may take on them.
 * The constructor binds every view, hides the management rows, and reads the logged-in account and
 * RoomStateService values to fill in mute, friend, identity and mic state. It then starts a friend
 * check and subscribes to numbered room events with the dialog as lifecycle owner. Taps arrive in
 * onViewClick, which branches on the view id and either navigates away, toggles seat mute state
 * directly, or opens a secondary TextDialog whose callbacks carry the operation. The public update
 * methods can repaint the card after construction and rely on the constructor having assigned the
 * lateinit views.
 */
package app.room.dialog

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import app.analytics.AppsFlyerTracker
import app.chat.listener.RoomEventObserver
import app.common.dialog.BaseDialog
import app.common.dialog.FriendRequestDialogs
import app.common.dialog.TextDialog
import app.ui3.ViewUtils as ToastViewUtils
import app.events.RoomEventBus
import app.friends.FriendCheckModel
import app.friends.FriendCheckRequester
import app.holder2.ImageLoader
import app.log.Logger
import app.observer.ActivityStateObserver
import app.observer.ChangeDispatcher
import app.observer.ChangeHandler
import app.observer.ClickActionDispatcher
import app.observer.DispatchObserver
import app.observer.LiveDataObserver
import app.observer.ObserverDispatcher
import app.observer.SwitchObserver
import app.observer.SwitchObserver5
import app.observer.UiStateObserver
import app.observer.ViewStateObserver
import app.remote.ImageUrlBuilder
import app.res4.RoomRes
import app.room.link.MicUserInfo
import app.room.setting.LiveDataObserver as RoomSettingLiveDataObserver
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.TextViewUtils
import app.ui3.ViewUtils
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.app_base.view.view.SexImageView
import com.norrira.lite.app_base.view.view.VipImageView
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.RoomActivity
import com.norrira.lite.room.ui.view.IdentityImageView
import com.norrira.lite.room.ui.view.VipCarImageView

/**
 * Takes the hosting RoomActivity, the user being shown and that user's mic seat index. A seat
 * outside 0..9 is treated as not seated when the mute label is first drawn, and micPosition is
 * mutable and re-read on each mute tap.
 */
class RoomUserInfoDialog(
    val activity: RoomActivity,
    val mUserInfo: RoomUserModel,
    var micPosition: Int
) : BaseDialog(activity) {
    /**
     * Third and fourth action rows; both start gone and are revealed by updateIdentityButtons
     * according to the viewer's and the target's room positions.
     */
    lateinit var mLlThird: LinearLayout
    lateinit var mLlFourth: LinearLayout
    lateinit var mFlMute: FrameLayout
    lateinit var mFlSendGift: FrameLayout
    lateinit var mUiHead: RoundImageView
    lateinit var mUiVipImage: VipImageView
    lateinit var mUiName: TextView
    lateinit var mUiNickName: TextView
    lateinit var mUiSex: SexImageView
    lateinit var mUiIdentityMark: IdentityImageView
    lateinit var mUiIdentity: TextView
    lateinit var mUiId: TextView
    lateinit var mUiLevel: TextView
    lateinit var mUiSetIdentity: ImageView
    lateinit var mUiCar: VipCarImageView
    lateinit var mUiFriendMark: ImageView
    lateinit var mUiAddFriend: TextView
    lateinit var mUiMuteMak: ImageView
    lateinit var mUiUpAndDownWheat: ImageView
    lateinit var mUiBanSpeaking: ImageView
    lateinit var mUiAddToBlack: ImageView
    lateinit var mUiMute: TextView
    lateinit var mUiView: View
    lateinit var mUiReport: ImageView
    lateinit var mUiOfficial: ImageView
    /**
     * True when the logged-in account's role equals 1; set once in init and read by
     * updateIdentityButtons to choose between hideManageButtons and showing only the third row.
     */
    var hasAdminRole = false
    /**
     * Built on first access from pageIndex at that moment. The same GiftSendDialog instance is
     * reused on later gift taps, so the click handler refreshes it with changePosition before each
     * show.
     */
    val giftDialog by lazy {
        val pagePosition = userListViewModel.pageIndex.value ?: 0 // 设置默认值 0，避免空指针异常
        GiftSendDialog(activity, mUserInfo, pagePosition)
    }

    /**
     * Parts of the ban-from-room view; assigned only when the blacklist button is tapped, so
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBanEnterView: View
    lateinit var mmrTitle: TextView
    lateinit var mmrSelect: ImageView
    lateinit var mllMoveRoom: LinearLayout
    /**
     * Both properties come from RoomStateService.getInstance(); micViewModel supplies liveStates,
     * retryCount, dirty and resultPair, while userListViewModel supplies pageIndex.
     */
    val micViewModel: RoomStateService = RoomStateService.getInstance()
    val userListViewModel: RoomStateService = RoomStateService.getInstance()
    /**
     * isFriend picks between opening chat and sending a friend request; the friend button does
     * nothing until friendCheckModel is non-null.
     */
    var isFriend = false
    var friendCheckModel: FriendCheckModel? = null

    /**
     * Views are looked up before any update method runs, because those methods write to the
     * lateinit fields and would throw if called first.
     */
    init {
        setContentView(RoomRes.RoomLayoutRes.room_dialog_user_info)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setWindowAnimations(RoomRes.AnimRes.room_anim_user_info)
        mLlThird = findViewById(RoomRes.ViewIds.llThird)
        mLlFourth = findViewById(RoomRes.ViewIds.llFourth)
        mFlMute = findViewById(RoomRes.ViewIds.flMute)
        mFlSendGift = findViewById(RoomRes.ViewIds.flSendGift)
        val flAddFriend = findViewById<FrameLayout>(RoomRes.ViewIds.flAddFriend)
        mUiHead = findViewById(RoomRes.ViewIds.uiHead)
        mUiVipImage = findViewById(RoomRes.ViewIds.uiVipImage)
        mUiName = findViewById(RoomRes.ViewIds.uiName)
        mUiNickName = findViewById(RoomRes.ViewIds.uiNickName)
        mUiSex = findViewById(RoomRes.ViewIds.uiSex)
        mUiIdentityMark = findViewById(RoomRes.ViewIds.uiIdentityMark)
        mUiIdentity = findViewById(RoomRes.ViewIds.uiIdentity)
        mUiId = findViewById(RoomRes.ViewIds.uiId)
        mUiLevel = findViewById(RoomRes.ViewIds.uiLevel)
        mUiSetIdentity = findViewById(RoomRes.ViewIds.uiSetIdentity)
        mUiCar = findViewById(RoomRes.ViewIds.uiCar)
        val clUserInfo = findViewById<ConstraintLayout>(RoomRes.ViewIds.clUserInfo)
        mUiFriendMark = findViewById(RoomRes.ViewIds.uiAddFriendMark)
        mUiAddFriend = findViewById(RoomRes.ViewIds.uiAddFriend)
        mUiMuteMak = findViewById(RoomRes.ViewIds.uiMuteMak)
        mUiUpAndDownWheat = findViewById(RoomRes.ViewIds.uiUpAndDownWheat)
        mUiBanSpeaking = findViewById(RoomRes.ViewIds.uiBanSpeaking)
        mUiAddToBlack = findViewById(RoomRes.ViewIds.uiAddToBlack)
        mUiMute = findViewById(RoomRes.ViewIds.uiMute)
        mUiView = findViewById(RoomRes.ViewIds.uiView)
        mUiReport = findViewById(RoomRes.ViewIds.uiReport)
        mUiOfficial = findViewById(RoomRes.ViewIds.uiOfficial)
        mUiReport.setOnClickListener(this)
        mUiHead.setOnClickListener(this)
        mFlSendGift.setOnClickListener(this)
        mUiMuteMak.setOnClickListener(this)
        mUiFriendMark.setOnClickListener(this)
        mUiSetIdentity.setOnClickListener(this)
        mUiUpAndDownWheat.setOnClickListener(this)
        mUiBanSpeaking.setOnClickListener(this)
        mUiAddToBlack.setOnClickListener(this)

        // The mute block, sex icon, car badge, both management rows, the mic button's container
        // and the set-identity button start hidden; updateMuteState and updateIdentityButtons
        // later re-show parts of these.
        ViewUtils.setGone(mFlMute)
        ViewUtils.setGone(mUiSex)
        ViewUtils.setGone(mUiCar)

        ViewUtils.setGone(mLlThird)
        ViewUtils.setGone(mLlFourth)

        ViewUtils.setGone(mUiUpAndDownWheat.parent as View)
        ViewUtils.setGone(mUiSetIdentity)

        // A missing login value leaves hasAdminRole false.
        val userInfoModel: UserInfoModel? =
            AppServices.accountService.getLoginLiveData().value
        if (userInfoModel != null) {
            hasAdminRole = userInfoModel.role == 1
        }

        // The seat lookup indexes liveStates directly. If that seat has no MicUserInfo yet,
        // updateMuteState is skipped and the mute block stays gone. Example: micPosition 4 with
        // micMuted true and hasMic 1 shows the block with the un-mute label.
        if (micPosition in 0..9) {
            val userInfo: MicUserInfo? = micViewModel.liveStates[micPosition].value
            if (userInfo != null) {
                updateMuteState(mUserInfo.hasMic == 1, userInfo.micMuted)

            }
        } else {
            //刷新静麦状态
            updateMuteState(mUserInfo.hasMic == 1, false)
        }
        //刷新头像和vip图标
        mUiVipImage.setVipIcon(mUserInfo.vip, mUserInfo.vipLevel)
        ImageLoader.load(
            ImageUrlBuilder.buildUrl(
                0, 0, mUserInfo.headPhoto
            ),
            mUiHead,
            RoomRes.DrawableIds.room_ic_room_mic_default_header,
        )

        // The name is bound through the user service keyed by the uid as text, with a
        // NicknameVisibilityAction built from this card and the model as callback.
        AppServices.userService
            .bindUserText(mUiName, mUserInfo.uid.toString(), mUserInfo.name,
                callback = NicknameVisibilityAction(this, mUserInfo))
        // 设置性别
        mUiSex.setSex(mUserInfo.sex)

        // The ID label is the pretty id after "ID:", and the level reads "LV.12" for level 12.
        mUiId.text = "ID:" + mUserInfo.prettyId
        mUiLevel.text ="LV.${mUserInfo.level}"
        mUiCar.applyVipStyle(
            mUserInfo.vipLevel, mUserInfo.vip,
            false
        )

        //设置靓号标识
        if (mUserInfo.isPrettyId == 1) {
            // For a pretty id, an end drawable is attached to the ID text with 2dp of padding
            // converted to pixels.
            val drawable =
                ResourceUtils.getDrawable2(RoomRes.DrawableIds.room_ic_room_user_info_id)
            TextViewUtils.setDrawableEndCompat(mUiId, drawable)
            mUiId.compoundDrawablePadding = DensityUtils.dpToPx(2f)
        }

        // A null dirty value leaves the friend icon and label as the layout defines them; true
        // shows the message icon and text, false the add-friend ones.
        val followLife: Boolean? = micViewModel.dirty.value
        if (followLife != null) {
            if (followLife) {
                //设置私信图标
                mUiFriendMark.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_message)
                mUiAddFriend.setText(ResourceUtils.getString2(RoomRes.StringResources.room_message))
            } else {
                //设置加好友
                mUiFriendMark.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_add)
                mUiAddFriend.setText(ResourceUtils.getString2(RoomRes.StringResources.room_add_friend))
            }
        }

        //设置官方字样
        if (mUserInfo.role == 2) {
            // ToastViewUtils and ViewUtils are the same class app.ui3.ViewUtils imported under two
            // names. Role 2 shows the official badge; any other role hides it.
            ToastViewUtils.setVisible(mUiOfficial)
        } else {
            ViewUtils.setGone(mUiOfficial)
        }

        //设置角色和职位
        updateIdentity(mUserInfo.position, mUserInfo.uid)
        // updateIdentityButtons runs after hasAdminRole is set above, since its admin, member and
        // guest branches read it.
        updateIdentityButtons(mUserInfo)
        updateUpDownWheatIcon(mUserInfo.hasMic == 1)


        // Friend status is requested for the shown uid against the logged-in user id and observed
        // with the activity as owner, so this subscription follows the activity's lifetime rather
        // than the dialog's. The !! throws if the model has no uid.
        FriendCheckRequester.requestFriendCheck(
            SpanTextUtils.toLongOrDefault(mUserInfo.uid!!),
            AppServices.accountService.getUserId()
        ).observe(activity, RoomSettingLiveDataObserver(this, 2))

        // These observers are tied to this dialog's lifecycle, so dismiss() removes them.
        RoomEventBus.roomEvent("8").observe(dialog, ChangeDispatcher(this, 4))
        RoomEventBus.roomEvent("9").observe(dialog, DispatchObserver(this, 3))
        RoomEventBus.roomEvent("1").observe(dialog, ChangeHandler(this, 4))
        RoomEventBus.roomEvent("14").observe(dialog, LiveDataObserver(4, this))
        RoomEventBus.roomEvent("15").observe(dialog, ObserverDispatcher(this, 4))
        RoomEventBus.roomEvent("16").observe(dialog, ActivityStateObserver(2, this))
        RoomEventBus.roomEvent("17").observe(dialog, SwitchObserver(this, 3))
        RoomEventBus.roomEvent("27").observe(dialog, RoomEventObserver(this, 2))
        RoomEventBus.roomEvent("28").observe(dialog, SwitchObserver5(2, this))
        RoomEventBus.roomEvent("7").observe(dialog, UiStateObserver(5, this))
        RoomEventBus.roomEvent("32").observe(dialog, ViewStateObserver(2, this))

    }

    /**
     * Dispatches on the tapped view's id through a chain of else-if branches, so at most one
     * action runs per tap. positionText is filled only by the set-identity branch, where it
     * becomes the confirm button label.
     */
    override fun onViewClick(view: View) {
        var positionText = ""
        //头像
        if (view.id == RoomRes.ViewIds.uiHead) {

            // Opens the profile screen for this uid, or an empty string when it is null, with
            // addFriend false, then closes the card.
            RouteNavigator.getInstance().build("/users/user_info_act")
                .withString("userId", mUserInfo.uid ?: "")
                .withBoolean("addFriend", false)
                .navigation(activity)
            dismiss()
        }
        //禁/开麦
        else if (view.id == RoomRes.ViewIds.uiMuteMak) {
            // The toggle needs micPosition within liveStates; outside that range nothing happens
            // and the card stays open.
            Logger.tag("mic").log("micPosition=$micPosition")
            if (micPosition > -1 && micPosition < micViewModel.liveStates.size) {
                val vMicViewModel: MutableLiveData<MicUserInfo> =
                    micViewModel.liveStates[micPosition]
                val userInfo: MicUserInfo? = vMicViewModel.value
                if (userInfo != null) {
                    // The MicUserInfo is flipped in place and reposted with postValue, which
                    // delivers later, while resultPair is set immediately with value, so its
                    // observers are notified first. Example: an unmuted seat for uid "1005" gives
                    // resultPair (1005, true). A null uid returns before dismiss, leaving the card
                    // open after the seat state has already flipped.
                    userInfo.micMuted = !userInfo.micMuted
                    vMicViewModel.postValue(userInfo)
                    val uidText = mUserInfo.uid ?: return
                    val uid: Int =
                        SpanTextUtils.toIntOrDefault (uidText)
                    // 通知麦位静音状态变化
                    micViewModel.resultPair.value =
                        Pair(uid, userInfo.micMuted)
                }
                dismiss()
            }
        }
        //好友标记
        else if (view.id == RoomRes.ViewIds.uiAddFriendMark) {
            if (friendCheckModel != null) {
                if (isFriend) {
                    //跳转聊天详情
                    val userInfo = ChatModel.UserInfo()
                    // Inside this branch isFriend is true, so isfriend is always set to 1; uid!!
                    // throws when the model has no uid.
                    userInfo.uid = SpanTextUtils.toLongOrDefault(mUserInfo.uid!!)
                    userInfo.headphoto = mUserInfo.headPhoto
                    userInfo.isfriend = if (isFriend) 1 else 0
                    userInfo.nickname = mUserInfo.name
                    userInfo.sex = mUserInfo.sex.toString()
                    userInfo.role = mUserInfo.role
                    RouteNavigator.getInstance().build("/chat/chat_act")
                        .withParcelable("chat_user_key", userInfo)
                        .navigation(activity)
                } else {
                    //请求添加好友
                    AppsFlyerTracker.logEvent2("AFEventFriend")
                    // The sender nickname comes from the logged-in account, or is empty when there
                    // is none; a FriendRequestSender built around this card is passed as the last
                    // argument.
                    val dialogs: FriendRequestDialogs = FriendRequestDialogs.factory
                    val userInfo: UserInfoModel? =
                        AppServices.accountService.getLoginLiveData().value
                    val userName = userInfo?.nickname ?: ""
                    val  requestSender = FriendRequestSender(this)
                    dialogs.addFriend(
                        activity, friendCheckModel!!, userName,
                        null, requestSender

                    )
                }

                // Both friend outcomes close the card; with no friendCheckModel the tap is ignored
                // and the card stays open.
                dismiss()
            }
        }
        //设置身份
        else if (view.id == RoomRes.ViewIds.uiSetIdentity) {
            // Builds the identity picker. The label starts on a black background, then the guest,
            // member and admin cases each set the mark, the label text and the confirm text.
            val userid = mUserInfo.uid!!
            val contentView: View = LayoutInflater.from(activity)
                .inflate(RoomRes.RoomLayoutRes.room_dialog_set_identity, null, false)
            val identityMark: ImageView =
                contentView.findViewById(RoomRes.ViewIds.identityMark)
            val identity: TextView =
                contentView.findViewById(RoomRes.ViewIds.identity)
            val identityInviteText: TextView =
                contentView.findViewById(RoomRes.ViewIds.identityInvite)
            identity.setBackgroundColor(
                ResourceUtils.getColor2(RoomRes.ColorRes.color_black_5f)
            )
            val invited = RoomIdentity.ROOM_GUEST
            val member = RoomIdentity.ROOM_MEMBER
            val admin = RoomIdentity.ROOM_ADMIN
            // type stays true unless the target is a guest and decides whether a remove-member
            // button is added. For any other position, such as host, positionText stays empty and
            // the mark keeps its layout image.
            var type = true
            when (mUserInfo.position) {
                invited -> {
                    positionText = ResourceUtils.getString2(RoomRes.StringResources.room_invite)
                    identityMark.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_guest)
                    identity.text =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_guest)
                    // Guests get the invite hint and no remove button.
                    ToastViewUtils.setVisible(identityInviteText)
                    type = false
                }

                member -> {
                    positionText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_set_as_admin)
                    identityMark.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_member)
                    identity.text =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_member)
                }

                admin -> {
                    positionText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_set_as_member)
                    identityMark.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_admin)
                    identity.text =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_admin)
                    identity.setBackgroundColor(
                        ResourceUtils.getColor2(RoomRes.ColorRes.color_yellow_fc3)
                    )
                }
            }

            // The confirm button carries MemberOperationAction for this user with closeOnClick
            // false, and setCustomView is called before applyLayoutStyle.
            val dialog = TextDialog(activity)
            ViewUtils.setVisible(dialog.closeButton)
            dialog.setTitle(ResourceUtils.getString2(RoomRes.StringResources.room_set_user_role))
            dialog.setConfirmButton(
                positionText,
                false,
                callback = MemberOperationAction(mUserInfo, userid)
            )
            dialog.setCustomView(contentView)
            dialog.applyLayoutStyle()
            if (type) {
                // Remove-member is added for every position except guest.
                dialog.setRefuseButton(
                    ResourceUtils.getString2(RoomRes.StringResources.room_remove_member),
                    false, RoomUserActionLambda(mUserInfo, userid)
                )
            }

            dialog.show()
        }
        //设置上下麦
        else if (view.id == RoomRes.ViewIds.uiUpAndDownWheat) {
            // z records whether the user is on a mic at tap time. It selects the remove-from-mic
            // or invite-to-mic text and is passed to MicOrderAction together with this card and
            // the confirm dialog.
            var z: Boolean = mUserInfo.hasMic == 1

            val dialog = TextDialog(activity)
            dialog.setContentText(
                if (z) ResourceUtils.getString2(RoomRes.StringResources.room_remove_user_from_mic) else ResourceUtils.getString2(
                    RoomRes.StringResources.room_invite_user_from_mic
                )
            )
            // Both buttons pass closeOnClick false.
            dialog.setConfirmButton(closeOnClick = false, callback = MicOrderAction(z, this, dialog))
            dialog.setRefuseButton(closeOnClick = false)
            dialog.show()
        }
        //禁言
        else if (view.id == RoomRes.ViewIds.uiBanSpeaking) {
            // 创建对话框并配置文本等
            val shutUp = RoomRes.StringResources.room_ban_user
            val unShutUp = RoomRes.StringResources.room_un_ban_user
            // silenced 0 offers ban; any other value, e.g. 1, offers un-ban.
            val shutUpOrUnShutUp = if (mUserInfo.silenced == 0) shutUp else unShutUp

            val dialog = TextDialog(activity).apply {
                setContentText(ResourceUtils.getString2(shutUpOrUnShutUp)) // 对话框内容
                // this@RoomUserInfoDialog is needed because a plain this inside apply refers to
                // the TextDialog.
                setConfirmButton(closeOnClick = false, callback = SilenceToggleAction(this@RoomUserInfoDialog))
                setRefuseButton(closeOnClick = false)
            }

            dialog.show()
        }
        //加入黑名单
        else if (view.id == RoomRes.ViewIds.uiAddToBlack) {
            val banView: View = LayoutInflater.from(activity)
                .inflate(RoomRes.RoomLayoutRes.room_dialog_ban_enter_room, null, false)
            // Each tap inflates a fresh ban view and overwrites these fields, so they always refer
            // to the latest view.
            mBanEnterView = banView
            mmrTitle = banView.findViewById(RoomRes.ViewIds.mrTitle)
            mllMoveRoom = banView.findViewById(RoomRes.ViewIds.llMoveRoom)
            val mrContent: TextView = banView.findViewById(RoomRes.ViewIds.mrContent)
            mmrSelect = banView.findViewById(RoomRes.ViewIds.mrSelect)
            val string: String =
                ResourceUtils.getString2(RoomRes.StringResources.room_remove_room_title)
            val currentUser = RoomRes.StringResources.room_identity_guest
            var currentUserText: String =
                ResourceUtils.getString2(currentUser)
            var color: Int =
                ResourceUtils.getColor2(RoomRes.ColorRes.color_grey_99)

            // The move-room row starts hidden here; mmrSelect later gets a ClickActionDispatcher
            // built from this card.
            ViewUtils.setGone(mllMoveRoom)
            val account = micViewModel.retryCount.value ?: RoomIdentity.ROOM_ADMIN
            val identity = RoomIdentity

            // Label and background follow the target's position: guest and member grey, admin
            // yellow, host red. An unmatched position keeps the guest label in grey.
            when (mUserInfo.position) {
                identity.ROOM_GUEST -> {
                    currentUserText =
                        ResourceUtils.getString2(currentUser)
                }

                identity.ROOM_MEMBER -> {
                    currentUserText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_member)
                }

                identity.ROOM_ADMIN -> {
                    currentUserText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_admin)
                    color =
                        ResourceUtils.getColor2(RoomRes.ColorRes.color_yellow_fc3)
                }

                identity.ROOM_HOST -> {
                    currentUserText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_owner)
                    color =
                        ResourceUtils.getColor2(RoomRes.ColorRes.color_red_f67)
                }

            }

            // replaceFirstMatch puts the label into the title string, and indexOf then locates the
            // label so it can be styled. Example: a 6-character label found at index 8 gets white
            // text on its colour over 8..14. If indexOf returns -1, setSpan throws
            // IndexOutOfBoundsException, which the catch absorbs, leaving the plain text that was
            // already appended.
            val contentText: String =
                SpanTextUtils.replaceFirstMatch(string, currentUserText)
            val textColor: Int =
                ResourceUtils.getColor2(RoomRes.ColorRes.color_white)
            val i = contentText.indexOf(currentUserText)
            val ii = i + currentUserText.length

            val builder = SpannableStringBuilder()
            val colorSpan = ForegroundColorSpan(textColor)
            val bgColorSpan = BackgroundColorSpan(color)
            try {
                builder.append(contentText)
                builder.setSpan(
                    colorSpan,
                    i,
                    ii,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                builder.setSpan(
                    bgColorSpan,
                    i,
                    ii,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }

            mmrTitle.text = builder

            mmrSelect.setOnClickListener(ClickActionDispatcher(3, this))

            //封禁弹窗挂载封禁视图
            val dialog = TextDialog(activity).apply {
                // Confirm runs MoveRoomSelectAction on this card, and the ban view inflated above
                // becomes the dialog body.
                setConfirmButton(closeOnClick = false, callback = MoveRoomSelectAction(this@RoomUserInfoDialog))
                setCustomView(mBanEnterView)
                setRefuseButton(closeOnClick = false)
                applyLayoutStyle()
            }

            dialog.show()
        }
        //举报
        else if (view.id == RoomRes.ViewIds.uiReport) {
            // Report opens only for a non-null uid, with report type 3 and the uid as the id; the
            // card itself stays open.
            val uid = mUserInfo.uid
            if (uid != null) {
                RouteNavigator.getInstance().build("/users/report_act")
                    .withInt("REPORT_TYPE", 3)
                    .withString("REPORT_ID", uid)
                    .navigation(context)
            }
        }
        //送礼
        else if (view.id == RoomRes.ViewIds.flSendGift) {
            // The card closes before the gift dialog opens, and pageIndex falls back to 0 when
            // unset.
            dismiss()
            // 获取当前 pageIndex
            val pageIndex = userListViewModel.pageIndex.value ?: 0
            // 设置 GiftSendDialog 的 position
            giftDialog.changePosition(pageIndex)
            giftDialog.show()
        }
    }

    /**
     * The mute block is visible only while the user holds a mic. Its label offers un-mute when
     * muted and mute otherwise; for example (true, false) shows the block with the mute text.
     */
    fun updateMuteState(hasMic: Boolean, muted: Boolean) {
        if (hasMic) {
            ToastViewUtils.setVisible(mFlMute)
        } else {
            ViewUtils.setGone(mFlMute)
        }
        mUiMute.text = ResourceUtils.getString2(
            if (muted) RoomRes.StringResources.room_un_mute_mic else RoomRes.StringResources.room_mute_mic
        )
    }

    /**
     * Chooses the management controls from the viewer's position, read from retryCount, and the
     * target's position. A null retryCount skips the when and keeps the hidden state from init. A
     * host sees everything for any non-host target. An admin sees both rows without set-identity
     * for members and guests; otherwise hasAdminRole picks hideManageButtons or the third row
     * alone.
     */
    fun updateIdentityButtons(model: RoomUserModel) {
        val myPosition = micViewModel.retryCount.value

        if (myPosition != null) {
            when {
                // 自己是房主的情况
                myPosition == RoomIdentity.ROOM_HOST -> {
                    if (model.position != RoomIdentity.ROOM_HOST) {
                        ToastViewUtils.setVisible(mLlFourth)
                        ToastViewUtils.setVisible(mLlThird)
                        ToastViewUtils.setVisible(mUiSetIdentity)
                        ToastViewUtils.setVisible(mUiUpAndDownWheat.parent as View)
                    }
                }

                // 自己是管理员的情况
                myPosition == RoomIdentity.ROOM_ADMIN -> {
                    if (model.position == RoomIdentity.ROOM_ADMIN || model.position == RoomIdentity.ROOM_HOST) {
                        // 对方是管理员或房主
                        if (hasAdminRole) {
                            hideManageButtons()
                        } else {
                            ToastViewUtils.setVisible(mLlThird)
                            ViewUtils.setGone(mLlFourth)
                        }
                    } else {
                        // 对方是普通成员或嘉宾
                        ToastViewUtils.setVisible(mLlThird)
                        ToastViewUtils.setVisible(mLlFourth)
                        ToastViewUtils.setVisible(mUiUpAndDownWheat.parent as View)
                        ViewUtils.setGone(mUiSetIdentity)
                    }
                }

                // 自己是普通用户或嘉宾的情况
                myPosition == RoomIdentity.ROOM_MEMBER || myPosition == RoomIdentity.ROOM_GUEST -> {
                    if (hasAdminRole) {
                        hideManageButtons()
                    } else {
                        ToastViewUtils.setVisible(mLlThird)
                        ViewUtils.setGone(mLlFourth)
                    }
                }
            }
        }

        // 如果点击的是自己的头像，隐藏相关按钮
        val userInfo: UserInfoModel? =
            AppServices.accountService.getLoginLiveData().value
        // This check runs last, so it overrides any branch above: on your own card both rows,
        // mUiView and the report button are hidden.
        if (model.uid == userInfo?.id) {
            ViewUtils.setGone(mLlThird)
            ViewUtils.setGone(mLlFourth)
            ViewUtils.setGone(mUiView)
            ViewUtils.setGone(mUiReport)
        }
    }

    /**
     * Shows both rows while hiding the mic toggle's container and the set-identity button.
     */
    fun hideManageButtons() {
        ToastViewUtils.setVisible(mLlThird)
        ToastViewUtils.setVisible(mLlFourth)

        //上下麦
        ViewUtils.setGone(mUiUpAndDownWheat.parent as View)
        //设置身份
        ViewUtils.setGone(mUiSetIdentity)
    }

    /**
     * Ignores calls whose uid differs from this card's user. Otherwise it sets the identity mark,
     * label and background colour. Admin, member and guest also swap the set-identity button
     * image, while host keeps the current one. An unmatched position falls back to the guest label
     * in grey.
     */
    fun updateIdentity(position: Int, uid: String?) {
        if (uid == mUserInfo.uid) {
            mUiIdentityMark.setIdentity(position)
            //绑定身份
            var positionText = ResourceUtils.getString2(RoomRes.StringResources.room_identity_guest)
            var color = ResourceUtils.getColor2(RoomRes.ColorRes.color_grey_99)
            when (position) {
                RoomIdentity.ROOM_HOST -> {
                    positionText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_owner)
                    color = ResourceUtils.getColor2(RoomRes.ColorRes.color_red_f67)
                }

                RoomIdentity.ROOM_ADMIN -> {
                    positionText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_admin)
                    color = ResourceUtils.getColor2(RoomRes.ColorRes.color_yellow_fc3)
                    mUiSetIdentity.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_admin)
                }

                RoomIdentity.ROOM_MEMBER -> {
                    positionText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_member)
                    mUiSetIdentity.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_member)
                }

                RoomIdentity.ROOM_GUEST -> {
                    positionText =
                        ResourceUtils.getString2(RoomRes.StringResources.room_identity_guest)
                    mUiSetIdentity.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_guest)
                }
            }
            mUiIdentity.text = positionText
            mUiIdentity.setBackgroundColor(color)
        }
    }

    /**
     * The icon shows the available action: the down-mic icon when the user is on a mic, the up-mic
     * icon otherwise.
     */
    fun updateUpDownWheatIcon(hasMic: Boolean) {
        if (hasMic) {
            // 在麦上，显示下麦
            mUiUpAndDownWheat.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_down_mic)
        } else {
            // 不在麦上，显示上麦
            mUiUpAndDownWheat.setImageResource(RoomRes.DrawableIds.room_ic_room_user_info_up_mic)
        }
    }
}
