/*
 * Plays the controller's pin animation on the gift count view each time this runnable is executed.
 */
package app.room.ui2

import com.norrira.lite.room.ui.room.RoomRunwayUiController

class RoomRunwayGiftAnimRunnable(private val runwayController: RoomRunwayUiController): Runnable {
    override fun run() {
        runwayController.giftNumber.startAnimation(runwayController.pinAnimation)
    }
}
