/*
 * Wraps a result callback: when requestId is non-zero, a server response is reported as a call
 * outcome, and the value is then passed on.
 */
package app.monitor.report

import com.common.support.apm.sailfishhttp.BaseServerResponse

class ApiCallbackAction<T>(val api: BaseApiCall, val requestId: Int, val callback: (T?) -> Unit) :
    (T?) -> Unit {
    override fun invoke(p1: T?) {
        if (requestId != 0 && p1 is BaseServerResponse<*>){
            api.reportResult(requestId, true, if (!p1.success) p1.code else 0, null)
        }
        callback.invoke(p1)
    }
}
