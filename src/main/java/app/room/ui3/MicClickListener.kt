/*
 * Passes a click on a mic seat to the RoomMicView's callback, with its index and level.
 */
package app.room.ui3

import android.view.View
import app.ui.gift.NoDoubleClickListener

class MicClickListener(private val micView: RoomMicView) : NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View) {
        val callback = micView.micClickCallback
        // The click is dropped while no callback is set or micIndex is still -1, its value when no
        // seat is assigned.
        if (callback != null && micView.micIndex != -1) {
            callback.onMicClick(micView.micIndex, micView.micLevel)
        }
    }
}
