package app.remote

/**
 * Written from its caller (AppBaseModule.initModule): the file host, with no trailing slash, set
 * once at start-up.
 */
object ImageUrlBuilder {
    @JvmField
    var apiHost: String = ""
}
