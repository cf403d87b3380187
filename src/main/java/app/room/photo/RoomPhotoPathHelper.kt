package app.room.photo

import android.net.Uri

/**
 * Turns the URL of an uploaded file into the path the server keeps for it: the URL's path, without
 * scheme and host. A URL with no path gives null.
 */
object RoomPhotoPathHelper {
    @JvmStatic
    fun getPath(url: String?): String? = if (url.isNullOrEmpty()) null else Uri.parse(url).path

    @JvmStatic
    fun toPhotoPath(url: String): String? = getPath(url)
}
