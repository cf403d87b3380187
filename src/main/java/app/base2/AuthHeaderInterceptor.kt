/*
 * Sets the account service's current token as the "token" header on every request it sees,
 * replacing any header of that name, then passes the request down the chain.
 */
package app.base2

import app.account.AppServices
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Missing from the first commit; ApiClient adds it to the chain of the IM (protobuf) client only.
 * Nothing in the tree tells which header it added: assumed to be the log-in token (LoginToken.token,
 * which the account service hands out as getToken) under "token", as the JSON calls carry it.
 */
class AuthHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder().header("token", AppServices.accountService.getToken()).build()
    )
}
