/*
 * Calls FLogger.flushIfNeeded every 30 minutes, after a first 30-minute wait, while the scope is
 * active; a cancellation during a delay is logged as a warning and ends the loop.
 */
package app.log3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.log.Logger
import java.util.concurrent.CancellationException

internal suspend fun logFlushLoopTask(scope: CoroutineScope) {
    try {
        delay(1000L * 60 * 30)
        while(scope.isActive) {
            FLogger.flushIfNeeded()
            delay(1000L * 60 * 30)
        }
    } catch (e: CancellationException) {
        Logger.forTag("FLog").warn(e)
    }
}
