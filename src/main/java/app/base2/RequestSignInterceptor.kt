/*
 * Signs each outgoing request by adding headers derived from its parameters. intercept
 * RSA-encrypts a value from YlEncryption.k3 with the public key from YlEncryption.k1, collects the
 * form, multipart or query parameters, sorts them by key into a key=value&... string and hashes it
 * with md5. That hash is joined with the device tag, a shifted timestamp, a nonce and the version
 * code, then encrypted for the sign header and passed through SV2 for the X-Zeus group of headers.
 * Each call sends a rebuilt copy of the request.
 */
package app.base2

import android.content.pm.PackageInfo
import android.os.Build
import android.util.Base64
import android.util.Log
import app.common.util.encrypt
import app.common.util.AppState
import app.common.util.GlobalString
import app.common.util.md5
import com.common.support.apm.xlog.SpanBatchEncoder
import com.common.support.encryption.YlEncryption
import com.common.support.zeus.SV2
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okio.Buffer
import signing.SignResult
import signing.Signer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.UUID
import java.util.regex.Pattern
import javax.crypto.Cipher

/*api sign*/
class RequestSignInterceptor : Interceptor {
    /**
     * Base64 X.509 key text, fetched once per interceptor; it is decoded and parsed again on every
     * request.
     */
    val publicKey : String

    init {
        val CHARSET = Charset.forName("UTF-8");
        publicKey = YlEncryption.k1()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // This one value is both sent RSA-encrypted in bf and used as the key for encrypt() when
        // building sign.
        val uuidClean = YlEncryption.k3()
        val un = uuidClean.toByteArray(Charsets.UTF_8)

        val keySpecPub = X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))
        val keyPub = KeyFactory.getInstance("RSA").generatePublic(keySpecPub)
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, keyPub)
        var restLen = un.size
        var offset = 0
        val baos = ByteArrayOutputStream()
        var cache: ByteArray
        // Input is split into chunks of at most 117 bytes, each encrypted with its own doFinal
        // call and the ciphertexts concatenated; a 200-byte input gives 117 then 83. Empty input
        // skips the loop, leaving bf empty.
        while (restLen - offset > 0) {
            if (restLen - offset >= 117) {
                cache = cipher.doFinal(un, offset, 117)
                offset += 117
            } else {
                cache = cipher.doFinal(un, offset, restLen - offset)
                offset = restLen
            }
            baos.write(cache)
        }
        baos.close()
        val encryptedData = baos.toByteArray()
        // Base64.DEFAULT inserts line breaks, which OkHttp rejects in header values, so they are
        // stripped.
        val bf = Base64.encodeToString(encryptedData, Base64.DEFAULT)
            .replace("\n", "")
        /*----nonce---*/
        val nonce = YlEncryption.k3()
        /*----时间戳----*/
        val time = System.currentTimeMillis() / 1000 + SpanBatchEncoder.timeOffset

        val request = chain.request()
        val params: MutableMap<String, String> = LinkedHashMap()
        // Only POST bodies are read, and a POST's query string is ignored. Every other method
        // signs its URL query instead. A POST body that is neither form nor multipart contributes
        // nothing.
        when (request.method) {
            "POST" -> {
                val body = request.body
                if (body != null) {
                    if (body is FormBody) {
                        for (i in 0 until body.size) {
                            // The name stays percent-encoded while the value is decoded. A
                            // repeated name keeps only its last value.
                            params[body.encodedName(i)] = body.value(i)
                        }
                    } else if (body is MultipartBody) {
                        for (part in body.parts) {

                            val disposition: String? = part.headers?.get("Content-Disposition")
                            val regex =
                                "name=\"([^\"]*)\"" // Captures the quoted value of name=

                            val pattern = Pattern.compile(regex)
                            val matcher = pattern.matcher(disposition!!)

                            // Parts without name="..." in their disposition are left out of the
                            // signature.
                            if (matcher.find()) {
                                val fieldName =
                                    matcher.group(1) // Returns the first matched group (the content)

                                val filename = part.headers?.get("filename")
                                // A part with a filename header is recorded under the fixed key
                                // filename, and its body is not read.
                                if (!filename.isNullOrBlank()) {
                                    params["filename"] = part.headers?.get("filename") ?: ""
                                } else {
                                    val buffer = Buffer()
                                    try {
                                        // Other parts are buffered and signed as UTF-8 text; a
                                        // failed write signs the field as empty.
                                        part.body.writeTo(buffer)
                                        params[fieldName!!] = buffer.readUtf8()
                                    } catch (e: IOException) {
                                        params[fieldName!!] = ""
                                    }
                                }
                            }

                        }
                    }
                }
            }

            else -> {
                // A name without a value, as in ?a&b=1, signs as a= with an empty value.
                for (i in 0 until request.url.querySize) {
                    params[request.url.queryParameterName(i)] =
                        request.url.queryParameterValue(i) ?:
                        ""
                }
            }
        }
        /*加密前拼接成的字符串*/
        val param = StringBuilder()
        Log.d("isEmpty", "params is a Map")
        /*字符串拼接参数 */
        if (params.isEmpty()) {
            /*暂无参数*/
            param.append("")
        } else {
            /*升序排序*/
            val list: MutableList<MutableMap.MutableEntry<String, String>> =
                ArrayList(params.entries)

            // Sorting makes the string independent of insertion order. compareTo is
            // case-sensitive, so Zed sorts before abc. For b=2 and a=1 the result is a=1&b=2.
            Collections.sort(list, EntryKeyComparator( EntryKeyOrder))

            for (i in list.indices) {
                param.append(list[i].key).append("=")
                param.append(list[i].value)
                if (i != list.size - 1) {
                    param.append("&")
                }
            }
        }
        val md5Hash: String? = md5(param.toString())
        /*对 params的MD5|device|timestamp|nonce|verCode 拼接组合的字符串进行加密*/
        val plain: String =
            md5Hash + "|" + AppState.tag + "|" + time  + "|" + nonce  + "|" + ApiClient.appVersionCode
        /*加密*/
        val sign: String = encrypt(plain, uuidClean)


        // addHeader appends, so a header of the same name set earlier would be sent twice.
        val builder = request.newBuilder()
            .addHeader("bf", bf)
            .addHeader("nonce", nonce)
            .addHeader("device", AppState.tag)
            .addHeader("timestamp", time.toString())
            .addHeader("sign", sign)
        val packageInfo: PackageInfo = AppState.getAppContext().run {
            packageManager.getPackageInfo(packageName, 0)
        }
        // Derived the same way as ApiClient.appVersionCode, so zeusInput carries the same five
        // fields as plain.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode
        }
        val zeusInput = md5Hash + "|" + AppState.tag + "|" + time  + "|" + nonce + "|" + versionCode
        val keyString = GlobalString.currentValue
        // With a current GlobalString value, zeus gets the 2.0_3_ prefix and a shield derived from
        // that key. Otherwise Signer over SV2 is used, with the 2.0_2_ prefix and no shield.
        val signResult = if (keyString != null) {
            val zeusBytes = zeusInput.toByteArray(Charsets.UTF_8)
            val keyBytes = keyString.toByteArray(Charsets.UTF_8)
            // A fresh 32-character hex string (a random UUID without dashes), sent as X-Hera.
            val entropy = UUID.randomUUID().toString().replace("-", "")
            // X-Time uses unadjusted milliseconds, unlike the timestamp header, which holds
            // seconds plus SpanBatchEncoder.timeOffset.
            SignResult(
                zeus = "2.0_3_${SV2.a3(zeusBytes, entropy)}",
                hera = entropy,
                time = System.currentTimeMillis(),
                shield = SV2.a4(keyBytes, entropy)
            )
        } else {
            val zeusBytes = zeusInput.toByteArray(Charsets.UTF_8)
            val v2signer = Signer(SV2)
            val entropy = UUID.randomUUID().toString().replace("-", "")
            SignResult(
                zeus = "2.0_2_${v2signer.invoke(zeusBytes, entropy)}",
                hera = entropy,
                time = System.currentTimeMillis(),
                shield = null
            )
        }
        val signHeaders = buildMap {
            put("X-Zeus", signResult.zeus)
            put("X-Hera", signResult.hera)
            put("X-Time", signResult.time.toString())
            // X-Shield is added only when shield is non-null.
            signResult.shield?.let { put("X-Shield", it) }
        }
        for ((key, value) in signHeaders) {
            builder.addHeader(key, value)
        }

        val signedRequest = builder.build()

        // Only the signed copy goes on down the chain.
        return chain.proceed(signedRequest)
    }

}
