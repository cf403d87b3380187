/*
 * Every thrown error becomes one ApiError, and exactly one of the two handlers runs, within the
 * same viewModelScope coroutine.
 */
package app.common.livedata

import androidx.lifecycle.viewModelScope
import app.base.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs block in the view model's scope and hands its reply to success, or the failure (as an
 * ApiError) to failure, as request.launchRequest does; success and failure are the callers'
 * compiled suspend lambdas (SuspendLambda with the value as first argument).
 */
fun <T> ViewModel2.launchRequest(
    success: Function2<T, Continuation<Unit>, Any?>,
    failure: Function2<ApiError, Continuation<Unit>, Any?>,
    block: suspend CoroutineScope.() -> T
): Job = viewModelScope.launch {
    val reply = try {
        block()
    } catch (e: Throwable) {
        // An error that is not an ApiError is wrapped with code -1, so IOException("timeout")
        // becomes ApiError(-1, "timeout"); a null message becomes "".
        val error = e as? ApiError ?: ApiError(-1, e.message ?: "")
        suspendCoroutineUninterceptedOrReturn<Unit> { failure.invoke(error, it) }
        // Returning here keeps success from running after failure.
        return@launch
    }
    suspendCoroutineUninterceptedOrReturn<Unit> { success.invoke(reply, it) }
}
