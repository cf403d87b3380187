/*
 * Ties HTTP calls to health monitoring. execute tags a request with monitorId when its host
 * matches and runs it with an error handler that reports failures. It also reports a returned
 * server response itself. reportResult turns each outcome into an up or down status for
 * NetworkStats, mapping exceptions to negative error codes.
 */
package app.monitor.report

import com.common.support.apm.sailfishhttp.BaseServerResponse

import java.io.IOException
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import app.http.ApiClient
import app.http.BodyConverter

import okhttp3.Request as AuthorizeRequest
import okhttp3.OkHttpClient as HttpClient

import codec.ConversionException
import codec.DecodeException

abstract class BaseApiCall(
    client: HttpClient, defaultBaseUrl: String, dataConverter: BodyConverter
) : ApiClient(client, defaultBaseUrl, dataConverter) {

    abstract val monitorId: Int

    abstract val hostName: String

    /**
     * The host match is case-sensitive, and a requestId of 0 turns off every report for this call.
     */
    fun <T> execute(request: AuthorizeRequest, outType: Type?): T? {
        // only requests to this client's host are monitored
        val requestId = if (request.url.host.equals(hostName, false)) monitorId else 0
        return execute<T>(request, outType, ErrorHandlerAction(this, requestId, null))?.also {
            if (requestId != 0 && it is BaseServerResponse<*>){
                reportResult(requestId, true, if (!it.success) it.code else 0, null)
            }
        }
    }

    /**
     * A failure with code 302 still counts as up. Exception checks run in order, so subclasses
     * such as ConnectException (-230) match before SocketException (-250) or IOException (-400).
     * With no cause the given code is kept, so a failed call with status 500 and a null cause
     * reports 500.
     */
    fun reportResult(requestId: Int, success:Boolean, code: Int, cause:Throwable?){
        if (success){
            if (code == 0){
                NetworkStats.reportStatus(requestId, true, 0, null)
            }else{
                NetworkStats.reportStatus(requestId, false, code, null)
            }
        }else if (code == 302){
            NetworkStats.reportStatus(requestId, true, 0, null)
        }else{
            NetworkStats.reportStatus(requestId, false, cause?.run {
                when(this){
                    is SocketTimeoutException -> -200
                    is UnknownHostException -> -210
                    is SSLHandshakeException -> -220
                    is ConnectException -> -230
                    is NoRouteToHostException -> -240
                    is SocketException -> -250
                    is IOException -> -400
                    is DecodeException,
                    is ConversionException -> -410
                    else -> -100
                }
            }?: code, cause)
        }
    }
}
