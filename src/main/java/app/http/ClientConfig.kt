/*
 * Holds HTTP client settings; only httpLogLevel can change after construction, and the executor,
 * TLS socket factory and trust manager may be null.
 */
package app.http

import java.util.concurrent.ExecutorService
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.EventListener

internal class ClientConfig(
    var httpLogLevel: Int,
    val httpLogTag: String,
    val executor: ExecutorService?,
    val sslSocketFactory: SSLSocketFactory?,
    val trustManager: X509TrustManager?,
    val eventListenerFactory: EventListener.Factory,
    val debugMode: Boolean
) {
}
