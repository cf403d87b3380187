/*
 * Holds one IV, built once from the bytes of `YlEncryption.iv()`.
 */
package app.base3

import com.common.support.encryption.YlEncryption

class CipherIvHolder : AppTagProvider() {
    companion object {
        @JvmField
        val iv: ByteArray = YlEncryption.iv().toByteArray()
    }
}
