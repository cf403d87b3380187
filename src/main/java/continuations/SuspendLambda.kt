/*
 * Base for suspend lambdas of a given arity. The one-argument constructor leaves completion null,
 * and toString prints a lambda while completion is null, otherwise the continuation.
 */
package continuations

import kotlin.coroutines.Continuation
import kotlin.SinceKotlin
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

@SinceKotlin("1.3")
abstract class SuspendLambda(
    public override val arity: kotlin.Int,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion), FunctionBase<Any?> {
    constructor(arity: kotlin.Int) : this(arity, null)

    public override fun toString(): String =
        if (completion == null)
            Reflection.renderLambdaToString(this) // this is lambda
        else
            super.toString() // this is continuation
}
