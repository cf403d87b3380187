/*
 * Config endpoint call whose fixed path also serves as its host name, reporting under monitor id
 * 2.
 */
package app.config

import app.monitor.report.BaseApiCall
import okhttp3.OkHttpClient
import tracing.converter.TracingBodyConverter

internal class ConfigApi(
    client: OkHttpClient,
    defaultBaseUrl: String,
    converter: TracingBodyConverter
) : BaseApiCall(client, defaultBaseUrl, converter) {

    val path = "melreren_sysservice/sysconfig/v2/getconfig"

    override val monitorId: Int
        get() = 2

    /**
     * ConfigurationManager checks request URLs for this string when choosing the monitor id.
     */
    override val hostName: String
        get() = this.path
}
