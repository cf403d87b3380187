/*
 * Reports a failed call with its status and cause when requestId is non-zero, then invokes any
 * given callback.
 */
package app.monitor.report

class ErrorHandlerAction(val api:BaseApiCall, val requestId:Int, val callback:((Int, Throwable?) -> Unit)?) :
    (Int, Throwable?) -> Unit {
    override fun invoke(status: Int, error: Throwable?) {
        if (requestId != 0){
            api.reportResult(requestId, false, status, error)
        }
        callback?.invoke(status, error)
    }
}
