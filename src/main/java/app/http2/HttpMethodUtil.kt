/*
 * Every method except uppercase GET and HEAD counts as having a body.
 */
package app.http2

object HttpMethodUtil {
    @JvmStatic
    fun hasRequestBody(method: String): Boolean {
        return method != "GET" && method != "HEAD"
    }
}
