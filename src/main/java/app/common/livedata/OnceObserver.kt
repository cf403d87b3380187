/*
 * Hands the first value the LiveData delivers to the action, removing itself first so no later
 * values arrive.
 */
package app.common.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class OnceObserver<T : Any?>(val source: LiveData<T>, val action: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        source.removeObserver(this)
        action(value)
    }
}
