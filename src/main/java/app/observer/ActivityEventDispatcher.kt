/*
 * Routes LiveData values to one of seven screens or controls, picked by the type fixed at
 * construction. Each branch casts both listener and the value to the classes it expects, so each
 * type must be paired with the matching listener and value type, or the cast throws
 * ClassCastException. Type 1 does the most work: it counts task states, rebuilds the shared
 * TaskCache map and list for three fixed task ids, and feeds that list to the clock-in dialog's
 * adapter. Any type outside 0 to 5 falls into the last branch.
 */
package app.observer

import android.util.SparseArray
import android.view.View
import androidx.lifecycle.Observer
import app.account.AppServices
import com.norrira.lite.R
import app.base.util.FormatUtils
import app.base.util.TaskCache
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.common.dialog.ClockInDialog
import app.common.toast.StringResources
import app.moderation.ServerErrorHandler
import app.res.DrawableResIds
import app.res.StringResIds
import app.res4.RoomRes
import app.room.contribution.ContributionFragment
import com.norrira.lite.room.model.ContributionUserModel
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.toast.ToastUtils
import app.ui3.NumberFormatter
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.StringDefaults
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.room.model.ContributionMode
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.ui_model.KickOutRoomMember
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.users.view.act.RechargeActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import util.event.FriendEventData

/**
 * 按 type 将 LiveData 回调分发给对应的页面或控件。
 */
class ActivityEventDispatcher(
    val type: Int,
    val listener: View.OnClickListener
) : Observer<Any?> {

    /**
     * Nothing is kept in this object between calls, but type 1 overwrites the TaskCache fields,
     * which are shared beyond this call.
     */
    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val activity = listener as DeleteAccountSubmitActivity
                val apiResult = t as ApiResult<*>
                // Deletion counts as confirmed only when the call succeeded and the payload is the
                // string "1"; any other result, including success with other data, goes to
                // ServerErrorHandler.
                if (apiResult.isSuccess && "1" == apiResult.data) {
                    ToastUtils.show(StringResources.getString(app.account.R.StringIds.account_delete_account_confirm_successful))
                    RouteNavigator.getInstance().build("/main/main_act")
                        .withBoolean("logout", true).navigation(activity)
                    // Returning here keeps the error handler below from running after a confirmed
                    // deletion.
                    return
                }
                ServerErrorHandler.handleError(activity, apiResult.apiError)
            }
            1 -> {
                val dialog = listener as ClockInDialog
                val apiResult = t as ApiResult<TaskModel>
                val taskModel = apiResult.data
                // A null model has no effect at all.
                if (taskModel != null && taskModel.data!!.isNotEmpty()) {
                    var unfinishedTaskCount = 0
                    var completionTaskCount = 0
                    for (task in taskModel.data!!) {
                        // Ids 26 and 1 are left out of the counts, so a list holding only those
                        // reaches the dismiss path below.
                        if (task.taskId == 26 || task.taskId == 1) continue
                        if (task.state == 0) {
                            unfinishedTaskCount++
                        } else if (task.state == 1) {
                            completionTaskCount++
                        }
                    }
                    // Only states 0 and 1 are counted; if neither appears, the dialog is closed
                    // instead of filled.
                    if (completionTaskCount != 0 || unfinishedTaskCount != 0) {
                        // At least one completed task posts 23 on channel "20"; otherwise only
                        // unfinished tasks were counted and 24 is posted.
                        if (completionTaskCount > 0) {
                            LiveEventBus.get<Int>("20").post(23)
                        } else {
                            LiveEventBus.get<Int>("20").post(24)
                        }
                        val adapter = dialog.dayTaskAdapter
                        val tasks = taskModel.data!!
                        // 重建固定的三项任务，再用服务端返回的状态覆盖
                        TaskCache.tasksById = SparseArray()
                        // The map starts empty on each call, so earlier values are dropped, and
                        // keys are appended in ascending order 2, 12, 21.
                        TaskCache.tasksById.append(
                            2,
                            TaskModel.TaskInfo(2, DrawableResIds.base_task_take_mic, StringResIds.task_leave_your_footsteps_in_bar)
                        )
                        TaskCache.tasksById.append(
                            12,
                            TaskModel.TaskInfo(12, DrawableResIds.base_task_gift, StringResIds.task_present_in_room)
                        )
                        TaskCache.tasksById.append(
                            21,
                            TaskModel.TaskInfo(21, DrawableResIds.icon_task_online_20, StringResIds.be_online_for_over_20_mins)
                        )
                        for (task in tasks) {
                            // One-time tasks with state 2 or more are skipped, so their cached
                            // entry keeps the values the TaskInfo constructor gave it.
                            if (task.state >= 2 && task.isOneTime == 1) continue
                            // Only ids already in the map (2, 12, 21) are updated; any other task
                            // from the server is ignored here.
                            if (TaskCache.tasksById.indexOfKey(task.taskId) >= 0) {
                                val cached = TaskCache.tasksById.get(task.taskId) ?: continue
                                cached.crystal = task.crystal
                                cached.isOneTime = task.isOneTime
                                cached.state = task.state
                                cached.num = task.num
                            }
                        }
                        // The list is rebuilt in the fixed order 2, 12, 21, whatever order the
                        // server used.
                        TaskCache.taskList = ArrayList()
                        TaskCache.taskList.add(TaskCache.tasksById.get(2))
                        TaskCache.taskList.add(TaskCache.tasksById.get(12))
                        TaskCache.taskList.add(TaskCache.tasksById.get(21))
                        // 去掉无效的以及已领取的一次性任务
                        var i = 0
                        // After a removal, i is stepped back so the element that shifted into the
                        // same slot is checked next; e.g. with [2, 12, 21] and 12 having num -1,
                        // index 1 is removed, i returns to 1, and 21 is examined there.
                        while (i < TaskCache.taskList.size) {
                            val info = TaskCache.taskList[i]
                            if (info.num == -1 || (info.state == 2 && info.isOneTime == 1)) {
                                TaskCache.taskList.remove(info)
                                i--
                            }
                            i++
                        }
                        // The adapter receives the same list object that TaskCache.taskList holds.
                        adapter.setNewData(TaskCache.taskList)
                        dialog.dayTaskAdapter.loadMoreModule.loadMoreEnd()
                        return
                    }
                    // Reached when no counted task was in state 0 or 1: Unit is posted on channel
                    // "20" and the dialog closes.
                    LiveEventBus.get<Any>("20").post(Unit)
                    dialog.dismiss()
                }
            }
            2 -> {
                val activity = listener as RoomInfoActivity
                val kickById = t as KickOutRoomMember
                // The event's user id is compared as a string with the current account id; the
                // dialogs close only when the current user is the one kicked out.
                if (kickById.userid.toString() == AppServices.accountService.getUserId()) {
                    activity.confirmDialog?.dismiss()
                    activity.tipDialog?.dismiss()
                    activity.unJoinDialog?.dismiss()
                }
            }
            3 -> {
                val fragment = listener as ContributionFragment
                val result = t as ApiResult2<ContributionMode>
                // When data is null, both coin labels get null text and the time placeholder is
                // filled with an empty string.
                fragment.totalCoinView.text = result.data?.let { NumberFormatter.format2(it.sumamount) }
                fragment.timeView.text = SpanTextUtils.replaceFirstMatch(
                    ResourceUtils.getString2(RoomRes.Strings.contribution_updata_time),
                    result.data?.uptTime ?: ""
                )
                fragment.baseAdapter.setNewData(result.data?.data as MutableList<ContributionUserModel>?)
                // showEmpty is called after every update, whatever the list holds.
                fragment.baseAdapter.showEmpty()
                fragment.mBinding.coinText.text = result.data?.let { NumberFormatter.format2(it.own) }
            }
            4 -> {
                val controller = listener as RoomRunwayUiController
                val model = t as GiftRoomModel
                // Gifts reach the runway only while the controller is resumed and the gift was not
                // sent by one-click sending.
                if (controller.resumed && !GiftRoomModel.isOneClickSending(model)) {
                    controller.showGiftOnRunway(model)
                }
            }
            5 -> {
                val activity = listener as RechargeActivity
                val crystal = t as Long
                // The stored balance changes on every value, but the visible label only while page
                // 1 of the pager is shown.
                activity.userInfo.crystal = crystal.toLong()
                if (activity.binding.viewPager.currentItem == 1) {
                    activity.binding.balanceText.text = StringDefaults.zeroIfEmpty(FormatUtils.formatThousands(crystal.toString()))
                }
            }
            else -> {
                val activity = listener as UserInfoActivity
                val event = t as FriendEventData
                val key = event.key
                // Only keys 3 and 5 reload the profile; other friend events are ignored.
                if (key == 3 || key == 5) {
                    activity.observeUserInfo()
                }
            }
        }
    }
}
