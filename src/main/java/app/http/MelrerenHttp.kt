/*
 * config must be set before the first client() call. The lazy client reads it only once, so later
 * changes to config never reach the client.
 */
package app.http

import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * The HTTP base of the APM SDK: MelrerenSetup.init sets the config, and every APM client is built
 * from the one OkHttpClient made from it (its executor, TLS settings and event listeners).
 */
internal object MelrerenHttp {

    lateinit var config: ClientConfig

    private val baseClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder().eventListenerFactory(config.eventListenerFactory)
        // With no executor, OkHttp's default dispatcher is kept.
        config.executor?.let { builder.dispatcher(Dispatcher(it)) }
        val sslSocketFactory = config.sslSocketFactory
        val trustManager = config.trustManager
        // Custom TLS is applied only when both the socket factory and the trust manager are given;
        // otherwise the platform defaults stay.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager)
        }
        builder.build()
    }

    fun client(): OkHttpClient = baseClient
}
