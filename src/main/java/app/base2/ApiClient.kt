/*
 * Holds the app's shared HTTP stack as a singleton: two OkHttp clients built by
 * ServiceFactory.createClient with different interceptor lists, plus a proxy client derived from
 * ServiceFactory's base client, each paired with a Retrofit builder. The two JSON builders convert
 * with Moshi over BaseApiBean.moshi, while the proxy builder converts protobuf. Everything is
 * built once, on first access to the object. appVersionCode is declared before init, so it is
 * evaluated first, and AppState.appContext must already be available when the object is first
 * touched. createService resolves services against the signed builder.
 */
package app.base2

import android.os.Build
import app.base.error.ApiService
import app.base.error.LogcatLogger
import app.base.error.ServiceFactory
import app.common.util.AppState
import app.network.MoshiConverterFactory
import app.proto.retrofit.ProtoConverterFactory
import okhttp3.logging.HttpLoggingInterceptor as LoggingInterceptor
import com.norrira.lite.app_base.base.BaseApiBean
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import retrofit2.Retrofit

object ApiClient {

    /**
     * Carries CommonParamsInterceptor ahead of the signing chain; plainClient has the same chain
     * without it.
     */
    val signedClient: OkHttpClient
    val plainClient: OkHttpClient
    val retrofit: Retrofit.Builder
    val proxyRetrofit: Retrofit.Builder
    val plainRetrofit: Retrofit.Builder
    /**
     * This alias returns the same builder instance as plainRetrofit, not a copy.
     */
    val retrofitIgnoreCommonParams get() = plainRetrofit

    /**
     * Read once during object initialisation. On P and later the long version code is narrowed to
     * Int, which drops any high bits. RequestSignInterceptor signs this value.
     */
    val appVersionCode = AppState.appContext.run {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode.toInt()
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode
        }
    }

    init {
        // One BASIC-level logging interceptor instance is shared by all three clients.
        val logging = LoggingInterceptor(LogcatLogger()).apply { level = LoggingInterceptor.Level.BASIC }

        signedClient = ServiceFactory.createClient(
            CommonParamsInterceptor(),
            BoxIdInterceptor(),
            RequestSignInterceptor(),
            NetworkInterceptor(),
            logging
        )

        plainClient = ServiceFactory.createClient(
            BoxIdInterceptor(),
            RequestSignInterceptor(),
            NetworkInterceptor(),
            logging
        )

        // Built from the shared base client, restricted to HTTP/1.1 and HTTP/2
        val proxyInterceptors = arrayOf<Interceptor>(AuthHeaderInterceptor(), logging)
        // Only the auth header and logging interceptors are added here, not the signing chain the
        // other two clients get.
        val proxyBuilder = ServiceFactory.okHttpClient.newBuilder()
            .protocols(listOf(Protocol.HTTP_1_1, Protocol.HTTP_2))
        for (interceptor in proxyInterceptors) {
            proxyBuilder.addInterceptor(interceptor)
        }
        val proxyClient = proxyBuilder.build()

        // Kept unbuilt. With validateEagerly(false), service methods are checked on first call
        // rather than when the service is created.
        retrofit = Retrofit.Builder()
            .client(signedClient)
            .validateEagerly(false)
            .addConverterFactory(MoshiConverterFactory(BaseApiBean.moshi))

        plainRetrofit = Retrofit.Builder()
            .client(plainClient)
            .validateEagerly(false)
            .addConverterFactory(MoshiConverterFactory(BaseApiBean.moshi))

        proxyRetrofit = Retrofit.Builder()
            .client(proxyClient)
            .addConverterFactory(ProtoConverterFactory.create())
    }

    /**
     * The cast to T is unchecked, so a wrong T surfaces as ClassCastException where the result is
     * used, not inside this method.
     */
    fun <T> createService(service: ApiService<*>): T {
        @Suppress("UNCHECKED_CAST")
        return ServiceFactory.createService(service, retrofit) as T
    }
}
