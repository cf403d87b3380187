// Stand-in: the app's key builder for the config keys is not in the tree. It returns no secret:
// buildKey hands back the server's bf value unchanged, and no key is derived from the hidden key.
package app.common.util

object CipherUtil {
    /**
     * Answers bf itself, so the key a caller gets back is the first string it passed in.
     */
    fun buildKey(bf: String, encryptKey: String): String = bf
}
