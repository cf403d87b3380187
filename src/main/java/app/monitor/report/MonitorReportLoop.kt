/*
 * Drives periodic monitor uploads through MonitorReporter until the given scope stops, then logs
 * an end record either way.
 */
package app.monitor.report

import app.config.ConfigManager
import app.remote.RemoteLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.CancellationException

internal class MonitorReportLoop(private val reporter: MonitorReporter) {

    suspend fun run(scope: CoroutineScope) {
        try {
            // 等待5秒
            delay(5000)

            while (scope.isActive) {
                reporter.reportMonitor()

                // 等待发送间隔时间
                val sendInterval = ConfigManager.getLogConfig().monitorReportFrequencySec * 1000L
                // The interval is re-read from config on each pass, so a change applies from the
                // next cycle; for example 30 seconds gives a delay of 30000 ms.
                delay(sendInterval)
            }
            // 作用域不再活跃，记录任务结束
            MonitorReporter.logMonitor(
                type = -1,
                status = 0,
                errorCode = -450
            )
        } catch (e: CancellationException) {
            // Cancellation, including during either delay, logs code -440 instead of the -450
            // normal-exit code.
            RemoteLog.warn { "Monitor report task cancelled" }
            MonitorReporter.logMonitor(
                type = -1,
                status = 0,
                errorCode = -440
            )
        }
    }

}
