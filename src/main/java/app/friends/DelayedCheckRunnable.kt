/*
 * Runnable that reconnects the socket manager only while a reconnect is still scheduled and the
 * manager is not closed.
 */
package app.friends

class DelayedCheckRunnable(
    socketManager: MainSocketManager
) : Runnable {

    private val socketManager = socketManager

    override fun run() {
        with (socketManager) {
            if (reconnectScheduled && !closed) {
                connect()
            }
        }
    }
}
