/*
 * An OkHttp interceptor that sends a request and, on a 500–600 status, a SocketTimeoutException or
 * an IoRuntimeException, sends it once more. Each retry is rebuilt from the chain's original
 * request by buildRequest, which overlays the query parameters returned by paramsFunc.
 */
package app.http

import app.errors.IoRuntimeException
import app.http.Logger.debug
import okhttp3.Request as AuthorizeRequest
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException

class RetryInterceptor : Interceptor {
	val paramsFunc: (AuthorizeRequest) -> Map<String, Any?>
	/**
	 * With 1, intercept makes at most two attempts in total.
	 */
	val maxRetries: Int = 1
	
	constructor(paramsFunc: (AuthorizeRequest)->Map<String,Any?>) {
		this.paramsFunc = paramsFunc
	}
	
	/**
	 * Keeps method, body and headers unchanged and rewrites only the URL: each non-null param
	 * replaces every existing value under its key, so {page=2} turns ?page=1&q=a into ?q=a&page=2,
	 * while a null value leaves its key untouched.
	 */
	fun buildRequest(request: AuthorizeRequest): AuthorizeRequest {
		val method = request.method
		val body = request.body
		
		val urlBuilder = request.url.newBuilder()
		val headersBuilder = request.headers.newBuilder()
		val params = paramsFunc(request)
		for(key in params.keys){
			val value = params[key] ?: continue
			urlBuilder.removeAllQueryParameters(key)
			urlBuilder.addQueryParameter(key, value.toString())
		}
		// newBuilder keeps the request's tags.
		return request.newBuilder().url(urlBuilder.build()).method(method, body).headers(headersBuilder.build()).build()
	}
	
	override fun intercept(chain: Interceptor.Chain): Response {
		var retryCount = 0
		while (true) {
			try {
				val request = if(retryCount==0) chain.request() else buildRequest(chain.request())
				val response = chain.proceed(request)
				// Example: a first 503 is closed, retryCount becomes 1 and a rebuilt request goes
				// out; a second 503 is returned to the caller because 1 is not below maxRetries.
				if (response.code in 500..600 && retryCount < maxRetries) {
					// The discarded response is closed before proceeding again so its connection
					// is released.
					response.close()
					retryCount++
					debug("HttpService"){"RetryInterceptor responseCode: ${response.code}, retryCount: $retryCount"}
					continue
				}
				return response
			} catch (e: Throwable) {
				// Only these two exception types are retried, and only while budget remains;
				// anything else, or a second failure, is rethrown unchanged.
				if ((e is SocketTimeoutException || e is IoRuntimeException) && retryCount < maxRetries) {
					retryCount++
					debug("HttpService"){"RetryInterceptor happen SocketTimeoutException or RouteException, retryCount: $retryCount"}
				} else {
					debug("HttpService"){"RetryInterceptor throwable: ${e.message}"}
					throw e
				}
			}
		}
	}
	
}
