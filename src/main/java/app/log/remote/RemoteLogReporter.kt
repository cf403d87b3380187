/*
 * Sends error logs, traces and metrics to one sink. logError builds a CustomLogModel with id,
 * message and timestamp, and adds app version and network state when the context can still be
 * reached. It forwards the model only if the log level and the remote switch allow it, while trace
 * and metric callbacks forward without that check.
 */
package app.log.remote

import android.content.Context
import android.content.pm.PackageManager

import com.common.support.apm.xlog.LoginCredentials
import com.common.support.apm.xlog.entity.MetricModel
import com.common.support.apm.xlog.entity.TraceModel
import com.common.support.sailfish_commons.logmodels.CustomLogModel

import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.config.ConfigManager
import app.sdk.ApmSdk
import app.common.util.DeviceInfo as NetworkUtils

class RemoteLogReporter(val context: WeakReference<Context>, private val logLevel: Int) : TraceMetricListener {

    val sink: LogFilter = LoginCredentials
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())


    fun logError(info: String) {
        val logModel = CustomLogModel().apply {
            iden = ApmSdk.uniqueId
            message = info
            time = dateFormat.format(Date())
            // If the Context has been garbage-collected, appVersion and isNetworkAvailable keep
            // their model defaults.
            context.get()?.let {
                appVersion = try {
                    it.packageManager.getPackageInfo(it.packageName, 0).versionName
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    ""
                }
                isNetworkAvailable = NetworkUtils.isNetworkAvailable(it)
            }
            level = "Error"
        }
        // Reported only when the configured level is at most 5 and the remote custom report switch is on
        if (5 < this.logLevel || ConfigManager.logConfig.commLogCustomReportTag != 1) {
            return
        }
        logModel.level = "Error"
        sink.accept(logModel)
    }

    override fun onTrace(traceModel: TraceModel) {
        sink.accept(traceModel)
    }

    override fun onMetric(metricModel: MetricModel) {
        sink.accept(metricModel)
    }
}
