/*
 * Shared static helpers. Network type and operator name come from the utilcode library, and only
 * the connectivity manager uses the context given.
 */
package util

import android.content.Context
import android.net.ConnectivityManager

/**
 * The network helpers MainActivity and NorriraTeamActivity call. networkCallback holds the
 * callback MainActivity registers in onCreate, so that onDestroy can unregister it.
 */
object NetworkUtils {
    /**
     * Process-wide and mutable; null means no callback is registered, and whoever registers one
     * must store it here for the later unregister.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * The cast matches what the platform returns for the connectivity service name.
     */
    fun getConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun getNetworkType(context: Context): com.blankj.utilcode.util.NetworkUtils.NetworkType =
        com.blankj.utilcode.util.NetworkUtils.getNetworkType()

    fun getOperatorName(): String = com.blankj.utilcode.util.NetworkUtils.getNetworkOperatorName()
}
