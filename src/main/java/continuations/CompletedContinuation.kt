/*
 * Every member except toString fails with IllegalStateException through error, so a stray resume
 * or context lookup on a released continuation fails loudly instead of running code.
 */
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Written from ContinuationImpl.releaseIntercepted: the marker left in place of a released
 * intercepted continuation. It must never be resumed or asked for its context.
 */
object CompletedContinuation : Continuation<Any?> {
    override val context: CoroutineContext
        get() = error("This continuation is already complete")

    override fun resumeWith(result: Result<Any?>) {
        error("This continuation is already complete")
    }

    override fun toString(): String = "This continuation is already complete"
}
