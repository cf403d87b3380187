/*
 * Answers connectivity and device queries through ConnectivityManager, TelephonyManager and
 * InetAddress. It also holds a LiveData that other code posts the network state to. The query
 * methods that take no context use AppState.appContext.
 */
package app.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import java.net.InetAddress
import androidx.lifecycle.MutableLiveData

/**
 * Network state of the device. [networkState] (also read as [networkLiveData]) holds whether the
 * network is up; NetworkReceiver posts it on each connectivity change.
 */
object DeviceInfo {

    /**
     * Holds no value until the first post, so observers hear nothing before then.
     */
    @JvmStatic
    val networkState = MutableLiveData<Boolean>()

    @JvmStatic
    val networkLiveData: MutableLiveData<Boolean>
        get() = networkState

    /**
     * Declared nullable, but it always answers networkState.
     */
    @JvmStatic
    fun getNetworkAvailable(): MutableLiveData<Boolean>? = networkState

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network there are no capabilities to read, and the answer is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // The answer rests on the INTERNET capability the network declares; no traffic is sent to
        // check it.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    @JvmStatic
    fun getNetworkState(context: Context): Boolean = isNetworkAvailable(context)

    /** Model name of the device, e.g. "Pixel 7". */
    @JvmStatic
    fun getDeviceModel(): String = Build.MODEL

    /** ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE ...), -1 with none. */
    @JvmStatic
    fun getNetworkType(): Int {
        val manager = AppState.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.type ?: -1
    }

    /** Whether [host] answers within one second; false when it cannot be resolved. */
    @JvmStatic
    fun isReachable(host: String): Boolean = try {
        // Blocks for the name lookup plus up to 1000 ms of probing, so callers keep it off the
        // main thread. Any failure, an unknown host included, reads as false.
        InetAddress.getByName(host).isReachable(1000)
    } catch (e: Exception) {
        false
    }

    /** Written from its caller (FeedbackWebPage): name of the active network type ("WIFI", "MOBILE" ...), "" with none. */
    @JvmStatic
    fun network(): String {
        val manager = AppState.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.typeName ?: ""
    }

    /** Written from its caller (FeedbackWebPage): the mobile network operator's name, "" when unknown. */
    @JvmStatic
    fun getMobileIdentification(): String =
        (AppState.appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName ?: ""

    /** Name of the mobile network operator, "" when there is none. */
    @JvmStatic
    fun networkOperator(): String =
        (AppState.appContext.getSystemService(Context.TELEPHONY_SERVICE) as android.telephony.TelephonyManager?)
            ?.networkOperatorName ?: ""

    /** One host name and the address it resolves to ("" when it does not resolve). */
    class ResolvedHost(val host: String, val resolvedIp: String)

    /**
     * A failed lookup still yields a ResolvedHost with the host and "", so callers always get the
     * name back.
     */
    @JvmStatic
    fun resolveHost(host: String): ResolvedHost = ResolvedHost(host, try {
        /**
         * getByName answers one address of the host, and hostAddress gives it in textual form.
         */
        InetAddress.getByName(host).hostAddress ?: ""
    } catch (e: Exception) {
        ""
    })
}
