/*
 * Keeps one factory and one live data for the process. The live data asks the factory for a fresh
 * state when it becomes observed and when the default network appears or is lost.
 */
package appcache

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * The shared network state source: one factory and one live data for the process, created on
 * first use (under this holder's lock).
 */
object AppCacheHolder {

    /**
     * While factory is null, update posts nothing, so it must be set before any state can reach
     * observers.
     */
    var factory: AppCacheFactory? = null

    var liveData: StateLiveData? = null

    /**
     * The network state; while observed it follows the connectivity service's callbacks and posts
     * the state on each change.
     */
    class StateLiveData(context: Context) : LiveData<NetworkState>() {

        private val appContext = context.applicationContext

        private val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        private val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = update()

            override fun onLost(network: Network) = update()
        }

        private fun update() {
            // postValue accepts calls from the connectivity callback threads and delivers the
            // value to observers on the main thread.
            factory?.let { postValue(it.create(appContext)) }
        }

        override fun onActive() {
            // The first active observer gets the current state at once, before any network change.
            update()
            manager?.registerDefaultNetworkCallback(callback)
        }

        override fun onInactive() {
            // The callback is unregistered when no observer is active.
            manager?.unregisterNetworkCallback(callback)
        }
    }
}
