/*
 * Runs a request in a new MainScope coroutine and routes its outcome: any throwable becomes an
 * ApiError for onError, and only a normal reply reaches onSuccess. The second function forwards to
 * another overload that takes nullable handlers, with the call as its block.
 */
package app.base.error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * The request form of launchWhenStarted that the chat callers use (ChatMessageSender,
 * IncomingMessageHandler): db runs the call on the main scope, onSuccess gets its reply and
 * onError the failure, as an ApiError (an HTTP status as its code, as RequestRunner maps it).
 */
fun <T> launchWhenStarted(
    onSuccess: suspend CoroutineScope.(T) -> Unit,
    onError: suspend CoroutineScope.(ApiError) -> Unit,
    db: suspend CoroutineScope.() -> T
) = MainScope().launch {
    val reply = try {
        db()
    } catch (e: Throwable) {
        // An ApiError passes as it is, an HttpException gives its status and message, and anything
        // else gives code -1 with its message or an empty string. A CancellationException is also
        // caught here and reported the same way.
        onError(e as? ApiError ?: (e as? HttpException)?.let { ApiError(it.code(), it.message()) } ?: ApiError(-1, e.message ?: ""))
        // Returning here keeps onSuccess from running after a failure.
        return@launch
    }
    onSuccess(reply)
}

/**
 * The request form the billing callers use (PurchaseProcessor): onStart makes the call, onSuccess
 * gets its reply and onFailure the ApiError, as in launchWhenStarted.
 */
fun <T> launchWhenStarted200(
    onSuccess: (suspend (T) -> Unit)? = null,
    onFailure: (suspend (ApiError) -> Unit)? = null,
    onStart: suspend () -> T
) = launchWhenStarted(onSuccess, onFailure, block = onStart)
