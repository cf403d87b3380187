/*
 * build copies the holder's interceptors onto base.newBuilder(), after any that base already has,
 * and leaves base itself unchanged; each call makes a new client that shares base's resources.
 */
package network

import melreren.MelrerenInterceptorHolder
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Written from MelrerenSetup, its one caller: the APM client builder. It starts from a shared
 * OkHttpClient (so it keeps its dispatcher, TLS settings and event listeners) and build() returns
 * a client that adds the holder's interceptors in the order they were added.
 */
class HttpClient {

    class Builder(private val base: OkHttpClient) {
        var debugMode: Boolean = false
        /**
         * Replacing the holder drops the interceptors added before the swap.
         */
        var interceptorHolder: MelrerenInterceptorHolder = MelrerenInterceptorHolder()

        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptorHolder.interceptors.add(interceptor)
            return this
        }

        fun build(): OkHttpClient {
            val builder = base.newBuilder()
            // Copied at build time, so interceptors added later reach only clients built later.
            interceptorHolder.interceptors.forEach { builder.addInterceptor(it) }
            return builder.build()
        }
    }
}
