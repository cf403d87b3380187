package app.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData

/**
 * Network state of the device. [networkState] (also read as [networkLiveData]) holds whether the
 * network is up; NetworkReceiver posts it on each connectivity change.
 */
object DeviceInfo {

    @JvmStatic
    val networkState = MutableLiveData<Boolean>()

    @JvmStatic
    val networkLiveData: MutableLiveData<Boolean>
        get() = networkState

    @JvmStatic
    fun getNetworkAvailable(): MutableLiveData<Boolean>? = networkState

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getNetworkState(context: Context): Boolean = isNetworkAvailable(context)
}
