/*
 * Configures the shared HTTP client and assembles request builders with a fixed interceptor chain.
 * init stores the app credentials, sets the global client config and hands the cookie manager a
 * weak context reference. createClient then reads those stored credentials, so init must run
 * first. The chain adds parameters, optional host selection, caller interceptors, credentials,
 * signing and retry, in that order.
 */
package app.melreren.client

import android.content.Context
import env.Environment
import app.http.ClientConfig
import app.http.HeadersInterceptor
import app.http.ParamsInterceptor
import app.http.RetryInterceptor
import app.http.MelrerenHttp
import melreren.MelrerenInterceptorHolder
import com.common.support.apm.sailfishhttp.cookie.CookieManager
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import network.HttpClient
import okhttp3.Interceptor

object MelrerenSetup {

    /**
     * Calling createClient before init throws UninitializedPropertyAccessException when these are
     * read.
     */
    lateinit var appId: String
    lateinit var appSecret: String
    lateinit var deviceId: String

    fun createClient(hosts: Array<String>, vararg interceptors: Interceptor): HttpClient.Builder {
        val client = HttpClient.Builder(MelrerenHttp.client())

        client.debugMode = false
        client.interceptorHolder = MelrerenInterceptorHolder()

        client.addInterceptor(ParamsInterceptor(HeaderInterceptor))
        // HostPool rejects an empty list, so host selection is skipped entirely when no hosts are
        // given.
        if (hosts.isNotEmpty()) {
            val hostPool = HostPool(*hosts)
            client.addInterceptor(HostInterceptor(hostPool))
        }
        // Caller interceptors sit after parameter and host handling but before credentials,
        // signing and retry.
        interceptors.forEach {
            client.addInterceptor(it)
        }
        client.addInterceptor(CredentialsInterceptor(appId, appSecret, deviceId))
        client.addInterceptor(HeadersInterceptor(SignInterceptor))
        client.addInterceptor(RetryInterceptor(HeaderInterceptor))

        return client
    }

    fun init(
        context: Context, appId: String, appSecret: String, deviceId: String,
        service: ExecutorService?,
    ) {
        this.appId = appId
        this.appSecret = appSecret
        this.deviceId = deviceId
        MelrerenHttp.config = ClientConfig(
            4,
            "Melreren",
            service,
            null,
            null,
            TracingEventListener.factory,
            Environment.isDebug
        )
        // A weak reference lets the cookie manager reach the context without keeping it from being
        // collected.
        CookieManager.contextRef = WeakReference(context)
    }

}
