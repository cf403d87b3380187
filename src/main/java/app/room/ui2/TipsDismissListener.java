/*
 * Forwards a tips bubble's dismissal to the room frame controller by calling dismissMicTips with
 * true.
 */
package app.room.ui2;

import com.app.base.view.tips.TipsBubbleView;
import com.norrira.lite.room.ui.room.RoomFrameUiController;

public final class TipsDismissListener implements TipsBubbleView.DismissListener {

    public final RoomFrameUiController controller;

    public TipsDismissListener(RoomFrameUiController controller) {
        this.controller = controller;
    }

    @Override
    public final void onDismiss() {
        controller.dismissMicTips(true);
    }
}
