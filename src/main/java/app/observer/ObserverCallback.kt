/*
 * Handles LiveData updates for several screens through one Observer class. The kind chooses the
 * branch, and each branch casts both the target and the emitted value to the types it expects, so
 * a wrong pairing throws ClassCastException. Branches read and write the target's own fields, such
 * as its cached dialogs, lists and flags. Kinds 0 to 7 have their own branches, and any other kind
 * is handled as the store coin count.
 */
package app.observer

import androidx.lifecycle.Observer
import app.account.AppServices
import app.account.RouteNavigator
import app.res4.StringResources as AccountStrings
import app.base.util.FormatUtils
import app.base2.ApiResult
import app.chat.conversation.ActivitiesNoticesFragment
import app.common.dialog.ClockInDialog
import app.common.dialog.TextDialog
import app.common.toast.StringResources
import app.moderation.ServerErrorHandler
import app.rank.ui.MainRoomFragment
import app.res4.StringResources as RoomStrings
import app.room.dialog.OnlineListDialog
import app.room.dialog.RoomJoinDialog
import app.room.dialog.RoomUserInfoDialog
import app.room.ui2.DismissClickLambda
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import com.norrira.lite.account.view.act.ReOpenAccountActivity
import com.norrira.lite.app_base.model.ActiveLoginModel
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.chat.model.ActivitiesNoticesModel
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.view.act.StoreActivity
import kotlin.jvm.internal.Ref

// Shared observer; kind selects which screen's handler runs for the target.
class ObserverCallback(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val T = target as ReOpenAccountActivity
                val it = t as ApiResult<ActiveLoginModel>
                val context = ReOpenAccountActivity.DEFAULT_TYPE
                // Success with data saves the returned token and user as the login, opens the main
                // route and finishes this screen; failure or missing data falls through to the
                // session clearing below.
                if (it.isSuccess()) {
                    val data = it.data
                    if (data != null) {
                        ToastUtils.showToastOnBottom(StringResources.getString(AccountStrings.account_active_account_successful))
                        val list = ArrayList<UserInfoModel>()
                        // A null user returns here, after the toast but without saving the login
                        // or clearing the session.
                        list.add(data.data ?: return)
                        val loginModel =
                            LoginModel(token = data.token, data = list)
                        AppServices.accountService.saveLogin(loginModel)
                        RouteNavigator.openRoute(T, "/main/main_act")
                        T.finish()
                        return
                    }
                }
                AppServices.accountService.clearSession()
                ServerErrorHandler.handleError(T, it.apiError)
            }
            1 -> {
                val T = target as ActivitiesNoticesFragment
                val it = t as ApiResult<YlApiBean<List<ActivitiesNoticesModel>>>
                val context = ActivitiesNoticesFragment.DEFAULT_STATE
                if (it.isSuccess()) {
                    it.data?.let {
                        // The old list object is emptied before the field is pointed at the new
                        // one.
                        if (T.activities.size > 0) (T.activities as MutableList).clear()
                        T.activities = it.data as MutableList<ActivitiesNoticesModel>
                    }
                    // Runs on every success, even when data is null, so the adapter is reset to
                    // whatever list the field holds.
                    T.activitiesAdapter.setNewData(T.activities as MutableList<Any>)
                }
                // Runs for success and failure alike, so the refresh spinner stops either way.
                T.activitiesAdapter.showEmpty()
                T.mBinding.swipeRefresh.isRefreshing = false
            }
            2 -> {
                val T = target as MainActivity
                val it = t as ApiResult<TaskModel>
                val context = MainActivity.DEFAULT_TAB_INDEX
                val taskModel = it.data ?: return
                val lucky = taskModel.data
                if (lucky.isNullOrEmpty()) return
                var sign = 0
                val unfinished = Ref.IntRef()
                // Tasks with id 26 or 1 are skipped; state 0 adds to sign, state 1 to unfinished,
                // and other states to neither. For tasks (id 3, state 0), (id 5, state 1) and (id
                // 26, state 0), sign is 1 and unfinished is 1.
                for (item in taskModel.data!!) {
                    if (item.taskId != 26 && item.taskId != 1) {
                        if (item.state == 0) sign++
                        else if (item.state == 1) unfinished.element++
                    }
                }
                val roomTab = T.roomTab
                try {
                    // With no counted task in state 0 or 1 the event 29 lambda runs; otherwise the
                    // count lambda receives the unfinished counter object.
                    if (sign == 0 && unfinished.element == 0) {
                        MainActivity.Companion.PostEvent29Lambda.invoke()
                    } else {
                        MainActivity.Companion.PostCountEventLambda(unfinished).invoke()
                    }
                } catch (err: Exception) {
                    roomTab.value.showMainTitle = true
                    T.lastSignDate = ""
                }
            }
            3 -> {
                val T = target as MainRoomFragment
                val it = t as Any
                val context = MainRoomFragment.defaultTab
                // Only Int payloads 25 to 29 act; any other value or type is ignored.
                if (it is Int) {
                    when (it) {
                        25 -> {
                            // A null context returns before requireHostContext is called for the
                            // clock-in dialog.
                            if (T.context == null) return
                            ClockInDialog(T.requireHostContext(), false).show()
                        }
                        28 -> ViewUtils.setVisible(T.mBinding.checkImage)
                        29 -> ViewUtils.setGone(T.mBinding.checkImage)
                        26 -> T.startCheckAnimation()
                        27 -> T.resetAnimation()
                    }
                }
            }
            4 -> {
                val T = target as OnlineListDialog
                val it = t as Int
                val context = OnlineListDialog.DEFAULT_FLAG
                // The payload is unused; the first match in textTitle is replaced with the current
                // online count, and a null count gives the text null.
                T.baseSheetDialogTitle.text = SpanTextUtils.replaceFirstMatch(
                    T.textTitle,
                    T.roomService.onlineCountLiveData().value.toString()
                )
            }
            5 -> {
                val T = target as RoomCenterUiController
                val it = t as Any
                val activity = T.activity
                // With the flag set and a user selected, the held dialog is replaced by a user
                // info dialog and the flag is cleared, so the next update shows the error dialog.
                // With no selected user, nothing happens and the flag stays set.
                if (T.luckyNumberActive) {
                    if (T.selectedUser != null) {
                        T.onlineListDialog?.dismiss()
                        T.onlineListDialog = RoomUserInfoDialog(activity, T.selectedUser!!, -1)
                        T.onlineListDialog?.show()
                        T.luckyNumberActive = false
                    }
                } else {
                    val dialog = TextDialog(activity)
                    dialog.setContentRes(RoomStrings.room_error_code_1003)
                    dialog.setConfirmButton(callback = DismissClickLambda(dialog))
                    dialog.show()
                }
            }
            6 -> {
                val T = target as RoomFrameUiController
                val it = t as Any
                // Every update here shows a new text dialog, whatever the payload.
                val msg =
                    ResourceUtils.getString(RoomStrings.You_are_unable_to_ban_kick_out_Emperor)
                val activity = T.activity
                val dialog = TextDialog(activity)
                dialog.setContentText(msg)
                dialog.setConfirmButton(callback = DismissClickLambda(dialog))
                dialog.show()
            }
            7 -> {
                val T = target as RoomTopUiController
                val it = t as Any
                var dialog = T.dialog
                // The join dialog is created once and cached on the controller; the showing check
                // stops a second show while it is open.
                if (dialog == null) {
                    val activity = T.activity
                    dialog = RoomJoinDialog(activity)
                    T.dialog = dialog
                }
                if (!dialog.dialog.isShowing) {
                    dialog.show()
                }
            }

            else -> {
                val T = target as StoreActivity
                // Any kind outside 0 to 7 lands here and must carry a Long, shown in compact form.
                val it = t as Long
                T.coinNumView.text = FormatUtils.formatCompactCount(it)
            }
        }
    }
}
