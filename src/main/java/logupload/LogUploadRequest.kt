/*
 * Log-upload API call that carries an app ID and token and reports a fixed relative path as its
 * host name.
 */
package logupload

import app.monitor.report.BaseApiCall
import okhttp3.OkHttpClient as HttpClient
import tracing.converter.TracingBodyConverter

class LogUploadRequest(client: HttpClient, host: String, val appId: String, val token: String)
    : BaseApiCall(client, host, TracingBodyConverter()) {

    override val monitorId: Int = 4

    /**
     * A getter, so uploadUrl is read on each access.
     */
    override val hostName: String get() = uploadUrl

    val uploadUrl: String = "melreren_sysservice/logfile/v2/xlogbupload"
}
