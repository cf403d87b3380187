/*
 * Sends a heartbeat over a long link in a loop, one send per pass. Any failure, including an
 * interrupted sleep, is logged, then reported and stops the task unless a stop is already
 * requested.
 */
package app.pulse

import java.util.concurrent.TimeUnit
import app.transport.LoopTask
import app.transport.LongLinkConfig
import app.event.LinkEvent.ErrorEvent
import app.link.LongLinkWriter
import app.log.Logger

class PulseTask(
    @JvmField val writer: LongLinkWriter,
    @JvmField val config: LongLinkConfig,
) : LoopTask() {
    override fun onStart() {
        Logger.forTag(config.tag).info("Pulse start")
    }

    override fun onLoop() {
        try {
            // Sleeping first means each send waits a full interval, including the first one after
            // start.
            TimeUnit.MILLISECONDS.sleep(config.heartbeatMillis)
            Logger.forTag(config.tag).info("Pulse , write")
            writer.send(config.client.decode())
        } catch (e: Throwable) {
            Logger.forTag(config.tag).error(e)
            // Report the failure and stop, unless a stop is already under way
            if (!stopRequested) {
                config.writer.write(ErrorEvent(2, e))
                stop()
            }
        }
    }

    override fun onFinish() {
        Logger.forTag(config.tag).info("Pulse end")
    }
}
