/*
 * Builds a lazily evaluated log line reporting the authorizing flag and the original request URL
 * whenever invoked.
 */
package app.melreren.client

import okhttp3.Request as AuthorizeRequest
import kotlin.jvm.functions.Function0

class AuthorizingMessage(val originalRequest: AuthorizeRequest, val authorizing: Boolean) : Function0<Any> {
    override fun invoke(): Any {
        return "authorizing = $authorizing, original request url = ${originalRequest.url}"
    }
}
