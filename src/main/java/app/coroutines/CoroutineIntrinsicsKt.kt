package app.coroutines

import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as stdCreateCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted as stdIntercepted
import kotlin.coroutines.Continuation

@SinceKotlin(version = "1.3")
fun <T> (suspend (T) -> Unit).createCoroutineUnintercepted(
    receiver: T,
    completion: Continuation<Unit>
): Continuation<Unit> {
    // Lambdas compiled as BaseContinuationImpl create their own coroutine; others are wrapped,
    // with a separate wrapper when the completion's context is empty (the stdlib does both).
    return stdCreateCoroutineUnintercepted(receiver, completion)
}

@SinceKotlin(version = "1.3")
fun <T> Continuation<T>.intercepted(): Continuation<T> {
    // Only ContinuationImpl supports interception; any other continuation is returned unchanged.
    return stdIntercepted()
}
