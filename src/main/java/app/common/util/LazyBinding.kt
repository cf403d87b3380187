/*
 * A Lazy whose value inflates the binding through reflection and then keeps it, so every later
 * read returns the same instance.
 */
package app.common.util

import android.app.Activity
import android.view.LayoutInflater
import kotlin.reflect.KClass

/**
 * An activity's view binding, inflated with the activity's LayoutInflater through the binding's
 * static inflate(LayoutInflater) the first time it is read.
 */
class LazyBinding<T : Any>(private val bindingClass: KClass<T>, private val activity: Activity) : Lazy<T> {

    private var binding: T? = null

    /**
     * The binding class must declare a static inflate(LayoutInflater); view binding classes do,
     * and without it getMethod throws.
     */
    override val value: T
        get() = binding ?: bindingClass.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, activity.layoutInflater)
            .let { bindingClass.java.cast(it) }
            .also { binding = it }

    override fun isInitialized(): Boolean = binding != null
}
