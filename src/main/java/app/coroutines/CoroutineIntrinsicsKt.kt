package app.coroutines

import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@SinceKotlin(version = "1.3")
fun <T> (suspend (T) -> Unit).createCoroutineUnintercepted(
    receiver: T,
    completion: Continuation<Unit>
): Continuation<Unit> {
    // Lambdas compiled as BaseContinuationImpl create their own coroutine; others are wrapped,
    // with a separate wrapper when the completion's context is empty.
    return when (this) {
        is BaseContinuationImpl ->
            create(receiver, completion)

        else ->
            completion.context.let { context ->
                if (context === EmptyCoroutineContext)
                    EmptyContinuation(receiver, completion, this)
                else
                    ContextContinuation(completion, context, this, receiver)
            }
    }
}

@SinceKotlin(version = "1.3")
fun <T> Continuation<T>.intercepted(): Continuation<T> {
    // Only ContinuationImpl supports interception; any other continuation is returned unchanged.
    return (this as? ContinuationImpl)?.intercepted() ?: this
}
