/*
 * A mutable holder for a key, an elapsed time both as milliseconds and as text, and a user id, all
 * starting at null or zero.
 */
package app.request

import app.listener.ControlListener

/**
 * The request AudioController.play fills in and hands to Controller.registerListener.
 */
class PlayRequest : ControlListener {
    var key: String? = null
    var elapsedMillis: Long = 0L
    var elapsedText: String? = null
    var userId: Long = 0L
}
