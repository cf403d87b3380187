/*
 * decode returns the very String instance it receives, with no copy and no change.
 */
package app.core.common

/**
 * Stand-in for the app's hidden-string decoder, which is not in the tree: it decodes nothing and
 * hands its input back unchanged (the callers' encoded payloads are absent too).
 */
object Strings {
    @JvmStatic
    fun decode(encoded: String): String = encoded
}
