package app.base.error

data class Host @JvmOverloads constructor(
    val online: String,
    val test: String,
    private val protocol: String = "https://"
) {
    /**
     * The protocol is prefixed verbatim, so online must carry no scheme. The system property
     * norrira.server (e.g. the server stand-in's base URL) replaces every host when it is set.
     */
    fun getUrl() = System.getProperty("norrira.server") ?: (protocol + online)
}
