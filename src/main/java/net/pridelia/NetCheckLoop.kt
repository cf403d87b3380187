/*
 * Runs the detector's check repeatedly while the scope is active, pausing between checks, then
 * reports one count on a normal exit and a different one on cancellation.
 */
package net.pridelia

import app.config.ConfigManager
import app.monitor.report.NetworkStats
import app.remote.RemoteLog
import com.common.support.apm.netdetector.DefaultNetDetector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

class NetCheckLoop(private val detector: DetectBase) {

    suspend fun run(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                (detector as DefaultNetDetector).check()
                // The interval is read on every pass, so a new frequency applies after the current
                // wait; 30 seconds gives 30000 ms.
                val intervalMs = ConfigManager.netDetector()
                        .checkNetFrequencySec * 1_000L   // sec → ms
                delay(intervalMs)
            }
            // scope is no longer active: the loop ended normally
            NetworkStats.dispatchCount(3, -1, -450, true)
        } catch (e: CancellationException) {
            // Cancellation usually arrives while the loop is suspended in delay.
            RemoteLog.d { "upload task cancelled" }
            NetworkStats.dispatchCount(3, -1, -440, true)
        }
    }
}
