/*
 * Builds a log line with the request's state header, null when absent.
 */
package app.melreren.client

import okhttp3.Request as HttpRequest
import kotlin.jvm.functions.Function0

class StateMessage(val request: HttpRequest) : Function0<Any> {
    override fun invoke(): Any {
        return "state = ${request.header("state")}"
    }
}
