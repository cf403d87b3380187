/*
 * Hashes a string with MD5 and returns lowercase hex. Each byte is masked to 0–255 and padded to
 * two digits, so -1 becomes "ff" and 10 becomes "0a".
 */
package app.common.util

import java.security.MessageDigest

fun md5(message: String): String = try {
    val messageDigest = MessageDigest.getInstance("md5")
    val digest = messageDigest.digest(message.toByteArray())
    digest.toHex()
} catch (e: Exception) {
    e.printStackTrace()
    ""
}

fun ByteArray.toHex(): String {
    return joinToString("") { (0xFF and it.toInt()).toString(16).padStart(length = 2, padChar = '0')  }
}
