/*
 * Each call starts a new rotate animation on rsMoreLabel, built by createRotateAnimation(90f, 0f),
 * and replaces any animation running on it.
 */
package app.room.ui2

import com.norrira.lite.room.ui.room.RoomSofaUiController

class SofaMoreLabelAnimator(
    private val controller: RoomSofaUiController,
) : () -> Unit {
    override operator fun invoke() {
        val rsMoreLabel = controller.rsMoreLabel
        rsMoreLabel.startAnimation(
            RoomSofaUiController.createRotateAnimation(90.0f, 0.0f)
        )
    }
}
