package app.util2

import java.io.Serializable

class UnsafeLazy<T>(initializer: () -> T) : LazyValue<T>, Serializable {
    @JvmField
    var initializer: (() -> T)? = initializer

    @JvmField
    var _value: Any? = BindingLazy.ZoomActions

    override val value: T
        get() {
            // The sentinel marks an uncomputed value; the first read runs the initializer, without
            // locking.
            if (_value === BindingLazy.ZoomActions) {
                _value = initializer!!()
                initializer = null
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun toString(): String = if (_value !== BindingLazy.ZoomActions) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces the value and writes it already initialized.
     */
    private fun writeReplace(): Any = InitializedLazyImpl(value)
}
