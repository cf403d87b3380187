/*
 * Turns a full file URL back into the relative path stored on the server, using the same host
 * value that rebuilds it.
 */
package text

import app.remote.ImageUrlBuilder

object UrlTextUtil {
    /**
     * An uploaded file's URL as the path the servers store: the file host's prefix
     * (ImageUrlBuilder.apiHost, which builds it back) is removed; any other URL is kept whole.
     */
    @JvmStatic
    fun format(url: String): String {
        val host = ImageUrlBuilder.apiHost
        // Example: with apiHost H, the URL H/img/a.png becomes img/a.png, while H alone or another
        // host's URL is returned as given. With no host set, nothing is stripped.
        return if (host.isNotEmpty() && url.startsWith("$host/")) url.substring(host.length + 1) else url
    }
}
