package app.common.util

import android.app.Activity
import android.view.LayoutInflater
import kotlin.reflect.KClass

/**
 * An activity's view binding, inflated on first use with the activity's inflater through the
 * binding class's static inflate(LayoutInflater), then kept. Read it as [value] or delegate a
 * property to it.
 */
class LazyBinding<T : Any>(private val bindingClass: KClass<T>, private val activity: Activity) : Lazy<T> {

    private var binding: T? = null

    override val value: T
        get() = binding ?: bindingClass.java.cast(
            bindingClass.java.getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, activity.layoutInflater)
        )!!.also { binding = it }

    override fun isInitialized(): Boolean = binding != null
}
