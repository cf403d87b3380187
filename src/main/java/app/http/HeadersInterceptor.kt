/*
 * Asks a function for extra headers for each outgoing request and sets them on a copy before
 * passing it down the chain.
 */
package app.http

import app.melreren.client.SignInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class HeadersInterceptor(
    headersFunc: SignInterceptor
) : Interceptor {

    /**
     * Stored as a function from the original request to a header map and called once per request.
     */
    private val headersFunc: (Request) -> Map<String, String> = headersFunc

    override fun intercept(chain: Interceptor.Chain): Response {
        val oriRequest = chain.request()
        val requestBuilder = oriRequest.newBuilder()

        val additionalHeaders = headersFunc.invoke(oriRequest)
        for (key in additionalHeaders.keys) {
            val value = additionalHeaders[key] ?: continue
            // Removing first means each returned header replaces any existing values of that name
            // instead of adding a second one.
            requestBuilder.removeHeader(key)
            requestBuilder.addHeader(key, value)
        }

        return chain.proceed(requestBuilder.build())
    }
}
