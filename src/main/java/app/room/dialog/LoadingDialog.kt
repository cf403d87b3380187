/*
 * A dialog whose only content is the room loading layout, set when it is constructed.
 */
package app.room.dialog

import android.content.Context
import app.common.dialog.BaseDialog
import app.res4.RoomLayoutRes

class LoadingDialog(context: Context) : BaseDialog(context) {
    init {
        setContentView(RoomLayoutRes.room_dialog_room_loading)
    }
}
