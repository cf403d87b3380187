/*
 * Owns one socket at a time, and connect replaces any earlier one. A reader thread cuts the
 * incoming bytes into frames, a single sender thread writes queued bytes, and a pulse thread beats
 * when configured. Every failure goes through write(ErrorEvent), which closes only the socket that
 * is still current. The socket field is volatile because the caller, reader and sender threads all
 * read it.
 */
package app.link

import app.event.LinkEvent
import app.pulse.PulseTask
import app.transport.LongLinkConfig
import app.transport.ServerAddress
import java.io.DataInputStream
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Executors

/**
 * One long-link socket: sends frames, reads whole frames and hands them to config.callback, and
 * runs the heartbeat (PulseTask) every config.heartbeatMillis when that is above 0.
 *
 * A frame is cut with the config's codec: getBlockSize() header bytes first, encode(header) gives
 * the frame's whole length (the room link: 4-byte length including the 8-byte header, 4-byte type,
 * then the body).
 */
class LongLinkWriter(@JvmField val config: LongLinkConfig) {

    /**
     * What the owner of the link hears (RoomSocketManager, MainSocketManager).
     */
    interface Listener {
        fun onStartConnect()

        fun onConnectSuccess()

        fun onConnectFailed(errorMsg: String)

        fun onSocketDead(info: String)
    }

    @JvmField
    var listener: Listener? = null

    @Volatile
    private var socket: Socket? = null
    private var pulse: PulseTask? = null
    /**
     * One thread sends everything, so frames leave in the order send was called.
     */
    private val sender = Executors.newSingleThreadExecutor()

    /**
     * Connects on the calling thread; throws when the server cannot be reached. On success the
     * reader and the heartbeat start and the listener hears onConnectSuccess.
     */
    @Throws(IOException::class)
    fun connect(address: ServerAddress) {
        // Closing first stops the old heartbeat and socket. A reader of the old socket then finds
        // it no longer current and stays silent.
        close()
        val s = Socket()
        try {
            // timeoutMillis bounds only the connect, not later reads.
            s.connect(InetSocketAddress(address.host, address.port), config.timeoutMillis.toInt())
        } catch (e: IOException) {
            // The unconnected socket is closed before the error is rethrown, so a failed attempt
            // leaves the socket field null.
            s.close()
            throw e
        }
        socket = s
        listener?.onConnectSuccess()
        // The reader gets the socket itself rather than the field, so it can check later whether
        // it is still current.
        Thread({ read(s) }, config.tag + "-read").start()
        if (config.heartbeatMillis > 0) {
            val task = PulseTask(this, config)
            pulse = task
            Thread(task, config.tag + "-pulse").start()
        }
    }

    /**
     * Queues bytes for the socket; nothing is sent while the link is closed.
     */
    fun send(data: ByteArray) {
        // The field is read once. Bytes sent before connect or after close are dropped without
        // notice.
        val s = socket ?: return
        sender.execute {
            try {
                // Locking on the socket keeps one frame's write and flush from interleaving with
                // any other writer that locks it too.
                synchronized(s) {
                    s.getOutputStream().write(data)
                    s.getOutputStream().flush()
                }
            } catch (e: IOException) {
                // A failed write reports through write, which closes the link and tells the
                // listener.
                write(LinkEvent.ErrorEvent(3, e))
            }
        }
    }

    /**
     * An error of the open link closes it and reports the link dead; errors of a link that was
     * closed meanwhile are dropped.
     */
    fun write(event: LinkEvent) {
        when (event) {
            is LinkEvent.ErrorEvent -> {
                val s = socket ?: return
                // Only a current socket that is still open is torn down and reported.
                if (s.isClosed) return
                // close clears the field before the listener runs, so a reader or sender error
                // that arrives afterwards returns early.
                close()
                listener?.onSocketDead(event.cause.toString())
            }
        }
    }

    fun close() {
        pulse?.stop()
        pulse = null
        // The field is cleared before closing, so the reader's identity check fails and a
        // deliberate close reports no error.
        val s = socket ?: return
        socket = null
        try {
            s.close()
        } catch (e: IOException) {
            // already closed
        }
    }

    private fun read(s: Socket) {
        val codec = config.client
        try {
            val input = DataInputStream(s.getInputStream())
            while (!s.isClosed) {
                // Example on the room link: an 8-byte header whose length field reads 20 gives a
                // 20-byte frame. The 8 header bytes are copied in, then 12 more are read.
                val header = ByteArray(codec.blockSize)
                input.readFully(header)
                val length = codec.encode(header)
                // A length shorter than the header, or above maxBufferSize, cannot be a frame.
                // Throwing drops the link instead of misreading the rest of the stream.
                if (length < header.size || length > config.maxBufferSize) {
                    throw IOException("bad frame length $length")
                }
                val frame = ByteArray(length)
                System.arraycopy(header, 0, frame, 0, header.size)
                input.readFully(frame, header.size, length - header.size)
                // The callback runs on the reader thread, so a slow callback delays the next
                // frame.
                config.callback.onData(frame)
            }
        } catch (e: IOException) {
            // Errors of a socket that is no longer current, after a close or reconnect, are
            // ignored.
            if (socket === s) {
                write(LinkEvent.ErrorEvent(1, e))
            }
        }
    }
}
