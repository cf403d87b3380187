/*
 * Turns LiveData values into UI updates for several screens: the delegate is cast to the screen
 * type that handlerType selects, and onChanged casts the emitted value to the type that screen
 * expects. Type 0 drives the resend-code countdown, 1 refreshes a music folder's selected count, 2
 * replaces the third room setting row, 3 forwards a flag to the room frame controller, 4 demotes a
 * mic user, and any other type renders a task list response. Apart from the value in type 1, these
 * are hard casts, so a delegate or value of another type throws when the value changes.
 */
package app.observer

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.account.R.ColorRes
import app.account.R.StringIds
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import app.ui3.SpanTextUtils as StringFormatter
import app.res4.StringResources
import app.room.ui3.RoomMicView
import app.res4.StringResources as TaskStrings
import com.norrira.lite.account.view.act.VerificationCodeActivity
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.MusicSearchActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import app.room.setting.MusicFolder
import app.room.setting.RoomSettingModel
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.TaskListActivity

// Dispatches on handlerType to the screen that registered this observer.
class ActivityObserver(
    val delegate: Any?,
    val handlerType: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (handlerType) {
            0 -> {
                val activity =
                    delegate as VerificationCodeActivity
                val count = value as Int?
                if (count != null && count == -1) {
                    val resendText =
                        activity.mBinding.tvResendCode
                    // If the colour lookup throws, the trace is printed and 0 is used, so the text
                    // and enabled state are still updated.
                    val color = try {
                        ContextCompat.getColor(
                            activity,
                            ColorRes.color_green_0dc
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0
                    }
                    resendText.setTextColor(color)
                    resendText.text =
                        app.ui3.ResourceUtils.getString(StringIds.Resend_SMS)
                    resendText.isEnabled = true
                } else {
                    val resendText =
                        app.ui3.ResourceUtils.getString(StringIds.Resend_SMS_xxx)
                    // The count's text, e.g. "42", is passed to replaceFirstMatch together with
                    // the Resend_SMS_xxx template.
                    val newText =
                        StringFormatter.replaceFirstMatch(resendText, count.toString())
                    activity.mBinding.tvResendCode.text =
                        newText
                }
            }

            1 -> {
                val activity =
                    delegate as MusicSearchActivity
                // A null or non-String value ends the callback without changes.
                val path = value as? String ?: return
                val folders =
                    activity.baseAdapter.data
                // Every folder whose path equals the value is updated, not just the first; folders
                // and items are the same adapter list.
                folders.forEachIndexed { index, item ->
                    if ((item as MusicFolder).folderPath == path) {
                        val items = activity.baseAdapter.data
                        // The selected count is recomputed from the folder's music list, e.g. 3 of
                        // 10 tracks with isSelect true gives selectNum 3. The confirm button is
                        // enabled only while that count is above 0, and with several matching
                        // folders the last one decides.
                        val selectedCount = (items[index] as MusicFolder)
                            .musicList
                            .count { it.isSelect }
                        (activity.baseAdapter.data[index] as MusicFolder).selectNum =
                            selectedCount
                        activity.baseAdapter.notifyItemChanged(index)
                        activity.binding.btMusicConfirmAdd
                            .setEnabled(selectedCount > 0)
                    }
                }
            }

            2 -> {
                val activity =
                    delegate as RoomSettingActivity
                // The row at position 2 is taken to be a RoomSettingModel; the new content, which
                // may be null, goes into a copy that replaces that row through setData.
                val updatedItem = value as String?
                val model =
                    (activity.baseAdapter
                        .data[2] as RoomSettingModel)
                        .copy(content = updatedItem)
                activity.baseAdapter
                    .setData(2, model)
            }

            3 -> {
                val controller = delegate as RoomFrameUiController
                // A null value throws here, since it is cast to a non-null Boolean.
                controller.updateState(value as Boolean)
            }

            4 -> {
                val mic = delegate as RoomMicView
                val event =
                    value as AdminDemotionModel
                // The id is turned into text so it can be compared with micUser.uid. Only a seated
                // user with that id drops to ROOM_MEMBER, and an empty mic is left alone.
                val targetId =
                    event.userid.toString()
                if (mic.hasUser()) {
                    if (mic.micUser!!.uid == targetId) {
                        mic.micUser!!
                            .position =
                            RoomIdentity.ROOM_MEMBER
                    }
                }
            }

            else -> {
                val activity =
                    delegate as TaskListActivity
                @Suppress("UNCHECKED_CAST")
                val response = value as ApiResult<TaskModel>
                // Only a success with non-null data and a non-null list rebuilds the list, and a
                // failure goes to ServerErrorHandler. Every path that reaches the end stops the
                // refresh indicator, including a success whose body or list is null.
                if (response.isSuccess()) {
                    val body = response.data
                    if (body != null) {
                        val list = body.data
                        if (list != null) {
                            // page is reset, then counts the returned tasks found in taskInfos
                            // other than ids 2 and 12; e.g. returned tasks 2, 8 and 25 give page
                            // 2.
                            activity.page = 0
                            // Fails if the view model is not yet initialised
                            activity.vm
                            val infoMap =
                                activity.taskInfos
                            // Fixed display order of task ids; infoMap[it]!! throws if taskInfos
                            // lacks any of them.
                            val sortedIds =
                                arrayListOf(
                                    2,
                                    12,
                                    8,
                                    25,
                                    13,
                                    22,
                                    17,
                                    18,
                                    27,
                                    28,
                                    19,
                                    20,
                                    24
                                )
                            val sortedInfos =
                                sortedIds.map {
                                    infoMap[it]!!
                                }
                            // The info objects are updated in place, so sortedInfos, which holds
                            // the same objects, sees the new values. Returned tasks unknown to
                            // taskInfos are skipped.
                            for (item in list) {
                                val taskId = item.taskId
                                val infoItem = activity.taskInfos[item.taskId]
                                    ?: continue
                                infoItem.crystal = item.crystal
                                infoItem.isOneTime = item.isOneTime
                                infoItem.state = item.state
                                infoItem.num = item.num
                                if (taskId != 2 && taskId != 12) {
                                    activity.page++
                                }
                            }
                            // Keeps tasks whose num is not -1 and drops one-time tasks in state 2;
                            // e.g. state 2 with isOneTime 0 stays, while state 2 with isOneTime 1
                            // is removed.
                            val filtered =
                                sortedInfos.filterTo(ArrayList<TaskModel.TaskInfo>()) {
                                    it.num !=
                                        -1 && !(
                                        it.state == 2 &&
                                            it.isOneTime ==
                                            1
                                        )
                                }
                            // The first one-time task gets the one-time header, then the first
                            // entry gets the daily header. If both are the same item, the daily
                            // header overwrites the one-time one, and an empty filtered list
                            // throws at filtered[0].
                            filtered.firstOrNull {
                                it.isOneTime == 1
                            }?.typeName =
                                TaskStrings.task_class_one_tasks
                            filtered[0].typeName =
                                TaskStrings.task_class_daily_tasks
                            activity.adapter
                                .setNewData(filtered as MutableList<Any>)
                        }
                    }
                } else {
                    ServerErrorHandler.handleError(
                        activity,
                        response.apiError
                    )
                }
                activity.binding.tasksRefreshLayout.isRefreshing =
                    false
            }
        }
    }
}
