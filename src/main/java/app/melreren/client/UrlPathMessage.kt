/*
 * Builds a log line naming the given URL path.
 */
package app.melreren.client

import kotlin.jvm.functions.Function0

class UrlPathMessage(private val urlPath: String) : Function0<Any> {
    override fun invoke(): Any {
        return "urlPath = $urlPath"
    }
}
