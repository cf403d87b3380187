/*
 * Gives callers a static decode call that Java code can reach through JvmStatic.
 */
package app.voice.core

/**
 * Stand-in for the voice module's string decryptor (its callers pass encrypted keys): it decodes
 * nothing and returns its input unchanged.
 */
object StringCipher {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
