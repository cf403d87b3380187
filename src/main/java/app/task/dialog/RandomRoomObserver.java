/*
 * Observes the result of a random-room query started from TaskDialog. When the request succeeds
 * and its payload carries a RandomRoomModel with a non-empty bar id, it builds a RoomInfoModel,
 * enters that room through the dialog's activity, and reports the entry with source TASK. A failed
 * result, a null payload or null data, or an empty bar id ends the call with no action.
 */
package app.task.dialog;

import androidx.lifecycle.Observer;

import com.norrira.lite.app_base.arouter.MainService;
import com.norrira.lite.app_base.base.YLBaseActivity;
import com.norrira.lite.app_base.model.RandomRoomModel;
import com.norrira.lite.app_base.model.RoomInfoModel;
import com.norrira.lite.app_base.model.YlApiBean;

import app.lite.common.ui.result.ChatResult;
import app.lite.common.ui.state.TaskDialogState;

public final class RandomRoomObserver<T> implements Observer {
    public final TaskDialog taskDialog;

    @Override
    public void onChanged(Object o) {
        ChatResult result = (ChatResult) o;
        if (result.isSuccess()) {
            YlApiBean data = (YlApiBean) result.payload;
            if (data == null) {
                return;
            }
            RandomRoomModel randomRoom = (RandomRoomModel) data.getData();
            if (randomRoom == null) {
                return;
            }
            // An empty bar id means no room came back, so nothing is entered or reported.
            if (randomRoom.getBarId().length() > 0) {
                RoomInfoModel roomInfo = new RoomInfoModel(randomRoom.getBarId(), randomRoom.getBarName(), randomRoom.getBarLevel(), randomRoom.getRoomServerIP(), 0, 16, null);
                // The bar index is not passed through the constructor, so it is copied separately
                // before the room is entered.
                roomInfo.setBaridx(randomRoom.getBarIdx());
                YLBaseActivity activity = taskDialog.lifecycleOwner;
                activity.enterRoom(activity, roomInfo);
                TaskDialogState taskState = TaskDialogState.INSTANCE;
                // Reporting runs only after enterRoom, using the bar id stored in roomInfo.
                TaskDialogState.analytics.report(roomInfo.getBarid(), MainService.RoomSource.TASK);
            }
        }
    }

    public RandomRoomObserver(TaskDialog taskDialog) {
        super();
        this.taskDialog = taskDialog;
    }
}
