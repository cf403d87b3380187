package app.observer

import com.norrira.lite.R as AccountR
import android.graphics.drawable.Drawable
import androidx.lifecycle.Observer
import com.norrira.lite.R as ChatR
import com.norrira.lite.account.model.CheckBoundModel
import com.norrira.lite.account.view.act.AccountActivity
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.model.UserInRoomModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.model.TaskToRoomModel
import com.norrira.lite.users.view.act.TaskListActivity
import kotlin.Pair as ValuePair
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import app.moderation.ServerErrorHandler
import app.chat.conversation.FriendSearchFragment
import app.chat.conversation.refreshCoroutine
import app.holder2.ImageLoader
import app.users.fragment.MeFragment
import app.base2.ApiResult
import app.room.ui3.MicUserCheckRunnable
import app.room.ui3.RoomMicView
import app.room.dialog.RoomUserInfoDialog as RoomUserHolder
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.account.AppServices
import app.common.toast.ToastUtils
import com.norrira.lite.R
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.TextViewUtils
import app.ui3.ViewUtils

/**
 * Observer shared by several screens; [kind] selects which handler is applied to [target].
 */
class ObserverDispatcher(
    val target: Any?,
    val kind: Int,
) : Observer<Any?> {

    /**
     * Casts target to the screen type that the kind expects and value to that kind's payload. A
     * target of another type throws ClassCastException, while the generic ApiResult casts are
     * unchecked, so a wrong payload type shows up only when its data is read. Kinds 0 to 7 each
     * name one screen, and every other kind falls through to MeFragment.
     */
    override fun onChanged(value: Any?) {
        val t = target
        when (kind) {
            0 -> {
                val a = t as AccountActivity
                val result = value as ApiResult<CheckBoundModel>
                if (result.isSuccess()) {
                    // A successful result with no inner data leaves the screen unchanged; only a
                    // failed result reaches the error handler.
                    var boundData = result.data?.data
                    if (boundData != null) {
                        a.boundData = boundData
                        // isVerified and phoneNumber both come from isPh, and isVerified picks the
                        // active or plain phone icon set below.
                        a.isVerified = boundData.isBounded(boundData.isPh)
                        a.phoneNumber = boundData.isPh
                        val iconRes = if (a.isVerified) {
                            AccountR.mipmap.account_icon_phone_active
                        } else AccountR.mipmap.account_icon_phone
                        var drawable = ResourceUtils.getDrawable(iconRes)
                        TextViewUtils.setDrawableEndCompat(a.binding.tvPhone, drawable)
                        // The phone row and its divider are hidden only when the phone is not
                        // bound and isRealNameVerified returns false; otherwise the row stays and
                        // may show the number.
                        val phoneBindEnabled = AppServices.accountService.isRealNameVerified()
                        if (!a.isVerified && !phoneBindEnabled) {
                            ViewUtils.setGone(a.binding.dividerPhone)
                            ViewUtils.setGone(a.binding.tvPhone)
                        } else if (boundData.isPh != "0") {
                            a.binding.tvPhoneNumber.setText("+${boundData.isPh}")
                        }
                        // hasBoundPhone is set from isFb here; it chooses the Facebook icon and
                        // whether the binding list is searched for a name.
                        a.hasBoundPhone = boundData.isBounded(boundData.isFb)
                        val fbDrawableRes = if (a.hasBoundPhone) {
                            AccountR.mipmap.account_icon_facebook_active
                        } else AccountR.mipmap.account_icon_facebook
                        var drawable0 = ResourceUtils.getDrawable(fbDrawableRes)
                        val bindingList = boundData.bindingInfo
                        // Only entries whose sources equals 4 and whose account is non-empty write
                        // tvFbName. With several matches the last one wins, and with none the view
                        // keeps its previous text and visibility.
                        if (a.hasBoundPhone && bindingList != null && bindingList.isNotEmpty()) {
                            for (item in bindingList) {
                                if (item.sources == 4) {
                                    if (!item.account.isNullOrEmpty()) {
                                        ViewUtils.setVisible(a.binding.tvFbName)
                                        a.binding.tvFbName.setText(item.account)
                                    }
                                }
                            }
                        } else {
                            // Clearing the text before hiding the view means an earlier name does
                            // not stay in it.
                            a.binding.tvFbName.setText("")
                            ViewUtils.setGone(a.binding.tvFbName)
                        }
                        // The Facebook icon is applied in both branches, after the name handling.
                        TextViewUtils.setDrawableEndCompat(a.binding.tvFacebook, drawable0)
                    }
                } else {
                    ServerErrorHandler.handleError(a, result.apiError)
                }
            }
            1 -> {
                val a = t as ChatActivity
                // Kind 1 expects a Pair of uid and remark strings. Any other payload is ignored,
                // and a pair for a different user changes nothing.
                if (value is ValuePair<*, *>) {
                    val uid = value.first as String
                    val remark = value.second as String
                    if (uid == a.userInfo.uid.toString()) {
                        // An empty remark restores the nickname as the title; otherwise the remark
                        // replaces it. The gift panel's target text is updated only when
                        // giftPanelInflated is true.
                        if (remark.isEmpty()) {
                            a.pageHeader?.title = a.userInfo.nickname
                            if (a.giftPanelInflated) {
                                a.giftPanel.binding.targetText.setText(a.userInfo.nickname ?: "")
                            }
                        } else {
                            a.pageHeader?.title = remark
                            if (a.giftPanelInflated) {
                                a.giftPanel.binding.targetText.setText(remark)
                            }
                        }
                        // remark is stored even when it is empty, so a cleared remark is kept on
                        // userInfo.
                        a.userInfo.remark = remark
                    }
                }
            }
            2 -> {
                val f = t as FriendSearchFragment
                val result = value as ApiResult<UserInRoomModel>
                if (result.isSuccess()) {
                    var data = result.data
                    if (data != null) {
                        // When the friend is in a room, the room server address is split into ip
                        // and port and the room screen is opened. Otherwise a toast is shown and
                        // refreshCoroutine runs on a new MainScope.
                        if (data.isinbar) {
                            val dataItem = data.data
                            if (dataItem != null) {
                                val model = RoomLoginModel(dataItem.barid)
                                val arr = RoomInfoModel.ipAndPort(dataItem.roomserverip)
                                // When ipAndPort returns null, ip and port are not assigned here
                                // and navigation still proceeds.
                                if (arr != null) {
                                    model.ip = arr.first
                                    // The port text is parsed with toInt, which throws
                                    // NumberFormatException if it is not a decimal integer.
                                    model.port = arr.second.toInt()
                                }
                                model.name = dataItem.barname
                                model.image = ""
                                // The room page is started with the host context, and
                                // loadRoomsByCategory is called afterward with the room id as a
                                // string.
                                RouteNavigator.getInstance().build("/room/room_act")
                                    .withParcelable("room", model)
                                    .navigation(f.requireHostContext())
                                AppServices.mainService.loadRoomsByCategory(
                                    model.id.toString(),
                                    MainService.RoomCategory.MESSAGE_FRIENDS_IN_ROOM,
                                )
                            }
                        } else {
                            ToastUtils.show(ResourceUtils.getString(ChatR.string.chat_no_in_room))
                            MainScope().launch { refreshCoroutine(f) }
                        }
                    }
                } else {
                    // If the fragment is no longer attached, context is null and the error is not
                    // reported.
                    f.context?.let { ServerErrorHandler.handleError(it, result.apiError) }
                }
            }
            3 -> {
                val a = t as RoomSettingActivity
                val state = value as Int
                // Only the item stored under key 7 changes. If that key is missing, the state is
                // dropped and luckyRangeType stays as it was.
                var sub = a.itemsById[7]
                if (sub != null) {
                    // Maps the state to the range text: 2 gives "0~99", 3 gives "0~999", and 1 or
                    // any other value gives "0~9".
                    var number = when (state) {
                        1 -> "0~9"
                        2 -> "0~99"
                        3 -> "0~999"
                        else -> "0~9"
                    }
                    // copy makes a new item, which is written to both the adapter slot and
                    // itemsById so the two stay the same.
                    val newItem = sub.copy(content2 = number)
                    a.baseAdapter.setData(7, newItem)
                    a.itemsById[7] = newItem
                    a.luckyRangeType = state
                }
            }
            4 -> {
                val h = t as RoomUserHolder
                val item = h.mUserInfo
                // Acts only when the dialog's user is the logged-in user. A true payload gives
                // ROOM_ADMIN and false gives ROOM_MEMBER; a null payload throws on the Boolean
                // cast.
                if (item.uid == (AppServices.accountService.getLoginLiveData().value as UserInfoModel?)?.id) {
                    item.position = (if (value as Boolean) RoomIdentity.ROOM_ADMIN else RoomIdentity.ROOM_MEMBER)
                    h.updateIdentity(position = item.position, uid = item.uid)
                }
            }
            5 -> {
                val c = t as RoomFrameUiController
                val value2 = value as GiftRoomModel
                // Gifts that arrive while the controller is not resumed are skipped, as are those
                // for which isOneClickSending returns true.
                if (c.resumed) {
                    if (!GiftRoomModel.isOneClickSending(value2)) {
                        c.playGift(value2)
                    }
                }
            }
            6 -> {
                val m = t as RoomMicView
                // Posting to waveView runs MicUserCheckRunnable later on the UI thread instead of
                // inside this callback; a null payload throws NullPointerException here.
                m.waveView.post(MicUserCheckRunnable(m, value!!))
            }
            7 -> {
                val a = t as TaskListActivity
                val result = value as ApiResult<TaskToRoomModel>
                if (result.isSuccess()) {
                    val taskModel = result.data
                    if (taskModel != null) {
                        val resultData = taskModel.data
                        // An empty barId counts as no room. Unlike kind 2, the room screen is
                        // opened only when ipAndPort gives a result.
                        if (resultData != null && resultData.barId.length > 0) {
                            val arr = RoomInfoModel.ipAndPort(resultData.roomServerIP)
                            if (arr != null) {
                                // barId text is turned into a Long by toLongOrDefault, and barIdx
                                // is passed on in addition to the fields kind 2 sets.
                                val model = RoomLoginModel(SpanTextUtils.toLongOrDefault(resultData.barId))
                                model.ip = arr.first
                                model.port = arr.second.toInt()
                                model.name = resultData.barName
                                model.baridx = resultData.barIdx
                                RouteNavigator.getInstance().build("/room/room_act")
                                    .withParcelable("room", model)
                                    .navigation(a)
                            }
                        }
                    }
                } else {
                    ServerErrorHandler.handleError(a, result.apiError)
                }
            }
            else -> {
                // MeFragment.currentUser is read at call time instead of value, so the payload is
                // ignored; a null user leaves the screen unchanged.
                val f = t as MeFragment
                val me = MeFragment.currentUser
                if (me != null) {
                    ImageLoader.load(me.headUrl, f.mBinding.ivAvatar)
                    f.mBinding.vClick.setOnClickListener(f)
                    f.mBinding.tvName.text = me.nickname
                    f.mBinding.tvAge.text = me.age.toString()
                    // A userLevel of 12 shows "LV.12", and prettyId is shown after "ID:".
                    f.mBinding.tvLv.text = "LV.${me.userLevel}"
                    f.mBinding.tvId.text = "ID:${me.prettyId}"
                    // The null drawable in the other branch clears any end icon left from an
                    // earlier pretty id.
                    if (me.isPrettyId) {
                        val indicator = ResourceUtils.getDrawable(R.drawable.main_icon_pretty_id)
                        TextViewUtils.setDrawableEndCompat(f.mBinding.tvId, indicator)
                    } else TextViewUtils.setDrawableEndCompat(f.mBinding.tvId, null)
                    f.updateAristocracyIcon(me)
                    // sex "1" selects the male drawable and "0" the female one; 0 marks that no
                    // resource is chosen.
                    val sexIcon = when ((me.sex == "1")) {
                        true -> R.drawable.users_gender_male
                        false -> if (me.sex == "0") R.drawable.users_gender_female else 0
                    }
                    // No gender icon when the sex is neither "1" nor "0"
                    val ageIcon: Drawable? = if (sexIcon != 0) ResourceUtils.getDrawable(sexIcon) else null
                    TextViewUtils.setDrawableEndCompat(f.mBinding.tvAge, ageIcon)
                    val visitorTitle = f.getString(R.string.Visitor)
                    val layoutVisitor = f.mBinding.layoutVisitor
                    layoutVisitor.binding.tvFirst.text = visitorTitle
                    // Each stat layout gets its title and number here, and then updateFollowNum
                    // and updateVisitorNum run with the same user.
                    layoutVisitor.setFormattedNumber(me.visitorNum)
                    val followTitle = f.getString(R.string.room_type_follow)
                    val layoutFollowing = f.mBinding.layoutFollowing
                    layoutFollowing.binding.tvFirst.text = followTitle
                    layoutFollowing.setFormattedNumber(me.followedNum)
                    val fansTitle = f.getString(R.string.follower)
                    val layoutFans = f.mBinding.layoutFans
                    layoutFans.binding.tvFirst.text = fansTitle
                    layoutFans.setFormattedNumber(me.fansNum)
                    f.updateFollowNum(me)
                    f.updateVisitorNum(me)
                    // The three stat layouts and vClick all use the fragment as their click
                    // listener.
                    f.mBinding.layoutVisitor.setOnClickListener(f)
                    f.mBinding.layoutFollowing.setOnClickListener(f)
                    f.mBinding.layoutFans.setOnClickListener(f)
                    f.mBinding.itemList.bindUserInfo(me)
                }
            }
        }
    }
}
