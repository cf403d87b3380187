/*
 * Reports whether the active network offers the internet capability.
 */
package appcache

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/** Reads the device's current network state from the connectivity service. */
class AppCacheSource {
    fun read(context: Context): NetworkState {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing service, no active network or no capabilities all give false. The INTERNET
        // capability alone is enough, and validation is not checked.
        val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork)
        return NetworkState(capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true)
    }
}
