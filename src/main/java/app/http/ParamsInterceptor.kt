/*
 * Appends query parameters, computed by a function from each outgoing request, to that request's
 * URL before passing it on.
 */
package app.http

import app.melreren.client.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

internal class ParamsInterceptor(
    paramsFunc: HeaderInterceptor
) : Interceptor {

    private val paramsFunc: (Request) -> Map<String, Any?> = paramsFunc

    override fun intercept(chain: Interceptor.Chain): Response {
        val oriRequest = chain.request()
        val requestBuilder = oriRequest.newBuilder()

        val urlBuilder = oriRequest.url.newBuilder()

        val urlParams = paramsFunc.invoke(oriRequest)
        // Null values are skipped and others are added through toString. addQueryParameter appends
        // and does not replace, so a URL with ?a=1 plus a returned a=2 becomes ?a=1&a=2.
        for (key in urlParams.keys) {
            val value = urlParams[key] ?: continue
            urlBuilder.addQueryParameter(key, value.toString())
        }

        val newRequest = requestBuilder
            .url(urlBuilder.build())
            .build()

        return chain.proceed(newRequest)
    }
}
