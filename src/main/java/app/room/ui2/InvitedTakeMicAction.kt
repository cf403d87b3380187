/*
 * Accepts a mic invitation on click by taking the mic order named in the invitation model and
 * passing the sender's uid.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.model.ui_model.InvitedTakeMicModel
import com.norrira.lite.room.ui.room.RoomMicUiController

class InvitedTakeMicAction(private val controller: RoomMicUiController, private val model: InvitedTakeMicModel) : Function1<View, Unit>{
    override fun invoke(view: View) {
        val micOrder = model.micorder
        // A missing sender falls back to the string "0", the same value the seat listeners pass
        // when taking a mic.
        val uid = model.from?.uid ?: "0"
        controller.takeMic(micOrder, uid)
    }
}
