/*
 * Bridges a coroutine to an Android CancellationSignal: when invoked with any throwable or null,
 * it cancels the signal and then resumes the stored continuation with null.
 */
package app.coroutine

import android.os.CancellationSignal
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Cancels the signal and the pending work once invoked.
 */
class CancellationHandler(@JvmField val Weakself: CancellationSignal, continuation: CancellableContinuation<Any?>) : Function1<Throwable?, Unit> {

    @JvmField
    val continuation: CancellableContinuation<Any?> = continuation

    override fun invoke(throwable: Throwable?) {
        val continuation: CancellableContinuation<Any?> = continuation
        val weakself=Weakself
        weakself.cancel()
        // The throwable is ignored, and the resumed value is always null.
        continuation.resume( null)}
}
