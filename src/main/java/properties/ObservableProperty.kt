package properties

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a mutable property.
 *
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    /**
     * The callback which is called before the property changes.
     *
     * @param property the property which will be changed.
     * @param oldValue the value of the property before the change.
     * @param newValue the value of the property after the change.
     * @return `true` if the change is allowed, `false` if the new value should be rejected.
     */
    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the property changes.
     *
     * @param property the property which has been changed.
     * @param oldValue the value of the property before the change.
     * @param newValue the value of the property after the change.
     */
    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        // oldValue is captured before the callback so both callbacks receive the value as it
        // stood, even if beforeChange reads the property.
        val oldValue = this.value
        // A false result leaves the stored value unchanged and skips afterChange entirely.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        // This runs after the store, so reading the property here already yields the new value.
        afterChange(property, oldValue, value)
    }
}
