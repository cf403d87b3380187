package app.base.error

data class Host(
    val online: String,
    val test: String,
    private val protocol: String = "https://"
) {
    /**
     * The protocol is prefixed verbatim, so online must carry no scheme.
     */
    fun getUrl() = protocol + online
}
