/*
 * Marks a coroutine context with an element that carries no data; every instance reports the one
 * shared KEY, so a context holds at most one.
 */
package app.coroutine

import androidx.annotation.RestrictTo
import kotlin.coroutines.CoroutineContext

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class ContextElement : CoroutineContext.Element {

    override val key: CoroutineContext.Key<ContextElement>
        get() = KEY

    class ContextKey : CoroutineContext.Key<ContextElement>

    companion object {
        @JvmField
        val KEY = ContextKey()
    }
}
