package app.base.error

import okhttp3.OkHttpClient as HttpClient
import okhttp3.Interceptor
import okhttp3.CookieJar
import okhttp3.EventListener as Logger
import okhttp3.Dispatcher as ServiceFactoryPool
import app.util2.ClientFactoryRegistry
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

object ServiceFactory {

    /**
     * Base client shared by every createClient result; callTimeout of 15s caps the whole call,
     * above the 5s connect and 8s read or write limits.
     */
    private object ClientProvider : () -> HttpClient {
        override fun invoke(): HttpClient = HttpClient.Builder().run {
            callTimeout(15, TimeUnit.SECONDS)
            connectTimeout(5, TimeUnit.SECONDS)
            readTimeout(8, TimeUnit.SECONDS)
            writeTimeout(8, TimeUnit.SECONDS)
            dispatcher(ServiceFactoryPool(CoroutineExecutor))
            eventListener(Logger.NONE)
            retryOnConnectionFailure(true)
            cookieJar(CookieJar.NO_COOKIES)
            build()
        }
    }

    val clientHolder = ClientFactoryRegistry.create(ClientProvider)
    val okHttpClient get() = clientHolder.value

    /**
     * Each call gets a fresh builder from the base client, so the given interceptors never reach
     * the base client or other callers.
     */
    fun createClient(
        vararg appInterceptor: Interceptor
    ) = clientHolder.value.newBuilder().run {
        if (appInterceptor.isNotEmpty()) {
            for (interceptor in appInterceptor) {
                addInterceptor(interceptor)
            }
        }
        build()
    }

    fun createService(
        serviceDefinition: ApiService<*>,
        retrofitBuilder: Retrofit.Builder
    ): Any? {
        // The result is untyped; callers cast it to the class from getServiceClass.
        return createRetrofit(
            serviceDefinition,
            retrofitBuilder,
        ).create(serviceDefinition.getServiceClass())
    }

    private fun createRetrofit(
        serviceDefinition: ApiService<*>,
        retrofitBuilder: Retrofit.Builder
    ): Retrofit {

        val baseUrl = createBaseUrl(serviceDefinition.serviceHost, serviceDefinition.port)
        return retrofitBuilder.baseUrl(baseUrl).build()
    }

    // A port of -1 means the host's default port.
    private fun createBaseUrl(serviceHost: Host, port: Int): String {
        // For example, port 8080 gives protocol + online + ":8080".
        val buffer = StringBuilder(serviceHost.getUrl())
        if (port != -1 && System.getProperty("norrira.server") == null) {
            buffer.append(":").append(port)
        }
        return buffer.toString()
    }

}
