/*
 * Both are plain process-wide statics without locking; they keep their values until code resets
 * them or the process ends.
 */
package room.state

import com.norrira.lite.room.ui.view.HookView

/**
 * Room state that outlives RoomActivity: whether the room keeps playing once the screen is left
 * (set by the close button's keep, cleared when the room is entered again or stopped) and the
 * floating HookView shown meanwhile on every screen.
 */
object RoomStateWatcher {

    @JvmStatic
    var isAudioAllowed = false

    @JvmStatic
    var hookView: HookView? = null
}
