/*
 * Fetches an upload credential for an upload type, decrypts its token with AES/CBC, and turns it
 * into a file or S3 upload result. runSuspend picks the voice or picture token request, derives
 * the AES key from upAK, and passes the key and the shared IV to aesDecrypt.
 */
package app.upload

import app.common.util.createKey
import app.common.util.encrypt
import app.coroutine3.SuspendAction
import app.coroutine3.UploadResult
import com.common.support.encryption.YlEncryption
import com.norrira.lite.app_base.AppBaseModule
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

/**
 * 1. 调用接口获取上传凭证(包括如下信息：文件名，s3的区域,桶名)
 * 2. 解密上传token
 * 3. 按上传类型返回结果
 */
class UploadFileTask : SuspendAction<UploadType> {
    override suspend fun runSuspend(input: UploadType): UploadResult? {
        // A failed token request and a missing data payload both end in a null result rather than
        // an exception.
        val response = try {
            if (input == UploadType.USER_CHAT_VOICE) {
                AppBaseModule.accountService.getVoiceUploadToken(input.code)
            } else {
                AppBaseModule.accountService.getPictureUploadToken(input.code)
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
        if (response?.data == null) {
            return null
        }
        val p = response.data!!
        val aesKeyV2 = encrypt(p.upAK, YlEncryption.k2())
        val iv = app.common.util.iv
        // An empty upToken or derived key fails the require checks in aesDecrypt with
        // IllegalArgumentException. That call sits outside the try above, so the exception reaches
        // the caller.
        val token: String = aesDecrypt(aesKeyV2, iv, p.upToken)
        // Only upType "1" and "2" give a result. For S3 the pool string joins region and poolId,
        // so "r" and "p" become "r:p".
        return when (p.upType) {
            "1" -> UploadResult.UploadResultFile(p.fileName, token)
            "2" -> UploadResult.UploadResultS3(p.fileName, p.bucket, p.providerName, p.identityId, p.region + ":" + p.poolId, p.region, token)
            else -> null
        }
    }

    /**
     * AES/CBC解密，失败时返回空字符串
     */
    private fun aesDecrypt(key: String, iv: ByteArray, text: String): String {
        require(key.isNotEmpty())
        require(text.isNotEmpty())
        try {
            val keySpec = createKey(key)
            val ivSpec = IvParameterSpec(iv)
            val encrypted = Base64Encoder.decode(text)
            // addProvider leaves an already installed provider in place, so repeated calls do not
            // stack copies. This provider supplies the PKCS7Padding name used below.
            Security.addProvider(CryptoProvider())
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)
            val decryptedValueBytes = cipher.doFinal(encrypted)
            return String(decryptedValueBytes, Charsets.UTF_8)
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
        }
        // This line is reached only after one of the caught exceptions, so runSuspend then builds
        // its result with an empty token.
        return ""
    }
}
