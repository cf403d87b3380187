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
        val path = if (host.isNotEmpty() && url.startsWith("$host/")) url.substring(host.length) else Uri.parse(url).path
        return path?.trimStart('/')
    }

    @JvmStatic
    fun toPhotoPath(url: String): String? = getPath(url)

    /** The full URL of a stored image for a square view of the given size in pixels. */
    @JvmStatic
    fun buildSizedUrl(url: String?, size: Int): String = ImageUrlBuilder.build(size, size, url)
}
