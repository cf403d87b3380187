/*
 * Handles taps on a task row's button in TaskDialog. Taps are ignored while the dialog is
 * processing and for state 2. State 1 submits a claim for the task and lets ClaimObserver handle
 * the outcome. For other states, task ids 2, 12 and 26 may start a random-room query handled by
 * RandomRoomObserver and always close the dialog.
 */
package app.task.dialog;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norrira.lite.app_base.model.TaskModel;

import app.lite.common.data.TaskRepository;
import app.lite.common.ui.signin.ClaimFailureCallback;
import app.lite.common.ui.signin.ClaimRequest;
import app.lite.common.ui.signin.ClaimSuccessCallback;
import app.lite.common.ui.signin.QueryFailureCallback;
import app.lite.common.ui.signin.QueryRequest;
import app.lite.common.ui.signin.QuerySuccessCallback;
import app.lite.common.ui.state.TaskDialogState;
import app.support.util.helper.Helpers;

public final class TaskButtonClickListener implements View.OnClickListener {
    public final TaskDialog.TaskAdapter adapter;
    public final TaskModel.TaskInfo taskInfo;
    public final BaseViewHolder holder;

    @Override
    public final void onClick(View v) {
        TaskDialog taskDialog = adapter.this$0;
        // Captured at tap time so ClaimObserver receives the row's current position rather than
        // the one it had when bound.
        int position = holder.getLayoutPosition();
        if (taskDialog.isProcessing()) {
            return;
        }
        int state = taskInfo.getState();
        int taskId = taskInfo.getTaskId();
        String crystal = taskInfo.getCrystal();
        if (state == 2) {
            return;
        }

        if (state == 1) {
            Button btn = (Button) v;
            TaskRepository repository = taskDialog.repository;
            String taskIdText = String.valueOf(taskId);
            // Claim callbacks write into this LiveData. Observing it after submit loses nothing,
            // because LiveData passes its latest value to a newly active observer.
            MutableLiveData result = Helpers.newLiveData("IlRDHQcH", taskIdText);

            repository.submit(new ClaimSuccessCallback(result, null),
                    new ClaimFailureCallback(result, null),
                    new ClaimRequest(taskIdText, null));
            // The observer is bound to the dialog's activity, not the dialog, so it still runs if
            // the dialog closes.
            result.observe(taskDialog.lifecycleOwner, new ClaimObserver<>(taskDialog, btn, position, crystal));
            return;
        } else {
            if (taskId == 2 || taskId == 12 || taskId == 26) {
                TaskDialogState taskState = TaskDialogState.INSTANCE;
                // The room query runs only when the wallet allows a claim. Otherwise the tap just
                // closes the dialog.
                if (TaskDialogState.wallet.canClaim()) {
                    TaskRepository repository = taskDialog.repository;
                    MutableLiveData result = new MutableLiveData<>();

                    repository.submit(new QuerySuccessCallback(result, null),
                            new QueryFailureCallback(result, null),
                            new QueryRequest(null));
                    result.observe(taskDialog.lifecycleOwner, new RandomRoomObserver<>(taskDialog));
                }
                // Dismissing does not stop RandomRoomObserver, since it observes on the activity's
                // lifecycle.
                taskDialog.dialog.dismiss();
            }
        }
    }

    public TaskButtonClickListener(TaskDialog.TaskAdapter adapter, TaskModel.TaskInfo taskInfo, BaseViewHolder holder) {
        super();
        this.adapter = adapter;
        this.taskInfo = taskInfo;
        this.holder = holder;
    }
}
