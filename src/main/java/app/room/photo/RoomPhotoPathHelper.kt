/*
 * Maps between the stored image paths and the URLs of room photos, using ImageUrlBuilder for the
 * host and for sized URLs.
 */
package app.room.photo

import android.net.Uri
import app.remote.ImageUrlBuilder

/**
 * Turns the URL of an uploaded file into the path the server keeps for it, and back: the path is
 * the URL without the file host (ImageUrlBuilder.apiHost) or, for another host, the URL's path,
 * both without a leading slash. A null or empty URL gives null.
 */
object RoomPhotoPathHelper {
    @JvmStatic
    fun getPath(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val host = ImageUrlBuilder.apiHost
        // The "$host/" check stops a host that is only a prefix of another from matching. With
        // apiHost H, "H/a/b.png" gives "a/b.png"; any other URL gives its parsed path with the
        // query dropped.
        val path = if (host.isNotEmpty() && url.startsWith("$host/")) url.substring(host.length) else Uri.parse(url).path
        return path?.trimStart('/')
    }

    /** The full URL of a stored image for a square view of the given size in pixels. */
    @JvmStatic
    fun buildSizedUrl(url: String?, size: Int): String = ImageUrlBuilder.build(size, size, url)

    /** A picked local photo's path, for the upload or a view of the given size: the file as it is. */
    @JvmStatic
    @JvmOverloads
    fun getPhotoPath(width: Int = 0, height: Int = 0, path: String): String = path
}
