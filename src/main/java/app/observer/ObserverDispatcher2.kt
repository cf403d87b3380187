/*
 * Routes one `LiveData` emission to one of nine UI handlers, picked by the `kind` given at
 * construction, and casts both `target` and the emitted value to the types that handler needs.
 * Some handlers ignore the value and react only to the emission itself: finishing the password
 * screen, showing the "cannot ban" text dialog, or dismissing the top controller's dialog. Others
 * push emitted data into adapters, or replace a user-info dialog. The terms-service handler lazily
 * inflates a stub layout on first use, and each call then adds clickable and coloured spans to its
 * tip text before showing the layout.
 */
package app.observer

import app.common.dialog.helper.DialogHelper
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.log.Logger
import app.main.handlers.ClickActionListener
import app.main.handlers.TermsClickListener
import app.main.handlers.TermsTouchListener
import app.rank.ui.MainRoomFragment
import app.res3.ColorIds
import app.res3.StringIds
import app.res3.ViewIds
import app.res4.RoomRes
import app.room.dialog.OnlineListDialog
import app.room.dialog.RoomUserInfoDialog
import app.room.setting.MusicFolder
import app.ui.gift.WebTermsClickListener
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.setGone
import app.ui3.TextViewUtils
import app.ui3.setVisible
import com.norrira.lite.account.view.act.PasswordActivity
import com.norrira.lite.app_base.model.ApiServiceUpdateModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.ui.MusicAddActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.view.act.StoreActivity

class ObserverDispatcher2(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Observer<Any?> {

    /**
     * Kinds 0–7 map to fixed handlers and any other `kind` goes to the store handler; a target or
     * value of the wrong type throws `ClassCastException` here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> handlePasswordResetObserver(target as PasswordActivity)
            1 -> handleTermsServiceObserved(target as MainActivity, value as ApiResult<YlApiBean<ApiServiceUpdateModel>>)
            2 -> handleCheckVisibilityChanged(target as MainRoomFragment, value)
            3 -> handleMusicSelectionUpdated(target as MusicAddActivity, value as MusicFolder)
            4 -> handleOnlineUsersAdded(target as OnlineListDialog, value as MutableList<RoomUserModel>)
            5 -> handleUserInfoDisplayed(target as RoomCenterUiController, value as Room.UserInfoReply)
            6 -> handleUserCannotBeBannedHandler(target as RoomFrameUiController, value)
            7 -> handleUserInfoDialogChanged(target as RoomTopUiController, value)
            else -> handleCrystalProductsLoaded(target as StoreActivity, value as ApiResult<List<Any?>>)
        }
    }
}

private fun handleOnlineUsersAdded(
    dialog1: OnlineListDialog,
    users: MutableList<RoomUserModel>
) {
    // A null `mAdapter` throws; otherwise the users are appended to the adapter's existing rows.
    val adapter = dialog1.mAdapter ?: throw NullPointerException()
    adapter.appendData(users)
}

private fun handleCrystalProductsLoaded(
    activity1: StoreActivity,
    apiResult: ApiResult<List<Any?>>
) {
    // The list is replaced only on a successful result with non-null data, so a failure leaves the
    // current crystal items in place.
    if (apiResult.isSuccess()) {
        val datas = apiResult.data
        if (datas != null) {
            val rvAdapter = activity1.crystalAdapter ?: throw NullPointerException()
            rvAdapter.setNewData(datas as MutableList<Any>)
        }
    }

}

private fun handlePasswordResetObserver(target: PasswordActivity) {
    target.finish()
}

private fun handleTermsServiceObserved(
    activity: MainActivity,
    termsServiceUpdateResult: ApiResult<YlApiBean<ApiServiceUpdateModel>>
) {
    Logger.tagged("termsService").log("isSuccess:${termsServiceUpdateResult.isSuccess()},and data${termsServiceUpdateResult.data?.data?.isServiceUp}")
    // The tip shows only when the result succeeded and `isServiceUp` is exactly true; a null
    // `data`, a null inner model or a null flag all count as not up.
    if (!termsServiceUpdateResult.isSuccess() || termsServiceUpdateResult.data?.data?.isServiceUp != true) {
        return
    }
    Logger.tagged("termsService").log("showTermsServiceUpdateTips")
    // A null `termsServiceLayout` marks the stub as not yet inflated; a `ViewStub` can only be
    // inflated once, so later emissions reuse the views found here.
    if (activity.termsServiceLayout == null) {
        val inflate = activity.binding.vsTermsService.inflate()
        activity.termsServiceLayout = inflate.findViewById(ViewIds.flTermsService)
        activity.termsServiceTip = inflate.findViewById(ViewIds.tvTermsServiceTip)
        activity.termsServiceAccept = inflate.findViewById(ViewIds.tvTermsServiceAccept)
    }
    val termsService = StringIds.account_terms_service
    val privacyPolicyUrl = StringIds.account_privacy_policy
    // Each span call reads the current text back, so the terms link and then the privacy link
    // accumulate on the same text, each on the phrase matching its string resource.
    activity.termsServiceTip!!.text = SpanTextUtils.setClickSpan(
        activity.termsServiceTip!!.text,
        ResourceUtils.getString2(termsService),
        WebTermsClickListener(
            activity,
            1
        )
    )
    activity.termsServiceTip!!.text = SpanTextUtils.setClickSpan(
        activity.termsServiceTip!!.text,
        ResourceUtils.getString2(privacyPolicyUrl),
        ClickActionListener(activity, 0)
    )
    TextViewUtils.enableLinkClick(activity.termsServiceTip!!)
    // The inner call colours the terms phrase and its result feeds the outer call, which colours
    // the privacy phrase with the same yellow.
    activity.termsServiceTip!!.text = SpanTextUtils.setColorSpan(
        SpanTextUtils.setColorSpan(
            activity.termsServiceTip!!.text,
            ResourceUtils.getString2(termsService),
            ResourceUtils.getColor2(ColorIds.color_yellow_ea1),
            false
        ),
        ResourceUtils.getString2(privacyPolicyUrl),
        ResourceUtils.getColor2(ColorIds.color_yellow_ea1),
        false
    )
    activity.termsServiceAccept!!.setOnClickListener(TermsClickListener(activity))
    activity.termsServiceLayout!!.setOnTouchListener(TermsTouchListener(activity))
    // The layout is made visible only after its spans and its click and touch listeners are in
    // place.
    activity.termsServiceLayout!!.setVisible()
}

private fun handleCheckVisibilityChanged(
    fragment: MainRoomFragment,
    visible: Any?
) {
    // A null value hides the check image and the Int 23 starts the animation; any other value
    // resets it, so 5 or "23" as a String both reset.
    if (visible == null) {
        fragment.mBinding!!.checkImage.setGone()
    } else if (visible == 23) {
        fragment.startCheckAnimation()
    } else {
        fragment.resetAnimation()
    }
}

private fun handleMusicSelectionUpdated(
    activity: MusicAddActivity,
    musicFolder: MusicFolder
) {
    // The adapter's data is set before `updateSelectAllState` runs, so the select-all state is
    // computed from the new music list.
    val adapter1 = activity.baseAdapter ?: throw NullPointerException()
    adapter1.setNewData(musicFolder.musicList)
    activity.updateSelectAllState()
}

private fun handleUserInfoDisplayed(
    controller: RoomCenterUiController,
    userInfoReplay: Room.UserInfoReply
) {
    // Any dialog still held is dismissed before the reference is replaced; otherwise it would stay
    // on screen with nothing left referring to it.
    controller.onlineListDialog?.dismiss()
    val roomUserModel =
        RoomUserModel.conversionPbUserToRoomUser(userInfoReplay.user)
    controller.onlineListDialog = RoomUserInfoDialog(
        controller.activity,
        roomUserModel,
        -1
    )
    controller.onlineListDialog?.show()
    // `luckyNumberActive` is cleared only after the new dialog has been shown.
    controller.luckyNumberActive = false
}

private fun handleUserCannotBeBannedHandler(
    controller: RoomFrameUiController,
    it: Any?
) {
    // The emitted value is ignored, so any emission shows this fixed text dialog.
    val text = ResourceUtils.getString2(RoomRes.You_are_unable_to_ban_kick_out_Duke)
    val dialog = TextDialog(controller.activity)
    DialogHelper.show(dialog, dialog, null, false, 7, text)
}

private fun handleUserInfoDialogChanged(
    controller: RoomTopUiController,
    it: Any?
) {
    // A missing outer or inner dialog counts as not showing, so nothing is dismissed.
    val isShow = controller.dialog?.dialog?.isShowing ?: false
    if (isShow) {
        controller.dialog?.dismiss()
    }
}
