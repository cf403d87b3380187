package app.base.error

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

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

fun launchWhenStarted(
    onStart: suspend CoroutineScope.() -> Unit = {},
    onComplete: suspend CoroutineScope.() -> Unit = {},
    onError: suspend CoroutineScope.(Throwable) -> Unit = {},
    scope: CoroutineScope = MainScope(),
    reference: WeakReference<LifecycleOwner>? = null,
    block: suspend () -> Unit
) = scope.launch {
    // Any Throwable from onStart or block goes to onError, and onComplete runs after either
    // outcome.
    try {
        onStart()
        runWhenStarted(reference, block)
    } catch (e: Throwable) {
        onError(e)
    } finally {
        onComplete()
    }
}
