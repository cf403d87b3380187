/*
 * Encrypts a string with AES in CBC mode with PKCS7 padding, using the IV from YlEncryption, and
 * returns Base64 text. createKey turns the key string into the cipher key. encrypt catches the
 * listed cipher exceptions and returns an empty string for them.
 */
package app.common.util

import com.common.support.encryption.YlEncryption
import org.bouncycastle.jce.provider.BouncyCastleProvider as CryptoProvider
import org.bouncycastle.util.encoders.Base64 as Base64Encoder
import java.io.UnsupportedEncodingException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.Security
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Read once when the file loads, and reused by every encrypt call.
 */
val iv: ByteArray = YlEncryption.iv().toByteArray()

fun encrypt(
    stringToEncode: String, key: String
): String {
    // These require checks run outside the try, so an empty key or input throws
    // IllegalArgumentException to the caller instead of giving "".
    require(key.isNotEmpty())
    require(stringToEncode.isNotEmpty())
    try {
        val aesKey = createKey(key)
        val bytesEncoded = stringToEncode.toByteArray(charset("UTF8"))
        val ivParameterSpec = IvParameterSpec(iv)
        val cipher: Cipher
        // Runs on every call. Security.addProvider leaves the list unchanged when a provider of
        // the same name is already installed.
        Security.addProvider(CryptoProvider())
        // The PKCS7Padding name is resolved through the Bouncy Castle provider added above.
        cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, aesKey, ivParameterSpec)
        val encryptedBytes = cipher.doFinal(bytesEncoded)
        // Base64 output is ASCII only, so building the String from it with the default charset
        // keeps the text intact.
        val it = Base64Encoder.encode(encryptedBytes)
        return String(it)
    } catch (e: InvalidKeyException) {
        e.printStackTrace()
    } catch (e: UnsupportedEncodingException) {
        e.printStackTrace()
    } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
    } catch (e: BadPaddingException) {
        e.printStackTrace()
    } catch (e: NoSuchPaddingException) {
        e.printStackTrace()
    } catch (e: IllegalBlockSizeException) {
        e.printStackTrace()
    } catch (e: InvalidAlgorithmParameterException) {
        e.printStackTrace()
    } catch (e: NullPointerException) {
        e.printStackTrace()
    }
    // Reached only after one of the caught exceptions.
    return ""
}

@Throws(UnsupportedEncodingException::class)
fun createKey(key: String): SecretKeySpec {
    val salt = ByteArray(32).also { it.fill(0x00.toByte()) }
    val password_chars = key.toByteArray(charset("UTF-8"))
    // Always copies 32 bytes; the key itself is built from the raw bytes below
    System.arraycopy(password_chars, 0, salt, 0, minOf(password_chars.size, 32))

    // The key is the raw UTF-8 bytes of the string, so only 16, 24 or 32 bytes are valid for AES.
    // For example, "abc" gives 3 bytes and fails in cipher.init with InvalidKeyException, which
    // encrypt turns into "".
    return SecretKeySpec(key.toByteArray(charset("UTF-8")), "AES")
}
