/*
 * Holds a network check's settings and the resolved address. runChecks launches a check block in
 * viewModelScope and sends the reply or the error to the given callbacks.
 */
package app.user.viewmodel

import android.location.Address
import androidx.lifecycle.viewModelScope
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.ServerHosts
import app.common.livedata.ViewModel2
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation

/**
 * Written from its callers (NetworkCheckActivity, LocationResolveAction, NetworkDiagnosticsTask):
 * the settings of one network check and the address the location service resolved. The domains,
 * ping hosts and the test file's URL are the app's own hosts (ServerHosts) as Host.getUrl gives them.
 */
class LocationViewModel : ViewModel2() {
    /**
     * SimpleDateFormat keeps state while it formats, so this instance should be used from one
     * thread at a time.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    /**
     * The order of this list sets the order of domains and pingHosts.
     */
    private val hosts = listOf(
        ServerHosts.liteApiHosts, ServerHosts.litePayHosts, ServerHosts.liteSearchHosts,
        ServerHosts.chatMsgHosts, ServerHosts.fileHosts
    )

    /** The hosts as the app reaches them (Host.getUrl: the setting norrira.server, else online). */
    private val urls = hosts.map { java.net.URI(it.getUrl()) }

    /**
     * URI gives the host of each URL, and -1 as the port when none is named. For host h with no
     * port this gives domain "h" and ping host "h:443"; with port 8080 it gives "h:8080". A URL
     * that URI cannot parse makes construction throw.
     */
    val domains: List<String> = urls.map { it.host }

    /** Each entry is "host:port", 443 unless the URL names a port. */
    val pingHosts: List<String> = urls.map { it.host + ":" + (if (it.port > 0) it.port else 443) }

    /** Name of the test file, with its leading slash, on the device and on the file host. */
    val fileName = "/network_test.png"

    /** The file the download test fetches from the file host. */
    val uploadUrl: String get() = ServerHosts.fileHosts.getUrl() + fileName

    /**
     * Null until the location service sets it.
     */
    var address: Address? = null

    /**
     * Runs block in viewModelScope; its reply goes to onSuccess and a failure (as ApiError) to
     * onFailure, both compiled SuspendLambda classes.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> runChecks(
        onSuccess: Function2<T, Continuation<Unit>, Any?>?,
        onFailure: Function2<ApiError, Continuation<Unit>, Any?>?,
        block: suspend () -> T
    ): Job = launchWhenStarted(
        onSuccess as (suspend (T) -> Unit)?, onFailure as (suspend (ApiError) -> Unit)?, null, viewModelScope, null, block
    )
}
