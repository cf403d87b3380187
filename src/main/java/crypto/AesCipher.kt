// Stand-in: the decryptor of the app config's key block is not in the tree. It decodes nothing and
// returns the data unchanged; AppConfigApplier then fails to parse it and keeps the stored keys.
package crypto

object AesCipher {
    /**
     * Returns the very array instance passed in, not a copy; key, transformation and iv are never
     * read.
     */
    fun decrypt(key: String, transformation: String, data: ByteArray, iv: ByteArray): ByteArray = data
}
