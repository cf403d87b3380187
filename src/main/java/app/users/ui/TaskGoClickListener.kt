/*
 * Handles the button on a task row. It picks the request from the task's state, launches it on the
 * activity's TaskListViewModel and observes a fresh LiveData for that one result.
 */
package app.users.ui

import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.base2.ApiResult
import app.observer.ObserverDispatcher
import app.user.viewmodel.CrystalLoadCoroutine
import app.user.viewmodel.CrystalUpdater
import app.user.viewmodel.TaskListViewModel
import app.user.viewmodel.TaskToRoomLoadCoroutine
import app.user.viewmodel.TaskToRoomSetCoroutine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.CrystalModel
import com.norrira.lite.users.model.TaskToRoomModel
import com.norrira.lite.users.view.act.TaskListActivity
import com.norrira.lite.users.view.act.launchAsync

/**
 * Written from TaskListActivity (the task row's bt_go button) and the pieces waiting for it: a task
 * still to do (state 0, "Go") asks for a room to do it in (getTaskToRoom, opened by
 * ObserverDispatcher kind 7); a task ready to claim (state 1, "Get") claims its crystals
 * (claimTaskCoin, shown by TaskRewardObserver). Finished tasks have their button disabled.
 */
class TaskGoClickListener(private val activity: TaskListActivity) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row whose item is not a TaskModel.TaskInfo is ignored.
        val task = adapter.getItem(position) as? TaskModel.TaskInfo ?: return
        // ViewModelProvider returns the same TaskListViewModel instance for this activity on every
        // tap, rather than a new one.
        val vm = ViewModelProvider(activity)[TaskListViewModel::class.java]
        val service = UserInfoModule.UserInfoServices.getAccountService()
        // States other than 0 and 1 launch nothing.
        when (task.state) {
            0 -> {
                // Each tap creates its own LiveData, so each observer sees only its own request. A
                // second tap adds a second observer with a second result.
                val data = MutableLiveData<ApiResult<TaskToRoomModel>>()
                vm.launchAsync(TaskToRoomSetCoroutine(data, null), TaskToRoomLoadCoroutine(data, null), { service.getTaskToRoom() })
                data.observe(activity, ObserverDispatcher(activity, 7))
            }
            1 -> {
                val data = MutableLiveData<ApiResult<CrystalModel>>()
                // The id is turned into text once, and that same string goes both to the claim
                // request and to the observer.
                val taskId = task.taskId.toString()
                vm.launchAsync(CrystalUpdater(data, null), CrystalLoadCoroutine(data, null), { service.claimTaskCoin(taskId) })
                // The tapped view is cast to Button, and TaskRewardObserver receives that button
                // and the task's crystal amount along with the claim result.
                data.observe(activity, TaskRewardObserver(activity, taskId, view as Button, task.crystal))
            }
        }
    }
}
