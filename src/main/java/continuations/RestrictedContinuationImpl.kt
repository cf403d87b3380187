/*
 * Pins the context to EmptyCoroutineContext, so an interceptor lookup on such a step never finds
 * one and the inherited no-op releaseIntercepted is enough.
 */
package continuations

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Written from Arity2SuspendLambda: a continuation step that only runs in the empty context, so it
 * has no interceptor.
 */
abstract class RestrictedContinuationImpl(
    completion: Continuation<Any?>?
) : BaseContinuationImpl(completion) {

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
