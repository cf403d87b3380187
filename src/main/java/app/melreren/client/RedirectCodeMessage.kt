/*
 * Builds a log line with the redirect response's status code, only when invoked.
 */
package app.melreren.client

import okhttp3.Response
import kotlin.jvm.functions.Function0

class RedirectCodeMessage(val response: Response) : Function0<Any> {
    override fun invoke(): Any {
        return "RedirectInterceptor response code is ${response.code}"
    }
}
