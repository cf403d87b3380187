package app.remote

/**
 * Written from its caller (AppBaseModule.initModule): the file host, with no trailing slash, set
 * once at start-up.
 */
object ImageUrlBuilder {
    @JvmField
    var apiHost: String = ""

    /**
     * Expands a stored image path to a full URL on the file host; a null or empty path gives "",
     * a path that is already a full URL is kept. width and height are the size of the target view
     * (0 when not known); the file host serves the image as stored.
     */
    @JvmStatic
    fun build(width: Int, height: Int, path: String?): String {
        if (path.isNullOrEmpty()) return ""
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        return apiHost + "/" + path.trimStart('/')
    }

    @JvmStatic
    fun buildUrl(width: Int, height: Int, path: String?): String = build(width, height, path)
}
