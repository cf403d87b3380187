/*
 * Appends the token and the user id as query parameters to each outgoing request URL, reading both
 * from the account service at the moment the request is sent.
 */
package app.base2

import app.account.AppServices
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Missing from the first commit; ApiClient only adds it to a client chain. It adds the log-in
 * token and user id as query parameters, in the names the app's web pages send them
 * (FAQWebPage: "token=" getToken(), "userid=" getUserId()); a call that names its own token
 * keeps it, and nothing is added before a log-in.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = AppServices.accountService.getToken()
        // An empty token, or a URL that already has a token parameter, sends the request as it
        // came. Example: a URL ending in ?token=abc is left alone, so it never carries a second
        // token.
        if (token.isEmpty() || request.url.queryParameter("token") != null) return chain.proceed(request)
        val url = request.url.newBuilder().addQueryParameter("token", token)
            .addQueryParameter("userid", AppServices.accountService.getUserId()).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
