package app.base2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Missing from the first commit; ApiClient only adds it to a client chain and nothing in the tree
 * tells which parameters or headers it added, so it passes each request on unchanged.
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
