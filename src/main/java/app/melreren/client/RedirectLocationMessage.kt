/*
 * Builds a log line showing a redirect location and its resolved absolute URL.
 */
package app.melreren.client

import okhttp3.Response
import kotlin.jvm.functions.Function0

class RedirectLocationMessage(val location: String, val response:Response) : Function0<Any> {
    override fun invoke(): Any {
        // A relative location resolves against the request URL; an unparseable one prints null.
        return "response.request.url = ${response.request.url.resolve(location)} ,location = ${location}"
    }
}
