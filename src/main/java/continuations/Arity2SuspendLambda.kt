package continuations

import kotlin.coroutines.Continuation
import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@SinceKotlin("1.3")
abstract class Arity2SuspendLambda(
    completion: Continuation<Any?>?
) : RestrictedContinuationImpl(completion), FunctionBase<Any?> {
    // The arity is fixed at two for this lambda type
    public final override val arity: kotlin.Int = 2

    /**
     * With no completion this object is the lambda itself; otherwise it describes a running
     * continuation.
     */
    public final override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
