/*
 * Turns stored image paths into absolute URLs by adding apiHost in front, and offers string
 * helpers that add query suffixes. build is the only place paths are expanded, and buildUrl and
 * baseUrl go through it. The watermark, append and suffix helpers only join strings, with no
 * separator.
 */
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

    /**
     * Written from its callers (ClickHandler): the full URL of [path] on the file host without
     * its query string.
     */
    @JvmStatic
    fun baseUrl(path: String?): String = build(0, 0, path).substringBefore('?')

    /**
     * Written from its callers (ClickHandler): [baseUrl] followed by the given processing
     * parameters in order; a null parameter is left out.
     */
    @JvmStatic
    fun buildWatermarkUrl(baseUrl: String, vararg params: String?): String =
        baseUrl + params.filterNotNull().joinToString("")

    /** Written from its callers (PreViewActivity): [suffix] put after [url]. */
    @JvmStatic
    fun appendTo(url: String, suffix: String): String = url + suffix

    /** Written from its callers (PreViewActivity): the parts joined in order into one suffix. */
    @JvmStatic
    fun buildSuffix(vararg parts: String): String = parts.joinToString("")
}
