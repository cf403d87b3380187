/*
 * Each call makes a new MainScope, so the returned Job is the only handle to cancel it; success
 * and failure never both run.
 */
package request

import app.base.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.HttpException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Runs block on the main scope and hands its reply to success, or the failure (as an ApiError) to
 * failure. success and failure are the suspend lambdas the callers pass as their compiled classes
 * (SuspendLambda with the value as first argument), as ChatActivity.sendVoiceMessage does with
 * SendVoiceResultLoader and SendVoiceRequestLoader.
 */
fun <T> launchRequest(
    success: Function2<T, Continuation<Unit>, Any?>,
    failure: Function2<ApiError, Continuation<Unit>, Any?>,
    block: suspend CoroutineScope.() -> T
): Job = MainScope().launch {
    val reply = try {
        block()
    } catch (e: Throwable) {
        // An ApiError passes as is; an HttpException with code 404 and message Not Found becomes
        // ApiError(404, "Not Found"); anything else becomes code -1 with its message.
        val error = e as? ApiError ?: (e as? HttpException)?.let { ApiError(it.code(), it.message()) } ?: ApiError(-1, e.message ?: "")
        // The lambda gets this coroutine's continuation; returning COROUTINE_SUSPENDED parks the
        // coroutine until the lambda resumes it.
        suspendCoroutineUninterceptedOrReturn<Unit> { failure.invoke(error, it) }
        return@launch
    }
    suspendCoroutineUninterceptedOrReturn<Unit> { success.invoke(reply, it) }
}
