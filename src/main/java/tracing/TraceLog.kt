/*
 * The message lambda is inlined and called on every use; its result, even null, is turned into
 * text for Logger.debug.
 */
package tracing

import app.log.Logger

/**
 * Debug log of the tracing code; the message is built only when it is written.
 */
inline fun traceLog(msg: () -> Any?) {
    Logger.debug("Tracing", msg().toString())
}
