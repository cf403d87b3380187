/*
 * Builds and uploads one protobuf monitor snapshot per call from the shared NetworkStats counters.
 * reportMonitor gathers the level statuses that changed since the last report and each data metric
 * with traffic. It packs them into a Monitor message and posts it through a private API wrapper
 * whose base URL comes from the SDK environment. On success the counters are zeroed, so the next
 * report carries only new traffic. On a failed or missing response, logMonitor writes a local
 * entry and the counts keep accumulating.
 */
package app.monitor.report

import app.remote.RemoteLog
import app.sdk.ApmSdk
import com.common.support.apm.protobuf.MonitorProto
import com.common.support.apm.sailfishhttp.BaseServerResponse
import com.google.gson.reflect.TypeToken
import env.Environment
import okhttp3.OkHttpClient as HttpClient
import metrics.DataMetricModel
import metrics.StatusMetricModel
import protobuf.body.ProtobufRequestBody
import tracing.converter.TracingBodyConverter

class MonitorReporter(client: HttpClient) {

    /**
     * Fixes the monitor id at 0 and the upload path for calls made through BaseApiCall.
     */
    private class MonitorUploadApi(client: HttpClient, baseUrl: String, converter: TracingBodyConverter) : BaseApiCall(client, baseUrl, converter) {

        override val monitorId: Int = 0

        override val hostName: String = "melreren_pbservice/monitor/v1/uploadmonitor"

    }

    private val UPLOAD_HOSTNAME = "melreren_pbservice/monitor/v1/uploadmonitor"

    /**
     * Each environment maps to a one-element list and its first entry is taken; because the when
     * is used as an expression, it must cover every Environment value.
     */
    private val api: MonitorUploadApi = run {
        val url = when (ApmSdk.config.environment) {
            Environment.dev -> listOf("https://dev-monitor.example")
            Environment.fat -> listOf("https://fat-monitor.example")
            Environment.pro -> listOf("https://monitor.example")
        }[0]
        MonitorUploadApi(client, url, TracingBodyConverter())
    }

    fun reportMonitor() {
        val contentType = ProtobufRequestBody.PROTOBUF_TYPE
        // 生成本地消息
        val curMsgs = ArrayList<StatusMetricModel>()
        // levelNState holds the last reported status, and a level is sent only when it is not
        // equal to the current counter; the state is replaced before it is added, so an unchanged
        // level is skipped on the next cycle.
        if (NetworkStats.level1State != NetworkStats.level1Counter){
            NetworkStats.level1State = StatusMetricModel(1, NetworkStats.level1Counter.status)
            curMsgs.add(NetworkStats.level1State)
        }

        if (NetworkStats.level2State != NetworkStats.level2Counter){
            NetworkStats.level2State = StatusMetricModel(2, NetworkStats.level2Counter.status)
            curMsgs.add(NetworkStats.level2State)
        }

        if (NetworkStats.level3State != NetworkStats.level3Counter){
            NetworkStats.level3State = StatusMetricModel(3, NetworkStats.level3Counter.status)
            curMsgs.add(NetworkStats.level3State)
        }

        if (NetworkStats.level4State != NetworkStats.level4Counter){
            NetworkStats.level4State = StatusMetricModel(4, NetworkStats.level4Counter.status)
            curMsgs.add(NetworkStats.level4State)
        }
        // 判断是否存在消息

        val monotorMsgs = ArrayList<DataMetricModel>()
        // Only metrics with traffic since the last reset are sent; for example, a metric whose
        // totalCount is 0 is left out entirely.
        for (metric in NetworkStats.allStats) {
            if (metric.totalCount > 0) {
                monotorMsgs.add(metric)
            }
        }

        val monitorMessageBuilder = MonitorProto.MonitorMessage.newBuilder()
        monitorMessageBuilder.clearMonitor()
        val monitorBuilder = MonitorProto.Monitor.newBuilder()
        // 周期信息
        for (msg in curMsgs) {
            val moduleBuilder = MonitorProto.ModuleStatus.newBuilder()
            moduleBuilder.type = msg.type
            moduleBuilder.status = msg.status
            monitorBuilder.addModuleStatus(moduleBuilder.build())
        }
        // 网络请求
        for (msg in monotorMsgs) {
            val moduleBuilder = MonitorProto.ModuleMetric.newBuilder()
            moduleBuilder.type = msg.type
            moduleBuilder.totalCount = msg.totalCount
            moduleBuilder.failCount = msg.failCount
            moduleBuilder.errorCode = msg.errorCode
            monitorBuilder.addModuleMetric(moduleBuilder.build())
        }

        // The Monitor is serialized and stored as raw bytes in the MonitorMessage field rather
        // than as a nested message.
        monitorMessageBuilder.monitor = monitorBuilder.build().toByteString()
        val bytes = monitorMessageBuilder.build().toByteArray()
        val body = ProtobufRequestBody(bytes)

        val request = api.buildRequest(UPLOAD_HOSTNAME, body)
        val agoraToken = api.execute<BaseServerResponse<Unit>>(
            request,
            object : TypeToken<BaseServerResponse<Unit>>() {}.type,
            null
        )
        if (agoraToken != null) {
            RemoteLog.info {
                "Monitor report response: success = ${agoraToken.success}, code = ${agoraToken.code}, message = ${agoraToken.message}"
            }
            // Counters are reset only after a successful response; on any failure they keep
            // growing, so the next report still includes them.
            if (agoraToken.success){
                // 发送成功后，将本地记录数值，设置为0。
                for (msg in NetworkStats.allStats) {
                    msg.totalCount = 0
                    msg.failCount = 0
                    msg.errorCode = 0
                }
            } else {
                // Server-side failures are logged with type 0 and status 1, carrying the server
                // code and message, or an empty string when the message is null.
                logMonitor(
                    type = 0,
                    status = 1,
                    errorCode = agoraToken.code,
                    errorMessage = agoraToken.message ?: ""
                )
            }
        }
        else {
            RemoteLog.info { "Monitor report response is null!" }
            // A null response is logged with error code 0 and a fixed message, since no server
            // code is available.
            logMonitor(
                type = 0,
                status = 1,
                errorCode = 0,
                errorMessage = "Monitor report response is null!"
            )
        }
    }

    companion object {
        /**
         * Wraps the values in a LogBuffer with the constant 6 and hands it to ApmSdk.log; both
         * this class and MonitorReportLoop call it.
         */
        fun logMonitor(type: Int, status: Int, errorCode: Int, errorMessage: String = "") {

            val log2 = LogBuffer.Factory.create(errorMessage, 6, type, status, errorCode)

            ApmSdk.log(log2)
        }
    }
}
