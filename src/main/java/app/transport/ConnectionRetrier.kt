/*
 * Makes connection attempts for a long link on a new thread at each open, counting failures in a
 * shared counter that only a success or reset clears.
 */
package app.transport

import java.io.IOException

/**
 * Opens the config's link on a worker thread, trying up to config.maxRetries times before the
 * listener hears onConnectFailed; send and close go to the same writer.
 */
class ConnectionRetrier(@JvmField val config: LongLinkConfig) {

    @Volatile
    private var attempts = 0

    @Volatile
    private var closed = false

    fun open(address: ServerAddress) {
        // Cleared so that a link closed earlier can open again.
        closed = false
        Thread({ connect(address) }, config.tag + "-connect").start()
    }

    fun reconnect(address: ServerAddress) {
        open(address)
    }

    fun reset() {
        attempts = 0
    }

    fun send(data: ByteArray) {
        config.writer.send(data)
    }

    fun close() {
        closed = true
        config.writer.close()
    }

    private fun connect(address: ServerAddress) {
        val writer = config.writer
        writer.listener?.onStartConnect()
        var error = ""
        // With maxRetries 3, three IOExceptions end the loop and onConnectFailed gets the last
        // error's text. A failed run leaves attempts at 3, so reset must come before the next
        // open; otherwise that open fails at once with an empty error.
        while (!closed && attempts < config.maxRetries) {
            attempts++
            try {
                writer.connect(address)
                attempts = 0
                return
            } catch (e: IOException) {
                error = e.toString()
            }
        }
        // A close during the attempts suppresses the failure report.
        if (!closed) {
            writer.listener?.onConnectFailed(error)
        }
    }
}
