package app.base.error

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation

// Runs the block only while the referenced owner is at least CREATED;
// without a reference or once the owner is gone, the block always runs.
suspend fun runWhenStarted(
    reference: WeakReference<LifecycleOwner>?,
    block: suspend () -> Unit
) {
    // let yields Unit, never null, so block never runs twice; an owner below CREATED skips it.
    reference?.get()?.let {
        if (it.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            block()
        }
    } ?: block()
}

@Suppress("UNCHECKED_CAST")
fun <T> launchWhenStarted(
    onSuccess: (suspend (T) -> Unit)? = null,
    onError: (suspend (ApiError) -> Unit)? = null,
    onCancel: (suspend () -> Unit)? = null,
    scope: CoroutineScope? = MainScope(),
    reference: WeakReference<LifecycleOwner>? = null,
    block: suspend () -> T
) = (scope ?: MainScope()).launch {
    // RequestRunner reports the reply to onSuccess and any failure to onError (as ApiError), both
    // only while the referenced owner is alive; a null scope means the default one.
    RequestRunner(block, onSuccess as (suspend (Any?) -> Unit)?, onCancel, onError, reference ?: WeakReference(null)).run()
}

// The compiled default-argument form (mask marks the arguments left at their defaults); those
// arguments are passed as null, which already stands for the default, so mask is not needed.
fun <T> launchWhenStarted(
    onSuccess: (suspend (T) -> Unit)?, onError: (suspend (ApiError) -> Unit)?, onCancel: (suspend () -> Unit)?,
    scope: CoroutineScope?, reference: WeakReference<LifecycleOwner>?, block: suspend () -> T, mask: Int
) = launchWhenStarted(onSuccess, onError, onCancel, scope, reference, block)

// Callers that hand over compiled suspend lambdas (SuspendLambda classes implementing FunctionN)
// reach the same launcher through the functions' JVM types.
@JvmName("launchWhenStartedCompiled")
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
fun <T> launchWhenStarted(
    onSuccess: Function2<T, Continuation<Unit>, Any?>?, onError: Function2<ApiError, Continuation<Unit>, Any?>?,
    onCancel: Function1<Continuation<Unit>, Any?>? = null, scope: CoroutineScope? = MainScope(),
    reference: WeakReference<LifecycleOwner>? = null, block: Function1<Continuation<T>, Any?>, mask: Int = 0
) = launchWhenStarted(
    onSuccess as (suspend (T) -> Unit)?, onError as (suspend (ApiError) -> Unit)?,
    onCancel as (suspend () -> Unit)?, scope, reference, block as suspend () -> T
)
