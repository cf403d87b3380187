/*
 * Runs the log upload loop for a LogUploader until the given scope is no longer active. Each round
 * uploads the pending files. Then, under the uploader's mutex, it either schedules a delay
 * Deferred or, if a network change has set the running flag, clears that flag and skips the wait.
 * Awaiting that delay paces the rounds, and cancelling it starts the next round early.
 */
package com.common.support.apm.xlog

import app.config.ConfigManager
import app.monitor.report.NetworkStats
import app.remote.RemoteLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

internal class LogUploadJob(
    private val uploader: LogUploader
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            while (scope.isActive) {
                uploader.uploadLogs()
                uploader.uploadMutex.withLock(scope) {
                    if (!uploader.running) {
                        uploader.pendingJob = uploader.scope.async {
                            val frequencySec = if (uploader.useReportFrequency) {
                                ConfigManager.getLogConfig().commLogReportFrequencySec.toLong()
                            } else {
                                uploader.fallbackFrequencySec
                            }

                            // Seconds are turned into milliseconds, so the fallback of 7200 s
                            // gives a 7,200,000 ms wait.
                            delay(frequencySec * 1000)
                        }
                    } else {
                        uploader.pendingJob = null
                        uploader.running = false
                    }
                }
                try {
                    uploader. pendingJob?.await()
                } catch (e: CancellationException) {
                    RemoteLog.info { "Uploader delayed job canceled!" }
                }
            }
            NetworkStats.dispatchCount(4, -1, -450, true)
        } catch (e: CancellationException) {
            RemoteLog.error { "upload task cancelled" }
            NetworkStats.dispatchCount(4, -1, -440, true)
        }
    }
}
