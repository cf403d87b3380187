/*
 * Runs once per request attempt, so each attempt gets a fresh timestamp and signature.
 */
package app.melreren.client

import com.common.support.zeus.SV2
import okhttp3.Interceptor
import okhttp3.Response
import signing.Signer

/**
 * Written from its caller MelrerenSetup: adds the app's credentials to every APM request. The
 * secret is never sent; it keys the vendor signer over appId, deviceId and the time.
 */
internal class CredentialsInterceptor(
    private val appId: String,
    private val appSecret: String,
    private val deviceId: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val time = System.currentTimeMillis().toString()
        // The signed text joins appId, deviceId and time with bars, in that order. These are the
        // same three values sent in the headers below.
        val sign = Signer(SV2).invoke("$appId|$deviceId|$time".toByteArray(Charsets.UTF_8), appSecret)
        // header replaces any earlier value of the same name instead of adding a second one.
        val request = chain.request().newBuilder()
            .header("app_id", appId)
            .header("device_id", deviceId)
            .header("timestamp", time)
            .header("app_sign", sign)
            .build()
        return chain.proceed(request)
    }
}
