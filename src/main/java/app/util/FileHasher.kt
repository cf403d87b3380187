/*
 * Computes the MD5 of a file's contents as a lowercase hex string, reading it in 1024-byte chunks.
 * It returns an empty string when the path is missing, is not a regular file, or no MD5 digest is
 * available.
 */
package app.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

object FileHasher {
    @JvmStatic
    fun md5(file: File): String {
        var value: String? = ""
        if (file.exists() && file.isFile) {
            val buffer = ByteArray(1024)
            var len: Int
            var outDigest: MessageDigest? = null
            try {
                outDigest = MessageDigest.getInstance("MD5")
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            if (outDigest != null) {
                var input: FileInputStream? = null
                try {
                    input = FileInputStream(file)
                    while (input.read(buffer, 0, 1024).also { len = it } != -1) {
                        outDigest.update(buffer, 0, len)
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                try {
                    input?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val bits = outDigest.digest()
                /*
                byte转换为16进制的字符表示
                 */
                if (bits != null && bits.isNotEmpty()) {
                    val hex = buildString {
                        for (b in bits) {
                            // Masking turns signed bytes into 0-255, so -1 becomes 255 and gives
                            // "ff", while 10 gives "a", padded below to "0a". The 16 digest bytes
                            // therefore give 32 characters.
                            val i: Int = b.toInt() and 0xff
                            val hexStr = Integer.toHexString(i)
                            if (hexStr.length < 2) {
                                append(0)
                            }
                            append(hexStr)
                        }
                    }
                    value = hex
                }
            }
        }
        return value ?: ""
    }
}
