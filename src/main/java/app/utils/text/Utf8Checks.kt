/*
 * Guesses whether a buffer holds text by copying at most its first 64 bytes, leaving the original
 * unread, and decoding at most 16 code points. Any non-whitespace control character or a truncated
 * multi-byte sequence gives false.
 */
package app.utils.text

import okio.Buffer
import java.io.EOFException

/**
 * 检查缓冲区开头的内容是否像是 UTF-8 文本
 * @receiver Buffer
 * @return Boolean
 */
fun Buffer.isProbablyUtf8(): Boolean{
    return try {
        val prefix = Buffer()
        val byteCount = if (size<  64) size else 64   //size为该buff中字节的数量，如果超过64，则用64取代
        this.copyTo(prefix, 0, byteCount.toLong())
        for (i in 0 until 16) {
            if (prefix.exhausted()) {
                break
            }
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false
    }
}
