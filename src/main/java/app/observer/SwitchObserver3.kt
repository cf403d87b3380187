/*
 * Routes each LiveData value to handling chosen by kind, which is fixed at construction. In each
 * case, listener is cast to the screen, controller, dialog or view that kind expects, and flag is
 * cast to that case's payload type. The cases cover phone login results, feedback paging, logout
 * prompts, recommended rooms, member and broadcast counts, a room notice, sofa refresh, quick room
 * creation and save-button state. Every other kind fills in wallet balances. Kinds 6 and 7 ignore
 * flag, and safeColor serves only the wallet case.
 */
package app.observer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.account.AppServices
import app.account.RouteNavigator
import app.analytics.AppsFlyerTracker
import app.base.util.FormatUtils
import app.base2.ApiResult
import app.common.dialog.DialogHelper
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.common.util.AppState
import app.moderation.ServerErrorHandler
import app.rank.ui.RoomListFragment2
import app.res4.RoomRes
import app.resources.ColorRes
import app.resources.DrawableIds
import app.room.dialog.RoomJoinDialog
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.account.view.act.ReOpenAccountActivity
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.ui.room.RoomBottomUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomSofaUiController
import com.norrira.lite.users.view.act.RoomLockActivity
import com.norrira.lite.users.view.act.UserInfoEditActivity
import com.norrira.lite.users.view.view.UserInfoItemList

/**
 * 根据 kind 分发处理的 LiveData 观察者
 */
class SwitchObserver3(val kind: Int,val listener: View.OnClickListener?) : Observer<Any?> {

    /**
     * kind and listener must be paired as the branch expects; a mismatched listener or payload
     * makes the cast throw ClassCastException when the value arrives.
     */
    override fun onChanged(flag: Any?) {
        when(kind){
            0->{
                val activity = listener as LoginByPhoneActivity
                val result = flag as ApiResult<LoginModel>
                val NO_TYPE = LoginByPhoneActivity.NO_TYPE
                val data = result.data
                // A failed call and a success with no data both stop here after the snackbar, an
                // account refresh and error handling, with no navigation.
                if (!result.isSuccess() || data == null) {
                    activity.showFeedbackSnackbar()
                    AppServices.accountService.refreshAccount()
                    ServerErrorHandler.handleError(activity, result.apiError)
                    return
                }
                // Code 1059 opens ReOpenAccountActivity with the user id and token from
                // additionalData, either of which may be null, instead of saving the login.
                if (data.code == 1059) {
                    val token = data.additionalData?.activeToken
                    val userId = data.additionalData?.userId
                    val intent = Intent(activity, ReOpenAccountActivity::class.java)
                    intent.putExtra("USER_ID", userId)
                    intent.putExtra("ACTIVITY_TOKEN", token)
                    activity.startActivity(intent)
                } else {
                    // The login is saved before routing to the main screen, and the AppsFlyer
                    // login event is sent only when data.isFirst is true.
                    AppServices.accountService.saveLogin(data)
                    RouteNavigator.openRoute(activity, "/main/main_act")
                    if (data.isFirst) {
                        AppsFlyerTracker.logEvent2("AFEventLogin")
                    }
                }
            }
            1->{
                val activity = listener as NorriraTeamActivity
                val shouldLoadMore = flag as Boolean
                val DEFAULT_VALUE = NorriraTeamActivity.DEFAULT_VALUE
                // Only true triggers loadFeedbackHistory(false); false is ignored.
                if (shouldLoadMore) {
                    activity.loadFeedbackHistory(false)
                }
            }
            2->{
                val activity1 = listener as MainActivity
                val forcePopTip = flag as String
                val DEFAULT_TAB_INDEX = MainActivity.DEFAULT_TAB_INDEX
                // The prompt goes on AppState's current activity when there is one, falling back
                // to this MainActivity.
                val currentActivity = AppState.getCurrentActivity()
                var resolvedActivity: Activity = activity1
                if (currentActivity != null) {
                    resolvedActivity = currentActivity
                }
                DialogHelper.showLogoutPrompt(resolvedActivity, forcePopTip)
            }
            3->{
                val fragment = listener as RoomListFragment2
                val result = flag as ApiResult<*>
                val DEFAULT_VALUE = RoomListFragment2.START_INDEX
                // A success with a null body changes nothing; a failure is reported only while the
                // fragment still has a context.
                if (result.isSuccess()) {
                    val relatedResult = result.data as YlApiBean<*>?
                    if (relatedResult != null) {
                        fragment.relatedRooms = relatedResult.data as MutableList<RoomInfoModel>
                        // The rooms are shown and the follow-all button is wired only for a
                        // non-empty list; an empty list hides the recommend layout.
                        if (fragment.relatedRooms.size > 0) {
                            fragment.recommendAdapter.setNewData(fragment.relatedRooms as MutableList<RoomInfoModel>)
                            fragment.recommendRoomBinding.recyclerView.adapter = fragment.recommendAdapter
                            fragment.relatedAdapter.loadMoreModule.isEnableLoadMore = false
                            ViewUtils.setVisible(fragment.recommendRoomBinding.recommendLayout)
                            fragment.recommendRoomBinding.followAllButton.setOnClickListener(
                                ActionClickListener(fragment, 1)
                            )
                        } else {
                            ViewUtils.setGone(fragment.recommendRoomBinding.recommendLayout)
                        }
                    }
                } else {
                    val context = fragment.context
                    if (context != null) {
                        ServerErrorHandler.handleError(context, result.apiError)
                    }
                }
                // This runs on every outcome, so the pull-to-refresh spinner always stops.
                fragment.binding.swipeRefresh.isRefreshing = false
            }
            4->{
                val dialog = listener as RoomJoinDialog
                // A null count appears as the text null after the label, because string templates
                // print null that way.
                val count = flag as Int?
                dialog.roomMember.text = "${ResourceUtils.getString2(RoomRes.StringResources.Member)}:${count}"
            }
            5->{
                val controller = listener as RoomBottomUiController
                val count = flag as Int?
                if (count == null) {
                    ViewUtils.setGone(controller.ivBroadCast)
                    return
                }
                if (controller.broadcastOn) {
                    // For example, 3 gives updateBroadcastUi(3, true), while 0 or any negative
                    // count resets the UI to 0, false and shows the out-of-chances toast.
                    if (count > 0) {
                        controller.updateBroadcastUi(count, true)
                    } else {
                        controller.updateBroadcastUi(0, false)
                        ToastUtils.show(ResourceUtils.getString2(RoomRes.StringResources.Out_of_broadcast_chances))
                    }
                }
            }
            6->{
                val controller = listener as RoomFrameUiController
                // Each change builds and shows a new TextDialog with this room error string on the
                // controller's activity.
                val REGION_VOICE_NOTICE = ResourceUtils.getString2(RoomRes.StringResources.room_error_code_1010)
                val dialog = TextDialog(controller.activity)
                app.common.dialog.helper.DialogHelper.show(dialog, dialog, null, false, 7, REGION_VOICE_NOTICE)
            }
            7->{
                val controller = listener as RoomSofaUiController
                // Any change refreshes the sofa list, whatever its value.
                controller.refreshSofaList()
            }
            8->{
                val activity2 = listener as RoomLockActivity
                val quickRoom = flag as ApiResult<QuickCreateRoomModel?>
                if (quickRoom.isSuccess()) {
                    // A success whose inner data is null does nothing and leaves this activity
                    // open.
                    quickRoom.data?.data?.let {
                        val resp = it
                        // The room model is built from the response with the user's head image as
                        // barimage. It is passed to enterRoom and then opened, and only then does
                        // this activity finish.
                        val roomInfoModel = RoomInfoModel(resp.roomid, resp.name, resp.level, resp.roomserverip)
                        roomInfoModel.barimage = activity2.user.headUrl
                        AppServices.mainService.enterRoom(roomInfoModel)
                        activity2.openRoom(activity2, roomInfoModel)
                        activity2.finish()
                    }
                } else {
                    ServerErrorHandler.handleError(activity2, quickRoom.apiError)
                }
            }
            9->{
                val activity3 = listener as UserInfoEditActivity
                val enableState = flag as Boolean
                val DEFAULT_VALUE = UserInfoEditActivity.REQUEST_TAGS
                // The save button's enabled state follows flag directly.
                activity3.mBinding.tvEditSave.isEnabled = enableState
            }
            else->{
                // Every kind not listed above lands here, negatives included, and the listener
                // must be a UserInfoItemList.
                val itemList = listener as UserInfoItemList
                val DEFAULT_FLAG = UserInfoItemList.DEFAULT_FLAG

                val accountService = AppServices.accountService
                // A missing coin or crystal value counts as 0 before its decimal string is
                // formatted.
                val gold = accountService.getCoin().value ?: 0L
                val gem = accountService.getCrystal().value ?: 0L

                val formattedGold = FormatUtils.formatThousands(gold.toString())
                val formattedGem = FormatUtils.formatThousands(gem.toString())

                // When lookup fails, safeColor falls back to 0, which as an ARGB int is fully
                // transparent.
                val goldColor = safeColor(itemList, ColorRes.color_yellow_fb2)
                val gemColor = safeColor(itemList, ColorRes.color_blue_0af)

                itemList.binding.itemWallet.setRightTexts(
                    formattedGold,
                    goldColor,
                    formattedGem,
                    gemColor,
                    DrawableIds.users_icon_gold,
                    DrawableIds.users_icon_crystal
                )
            }
        }
    }

    // 取色失败或没有 context 时返回 0
    private fun safeColor(itemList: UserInfoItemList, colorId: Int): Int {
        // Any exception from the lookup, such as an unknown resource id, is printed and swallowed
        // rather than thrown.
        val context: Context? = itemList.context
        return if (context != null) {
            try {
                ContextCompat.getColor(context, colorId)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
    }
}
