/*
 * A callback that, when invoked, sets the runway controller's showCoin flag to false.
 */
package com.norrira.lite.room.ui.room

class RunwayResetAction(val controller: RoomRunwayUiController) : () -> Unit {
    override fun invoke() {
        controller.showCoin = false
    }
}
