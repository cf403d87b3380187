/*
 * A one-argument callback that ignores its argument and opens AllImagesActivity from the room
 * controller's activity. It passes a PhotoPickedCallback that holds this action, so the callback
 * can reach the same controller.
 */
package app.room.permission;

import com.app.selectPicture.activity.AllImagesActivity;
import com.norrira.lite.room.ui.room.RoomBottomUiController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoPickerAction extends Lambda implements Function1 {
    /**
     * Kept so that both the start call and the callback act on the same room controller.
     */
    public final RoomBottomUiController uiController;

    @Override
    public Object invoke(Object obj) {
        AllImagesActivity.start(this.uiController.getActivity(), true, false, new PhotoPickedCallback(this));
        return Unit.INSTANCE;
    }

    public PhotoPickerAction(RoomBottomUiController roomBottomUiController) {
        super(1);
        this.uiController = roomBottomUiController;
    }
}
