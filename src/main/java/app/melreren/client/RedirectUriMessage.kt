/*
 * Builds a log line with the request's redirect_uri header, which prints null if absent.
 */
package app.melreren.client

import okhttp3.Request as HttpRequest
import kotlin.jvm.functions.Function0

class RedirectUriMessage(val request: HttpRequest) : Function0<Any> {
    override fun invoke(): Any {
        return "redirect url = ${request.header("redirect_uri")}"
    }
}
