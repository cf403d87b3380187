/*
 * Routes each value from a LiveData or event-bus source to one of several screen handlers, chosen
 * by the integer screen code given to the constructor. Each handler casts the untyped observer to
 * the screen class it expects and the value to that code's payload type. It then updates views,
 * stops a service or starts a follow-up request. A registration must pair each code with the
 * matching screen object and value type, or the class cast throws on the first delivery.
 */
package app.observer

import app.common.dialog.helper.DialogHelper
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.AccessToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.chat.ui.act.SystemActivity
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomBottomUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomSofaUiController
import com.norrira.lite.users.model.PurchaseModel
import com.norrira.lite.users.model.UserVipModel
import com.norrira.lite.users.view.act.AristocracyActivity
import com.norrira.lite.users.view.act.RoomLockActivity
import app.account.AppServices
import app.account.request.FacebookLoginRepository
import app.base2.ApiResult
import app.base.util.FormatUtils
import app.res4.StringResources as ChatRes
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.log.LogUtils
import app.moderation.ServerErrorHandler
import app.res4.RoomRes
import app.resources.ColorRes
import app.res4.StringResources
import app.room.dialog.RoomJoinDialog
import kotlin.Unit as CloseRoomEvent
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils

/**
 * Observer shared by several screens: [screen] selects the handler and
 * [observer] is the screen instance the handler acts on.
 */
class ScreenObserver(
    val observer: Any?,
    val screen: Int
) : Observer<Any?> {

    /**
     * Branches are matched by screen value, not by their order in the source. Any code other than
     * 0 to 9 falls to the else branch, which treats the observer as a RoomLockActivity.
     */
    override fun onChanged(result: Any?) {
        when (screen) {
            0 -> {
                val activity = observer as LoginByPhoneActivity
                // Code 0: only a successful result with a non-null token starts the token login,
                // whose result goes to a SwitchObserver3 built with code 0 and this activity.
                val result = result as ApiResult<AccessToken>
                if (result.isSuccess) {
                    val token = result.data
                    if (token != null) {
                        // ViewModelProvider scoped to the activity hands back the same repository
                        // instance on every delivery while the activity lives.
                        ViewModelProvider(activity).get(FacebookLoginRepository::class.java)
                            .loginWithToken(token)
                            .observe(activity, SwitchObserver3(0, activity))
                        // Returning here skips the snackbar, so only a failed result or a missing
                        // token reaches it.
                        return
                    }
                }
                activity.showFeedbackSnackbar()
            }

            2 -> {
                val activity = observer as MainActivity
                // Code 2 stops the main service only when the value is exactly 2; null or any
                // other number does nothing.
                val result = result as Int?
                if (result == 2) {
                    activity.stopMainService()
                }
            }

            9 -> {
                val activity = observer as AristocracyActivity
                val result = result as ApiResult<UserVipModel>
                if (result.isSuccess) {
                    val user = result.data?.data
                    if (user != null) {
                        // vipLevel minus one indexes levelTitles and is clamped to the list
                        // bounds. With five titles, vipLevel 0 gives -1, clamped to 0, and
                        // vipLevel 9 gives 8, clamped to 4.
                        var style = activity.user.vipLevel - 1
                        val levelTitles = activity.levelTitles
                        if (style >= levelTitles.size) {
                            style = levelTitles.size - 1
                        }
                        if (style <= 0) {
                            style = 0
                        }
                        activity.vipData = user
                        // State 0 means not yet aristocracy and state 1 means active. Any other
                        // state falls through to checks on the activity's own user.vipLevel, not
                        // on the fresh data.
                        if (user.state == 0) {
                            activity.mBinding.llAriUserInfo.visibility = View.GONE
                            activity.mBinding.tvTime.textSize = 15f
                            activity.mBinding.tvTime.text =
                                ResourceUtils.getString(StringResources.not_aristocracy_yet)
                        } else if (user.state == 1) {
                            activity.mBinding.llAriUserInfo.visibility = View.VISIBLE
                            activity.mBinding.tvAri.text = levelTitles[style]
                            activity.mBinding.tvTime.textSize = 13f
                            // The inner call fills the first placeholder of valid_expire with
                            // dayNum and the outer call fills the next with time. Both substrings
                            // are then coloured red.
                            val text = SpanTextUtils.replaceFirstMatch(
                                SpanTextUtils.replaceFirstMatch(
                                    ResourceUtils.getString(StringResources.valid_expire),
                                    user.dayNum
                                ),
                                user.time
                            )
                            val dayNum = user.dayNum
                            val colorRedF66 = ColorRes.color_red_f66
                            activity.mBinding.tvTime.text = SpanTextUtils.setColorSpan(
                                SpanTextUtils.setColorSpan(
                                    text,
                                    dayNum,
                                    ResourceUtils.getColor(colorRedF66),
                                    false
                                ),
                                user.time,
                                ResourceUtils.getColor(colorRedF66),
                                false
                            )
                        } else if (activity.user.vipLevel > 2) {
                            // An inactive state with vipLevel above 2 is shown as expired, with
                            // renewal discount text that embeds user.time.
                            activity.mBinding.llAriUserInfo.visibility = View.VISIBLE
                            activity.mBinding.tvAri.text =
                                levelTitles[style] + ResourceUtils.getString(StringResources.Expired)
                            activity.mBinding.tvTime.textSize = 13f
                            activity.mBinding.tvTime.text = SpanTextUtils.setColorSpan(
                                ResourceUtils.getString(
                                    StringResources.Enjoy_discount_renewal
                                ).format(user.time),
                                user.time,
                                ResourceUtils.getColor(ColorRes.color_red_f66),
                                false
                            )
                        } else if (activity.user.vipLevel >= 0) {
                            // vipLevel 0 to 2 falls back to the not-yet text; a negative level
                            // leaves the views untouched.
                            activity.mBinding.llAriUserInfo.visibility = View.GONE
                            activity.mBinding.tvTime.textSize = 15f
                            activity.mBinding.tvTime.text =
                                ResourceUtils.getString(StringResources.not_aristocracy_yet)
                        }
                    }
                    // This runs after every successful result, even when the payload was null, and
                    // uses the pager page number (index plus one).
                    if (activity.selectedSubscriptionIndex != -1) {
                        activity.updateSelectedLevel(activity.mBinding.ariPager.currentItem + 1)
                    }
                } else {
                    // Failures hand the api error to ServerErrorHandler with this activity as
                    // context.
                    ServerErrorHandler.handleError(activity, result.apiError)
                }
            }

            1 -> {
                val activity = observer as SystemActivity
                // Code 1 adds the activities tab only on true; false or null adds nothing.
                result as Boolean?
                if (result == true) {
                    activity.tabLayoutConfig.addTab(
                        ResourceUtils.getString(ChatRes.activities_fragment_title),
                        false
                    )
                }
            }

            3 -> {
                // Code 3 tears the room service down. It closes the socket, clears the login
                // model, detaches roomStateObserver, releases am, then stops the service.
                val service = observer as RoomService
                result as CloseRoomEvent
                val socketManager = service.roomSocketManager
                // The log uses the socket config tag, so it is written before close.
                LogUtils.t(socketManager.socketConfig.tag).log("RoomSocketManager close")
                socketManager.close()
                service.roomLoginModel = null
                // LiveEventBus matches observers by key and type, so the same key and Unit type
                // used at registration are needed for removal.
                LiveEventBus.get("room" + "12", CloseRoomEvent::class.java).removeObserver(service.roomStateObserver)
                service.am.release()
                service.stopSelf()
            }

            4 -> {
                val activity = observer as RoomInfoActivity
                // Code 4 shows the localized country name. A null info or translation shows the
                // RoomRes.Space string instead.
                val countryInfo = result as CountryInfo?
                activity.tvRoomCountry.text =
                    countryInfo?.translation?.getLocalized() ?: ResourceUtils.getString(RoomRes.Space)
            }

            5 -> {
                val dialog = observer as RoomJoinDialog
                // Code 5 writes the value as given, so a null shows as "ID:null".
                val userId = result as Long?
                dialog.roomId.text = "ID:$userId"
            }

            7 -> {
                val uiController = observer as RoomFrameUiController
                // Code 7 ignores the value and always shows a TextDialog with the 1007 error
                // message on the controller's activity.
                val msg = ResourceUtils.getString(RoomRes.room_error_code_1007)
                val dialog = TextDialog(uiController.activity)
                DialogHelper.show(dialog, dialog, null, false, 7, msg)
            }

            6 -> {
                val uiController = observer as RoomBottomUiController
                // Code 6 uses a non-null cast, so a null value throws instead of changing
                // toggleEnabled.
                val forceState = result as Boolean
                uiController.panelSwitchHelper.toggleEnabled = forceState
            }

            8 -> {
                val uiController = observer as RoomSofaUiController
                // Code 8 ignores the value and only reloads the sofa list.
                uiController.refreshSofaList()
            }

            else -> {
                val activity = observer as RoomLockActivity
                // The else branch handles a purchase result on the room lock screen.
                val result = result as ApiResult<PurchaseModel>
                if (result.isSuccess) {
                    // A success with no payload returns with no toast and no view change.
                    val purchaseWrapper = result.data?.data ?: return
                    ToastUtils.show(StringResources.purchase_successfully)
                    // Writing the shared coin value lets other observers of that LiveData see the
                    // new balance before the labels here update.
                    AppServices.accountService.getCoin().value = purchaseWrapper.balance
                    activity.mBinding.validText.text = purchaseWrapper.dayNum.toString()
                    activity.mBinding.coinsText.text =
                        FormatUtils.formatThousands(purchaseWrapper.balance.toString())
                    // Posts true on bus key "4" after the views are refreshed, so listeners act on
                    // the purchase once it has been applied here.
                    LiveEventBus.get<Any>("4").post(true)
                } else {
                    // A failed purchase is passed to ServerErrorHandler, and the balance and
                    // labels stay unchanged.
                    ServerErrorHandler.handleError(activity, result.apiError)
                }
            }
        }
    }

}
