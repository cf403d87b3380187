/*
 * Routes each LiveData emission to one target object, chosen by an integer event type fixed at
 * construction, and casts both the target and the emitted value to the types that branch expects.
 * The target and the type must match what the observed LiveData emits, or the casts throw
 * ClassCastException. Most branches toggle views or swap images. Others request a server IP,
 * refresh a sofa list, store VIP prices, close a message cache and broadcast a ban reason, or
 * finish a login screen. Any type other than 0 to 6 falls through to a coin-balance display.
 */
package app.observer

import androidx.lifecycle.Observer
import app.base.util.FormatUtils
import app.base2.ApiResult
import app.log.Logger
import app.moderation.ServerErrorHandler
import com.norrira.lite.R
import app.ui3.visible
import app.ui3.gone
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.YLApp
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.protobuf.main.MessageIM
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomBottomUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomSofaUiController
import com.norrira.lite.users.model.VipPriceModel
import com.norrira.lite.users.view.act.AristocracyActivity
import com.norrira.lite.users.view.act.RoomLockActivity

/**
 * 根据事件类型把 LiveData 的变化分发给对应的目标对象处理
 */
class EventObserver(@JvmField val mTarget: Any, @JvmField val mEventType: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Each branch reads only its own target type, so a single instance never touches more than
        // one kind of screen or service.
        when (mEventType) {
            2 -> {
                val activity = mTarget as RoomInfoActivity
                // A null emission is skipped entirely, leaving every view unchanged.
                val isUpgrade = value as Boolean?
                if (isUpgrade != null) {
                    if (isUpgrade) {
                        activity.tvRoomUpgrade.visible()
                        activity.tvRoomLock.visible()
                        activity.vRoomSubscript.gone()
                        activity.tvRoomCost.gone()

                        activity.ivRoomSettingReport.setImageResource(R.drawable.room_ic_room_info_setting)
                        activity.pbRoomLevel.visible()
                        activity.tvRoomLevelTarget.visible()
                        activity.tvRoomLevelProportion.visible()
                        activity.ivViewLevel.visible()
                    } else {
                        // Unlike the true branch, this leaves the upgrade, lock, subscript and
                        // cost views in their current state.
                        activity.ivRoomSettingReport.setImageResource(R.drawable.room_ic_room_info_report)
                        activity.pbRoomLevel.gone()
                        activity.tvRoomLevelTarget.gone()
                        activity.tvRoomLevelProportion.gone()
                        activity.ivViewLevel.gone()
                    }
                }
            }
            3 -> {
                val bean = mTarget as RoomBottomUiController
                val isMute = value as Boolean?
                if (isMute != null) {
                    if (isMute) bean.ivSound.setImageResource(R.drawable.room_ic_input_sound_off) else bean.ivSound.setImageResource(
                        R.drawable.room_ic_input_sound
                    )
                }
            }
            4 -> {
                val controller = mTarget as RoomFrameUiController
                // The emitted value is unused here, and nothing happens while the room service is
                // null.
                controller.activity.roomService?.let { it ->
                    it.roomLoginModel?.let { loginModel ->
                        it.requestServerIp(loginModel)
                    } ?: run {
                        // With no login model there is no IP to request, so the step state is
                        // pushed to 4 instead.
                        Logger.tagged("longlink").log("onIpExpired()")
                        YLApp.enabled = false
                        RoomStateService.getInstance().stepCount.postValue(4)
                    }
                }
            }
            5 -> {
                val controller = mTarget as RoomSofaUiController
                // The cast is non-null, so a null emission throws here.
                val count = value as Int
                controller.rsNumber.text = count.toString()
                // A count of zero only updates the label and skips reloading the list.
                if (count > 0) {
                    controller.refreshSofaList()
                }
            }
            6 -> {
                val activity = mTarget as AristocracyActivity
                if ((value as ApiResult<*>).isSuccess()) {
                    (value.data as VipPriceModel?)?.data?.let {
                        activity.vipPrices = it
                        // Clamps the VIP level into the range 1 to the number of level titles.
                        // With 5 titles, level 7 gives 5, level 0 gives 1 and level 3 stays 3.
                        activity.selectedSubscriptionIndex =
                            if (activity.user.vipLevel > activity.levelTitles.size) activity.levelTitles.size
                            else if (activity.user.vipLevel <= 0) 1
                            else activity.user.vipLevel

                        // The bottom bar and level selection apply only from pager page 2 onward.
                        // Page 2, for example, selects level 3.
                        if (activity.mBinding.ariPager.currentItem >= 2) {
                            activity.mBinding.llAriBottom.visible()
                            activity.updateSelectedLevel(activity.mBinding.ariPager.currentItem + 1)
                        }
                    }
                } else ServerErrorHandler.handleError(activity, value.apiError)
            }
            1 -> {
                val service = mTarget as MainService
                // Failed results are ignored here, unlike type 6, which reports them.
                if ((value as ApiResult<*>).isSuccess()) {
                    val out2 = value.data as MessageIM.BanStatusOut?
                    if (out2 != null && out2.status == 1) {
                        val reason = out2.reason
                        service.messageCache.close()
                        LiveEventBus.get("18", String::class.java).post(reason)
                    }
                }
            }
            0 -> {
                val activity = mTarget as LoginByPhoneActivity
                // The emitted value is ignored, and any emission closes the screen.
                activity.finish()
            }
            else -> {
                val activity = mTarget as RoomLockActivity
                // The balance's string form goes through FormatUtils.formatThousands before it is
                // shown.
                val accounts = value as Long?
                activity.mBinding.coinsText.text = FormatUtils.formatThousands(accounts.toString())
            }
        }
    }
}
