/*
 * Produces a NetworkState on each call by reading the given context's connectivity through
 * AppCacheSource.
 */
package appcache

import android.content.Context

/** Makes the network state values that AppCacheHolder.StateLiveData posts. */
class AppCacheFactory(private val source: AppCacheSource) {
    fun create(context: Context): NetworkState = source.read(context)
}
