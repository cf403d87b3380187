/*
 * Computes a value on first read and caches it, without any locking.
 */
package app.util2

import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : LazyValue<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = initializer

    @JvmField
    var _value: Any? = UninitializedValue

    override val value: T
        get() {
            // The marker object separates "not yet computed" from a computed value that is null.
            if (_value === UninitializedValue) {
                _value = initializer!!()
                // Drops the initializer after use so that whatever it captured can be collected.
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    override fun toString(): String = if (_value !== UninitializedValue) value.toString() else "Lazy value not initialized yet."

    /**
     * Serialization writes an already initialized lazy instead, so the value is computed first.
     */
    private fun writeReplace(): Any = lazyOf(value)
}

/** Marks a value that has not been computed yet (the stdlib's own marker is internal). */
internal object UninitializedValue
