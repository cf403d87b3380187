package account.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation

/**
 * The form of [CoroutineViewModel.launchAsync] that Kotlin callers use, with lambdas in place of
 * the compiled suspend functions: the request runs in viewModelScope, onSuccess gets its reply and
 * onFailure the ApiError.
 */
fun <T> CoroutineViewModel.launchAsync(
    onSuccess: (suspend (T) -> Unit)?,
    onFailure: (suspend (ApiError) -> Unit)?,
    block: suspend () -> T
): Job = launchWhenStarted(onSuccess, onFailure, null, viewModelScope, null, block)

/**
 * The same with the compiled result setters (SuspendLambda classes such as BeanDataAccountSuccess)
 * as onSuccess and onFailure.
 */
@JvmName("launchAsyncCompiled")
@Suppress("UNCHECKED_CAST")
fun <T> CoroutineViewModel.launchAsync(
    successEmitter: Function2<T, Continuation<Unit>, Any?>?,
    failureEmitter: Function2<ApiError, Continuation<Unit>, Any?>?,
    blockCall: suspend () -> T
): Job = launchAsync(
    successEmitter as (suspend (T) -> Unit)?, failureEmitter as (suspend (ApiError) -> Unit)?, blockCall
)
