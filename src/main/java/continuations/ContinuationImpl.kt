/*
 * Gives a continuation a coroutine context and caches its intercepted form. By default the context
 * is taken from completion. intercepted() asks the context's ContinuationInterceptor once and
 * keeps the result, and releaseIntercepted returns that wrapper to the interceptor and marks the
 * cache with CompletedContinuation.
 */
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.SinceKotlin

@SinceKotlin("1.3")
public abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    public override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper other than this one is handed back, and if intercepted() never ran there
        // is nothing to release.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
