/*
 * Reads currentHost on every request, so a host change in the pool applies to the next request
 * without rebuilding the client.
 */
package app.melreren.client

import app.http.Logger
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the pool's current host: scheme, host and port come from it, the path
 * and query stay the request's own.
 */
internal class HostInterceptor(val pool: HostPool) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // toHttpUrl throws IllegalArgumentException when the host string is not a valid http or
        // https URL.
        val host = pool.currentHost.toHttpUrl()
        val url = request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()
        Logger.debug("HttpService") { UrlPathMessage(url.encodedPath).invoke().toString() }
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
