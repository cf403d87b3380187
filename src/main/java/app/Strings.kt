/*
 * One static call, usable from Java, whose result always equals its argument.
 */
package app

/**
 * Stand-in for the app's string decryptor (its callers pass encrypted keys): it decodes nothing
 * and returns its input unchanged.
 */
object Strings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
