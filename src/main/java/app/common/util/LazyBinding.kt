package app.common.util

import android.app.Activity
import android.view.LayoutInflater
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * An activity's view binding, inflated on first use with the activity's inflater through the
 * binding class's static inflate(LayoutInflater), then kept.
 */
class LazyBinding<T : Any>(private val bindingClass: KClass<T>, private val activity: Activity) :
    ReadOnlyProperty<Any?, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return binding ?: bindingClass.java.cast(
            bindingClass.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater)
        )!!.also { binding = it }
    }
}
