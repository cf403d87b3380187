package config

/**
 * Written from its caller (AppBaseModule.initModule): the file host's base URL with a trailing
 * slash, set once at start-up.
 */
object DefaultStringHolder {
    @JvmField
    var defaultString: String = ""
}
