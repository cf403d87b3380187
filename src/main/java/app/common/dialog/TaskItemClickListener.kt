/*
 * Click handler for one task row in the ClockInDialog task list. It acts only when checkNetwork()
 * returns false and the task state is not 2. State 1 claims the reward through the task view
 * model, and task ids 2, 12 or 26 fetch a random room for logged-in users. Each async call posts
 * its outcome, or null from the second callback, into a fresh LiveData observed with the dialog's
 * activity as lifecycle owner.
 */
package app.common.dialog

import android.view.View
import android.widget.Button
import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import account.viewmodel.launchAsync
import app.observer.LiveDataObserver2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.TaskModel

class TaskItemClickListener(
    private val signInView: ClockInDialog,
    private val taskInfo: TaskModel.TaskInfo,
    private val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Read at click time, so the coin observer works with the row's current layout position.
        val adapterPosition = this.holder.layoutPosition
        if (!(this.signInView.checkNetwork())) {
            val state = taskInfo.state
            val taskId = taskInfo.taskId
            val crystal = taskInfo.crystal
            if ((state != 2)) {
                val activity = this.signInView.activity
                val vm = this.signInView.taskViewModel
                if ((state == 1)) {
                    val button = v as Button
                    val taskIdText = taskId.toString()
                    val coinLiveData = MutableLiveData<Any?>()
                    vm.launchAsync(
                        { coinLiveData.postValue(it) },
                        { coinLiveData.postValue(null) },
                        { vm.claimTaskReward(taskIdText) }
                    )
                    coinLiveData.observe(activity, CoinSignInObserver(button, this.signInView, adapterPosition, crystal))
                } else if (taskId == 2 ||
                         taskId == 12 ||
                         taskId == 26) {
                    if (AppServices.accountService.isLoggedIn()) {
                        val roomLiveData = MutableLiveData<Any?>()
                        vm.launchAsync(
                            { roomLiveData.postValue(it) },
                            { roomLiveData.postValue(null) },
                            { vm.fetchRandomRoom() }
                        )
                        roomLiveData.observe(activity, LiveDataObserver2(1, this.signInView))
                    }
                    // Runs for these task ids even when the user is not logged in and no room is
                    // fetched.
                    this.signInView.onTaskClaimed()
                }
            }
        }
    }
}
