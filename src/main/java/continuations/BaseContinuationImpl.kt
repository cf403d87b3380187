/*
 * Subclasses supply invokeSuspend and may override releaseIntercepted; resumeWith calls them in
 * that order and then resumes completion, which must be non-null by the time a step finishes
 * because it is read with !!.
 */
package continuations

import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Written from ContinuationImpl and the lambdas of this package (the stdlib's own base of this name
 * is internal): a state machine step that runs invokeSuspend and hands its outcome to completion
 * once it does not suspend.
 */
abstract class BaseContinuationImpl(
    val completion: Continuation<Any?>?
) : Continuation<Any?>, Serializable {

    override fun resumeWith(result: Result<Any?>) {
        val outcome: Result<Any?> = try {
            val value = invokeSuspend(result)
            // A suspended step stops here and skips both the release and completion, so it stays
            // live for its next resumeWith.
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        releaseIntercepted()
        completion!!.resumeWith(outcome)
    }

    protected abstract fun invokeSuspend(result: Result<Any?>): Any?

    protected open fun releaseIntercepted() {
    }
}
