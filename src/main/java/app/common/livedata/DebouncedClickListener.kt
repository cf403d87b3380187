/*
 * Adapts a RoomClickHandler to NoDoubleClickListener, passing each onNoDoubleClick call to its
 * onRoomClick.
 */
package app.common.livedata

import android.view.View
import app.ui.gift.NoDoubleClickListener

class DebouncedClickListener(val target : RoomClickHandler) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        target.onRoomClick(view)
    }
}
