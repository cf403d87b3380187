/*
 * Forwards connectivity callbacks to DeviceInfo.networkState, posting true when a network becomes
 * available and false when one is lost, and logs each event under the "longlink" tag.
 */
package app.common.util

import android.net.ConnectivityManager
import android.net.Network
import app.log.Logger

class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        Logger.withTag("longlink").log("onAvailable, network is available = true")
        // postValue allows the call from the callback thread, and the value is delivered on the
        // main thread later.
        DeviceInfo.networkState.postValue(true)
    }

    override fun onLost(network: Network) {
        Logger.withTag("longlink").log("onLost, network is available = false")
        DeviceInfo.networkState.postValue(false)
    }

    override fun onUnavailable() {
        Logger.withTag("longlink").log("onUnavailable, network is available = false")
        // Only logs here, and networkState is left unchanged.
        super.onUnavailable()
    }
}
