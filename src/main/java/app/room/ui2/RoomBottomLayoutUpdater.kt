/*
 * Shows and hides the bottom controller's input mask as the keyboard panel listener is told that
 * the panel appears or goes away.
 */
package app.room.ui2

import app.keyboard.KeyboardPanelListener
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.room.RoomBottomUiController

/**
 * Keeps the room's bottom bar in step with the emoji panel: while the panel is up the input mask
 * covers the room above it (a tap on the mask puts the panel away, see RoomBottomUiController),
 * and the mask goes with the panel.
 */
class RoomBottomLayoutUpdater(private val controller: RoomBottomUiController) : KeyboardPanelListener {
    override fun onPanelShown(height: Int, changingStatus: Boolean) {
        ViewUtils.setVisible(controller.vInputMask)
    }

    /**
     * Height changes leave the mask as it is; it stays visible until onPanelHidden.
     */
    override fun onPanelHeightChanged(height: Int, changingStatus: Boolean) {
    }

    override fun onPanelHidden() {
        ViewUtils.setGone(controller.vInputMask)
    }

    /**
     * The given listener is neither kept nor called.
     */
    override fun setOnKeyBoardPanelShowDelayListener(listener: (Boolean, Int) -> Unit) {
    }
}
