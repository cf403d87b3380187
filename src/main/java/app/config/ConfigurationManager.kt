/*
 * Holds the process-wide APM configuration, starting from Configuration.default, then replacing it
 * with a copy cached in shared preferences and later with one fetched from the server. init must
 * run first: it keeps a weak reference to the context, builds the ConfigApi for the environment's
 * domain, loads the cache and starts the fetch. A successful fetch with data replaces config,
 * writes it back to the cache, runs each registered listener in insertion order and logs it. A
 * response without data leaves the current config in place.
 */
package app.config

import android.content.Context
import app.monitor.report.ApiCallbackAction
import app.monitor.report.ErrorCallbackAction
import tracing.traceLog
import app.sdk.ApmSdk
import serialization.Serializer as PayloadConverter
import com.common.support.apm.configuration.Configuration
import com.common.support.apm.sailfishhttp.BaseServerResponse
import com.google.gson.reflect.TypeToken
import env.Environment
import okhttp3.OkHttpClient
import tracing.converter.TracingBodyConverter
import java.lang.ref.WeakReference

internal object ConfigurationManager {
    private const val KEY_CONFIG_SP = "config"
    private const val KEY_CONFIG = "key_config"
    /**
     * Weak so the manager does not keep the context alive; if it has been cleared by the time a
     * fetch succeeds, the new config is applied but not cached.
     */
    private var contextRef: WeakReference<Context>? = null
    var config: Configuration = Configuration.default
        private set

    /**
     * Each is called with no arguments after config changes; return values are ignored, and adding
     * the same function instance twice has no effect.
     */
    val listeners = LinkedHashSet<() -> Any>()
    /**
     * Set only by init, so calling fetchConfigFromServer before init throws because this is still
     * uninitialized.
     */
    internal lateinit var configApi: ConfigApi
    fun init(context: Context, client: OkHttpClient) {
        contextRef = WeakReference(context)
        val domain = when (ApmSdk.config.environment) {
            Environment.dev -> "https://dev-apm.example"
            Environment.fat -> "https://fat-apm.example"
            Environment.pro -> "https://apm.example"
        }
        val baseUrl = listOf(domain)[0]
        val converter = TracingBodyConverter()
        val configApi = ConfigApi(client, baseUrl, converter)
        this.configApi = configApi
        val sharedPreferences = context.getSharedPreferences(KEY_CONFIG_SP, Context.MODE_PRIVATE)
        val cacheV = sharedPreferences.getString(KEY_CONFIG, "")
        traceLog(SpConfigLog(cacheV))


        // A missing, blank or unparsable cache yields null, so config keeps its current value and
        // listeners are not notified.
        val localConfiguration = if (cacheV.isNullOrBlank()) {
            null
        } else {
            runCatching {
                PayloadConverter.fromJson(cacheV, Configuration::class.java)
            }.getOrNull()
        }

        if (localConfiguration != null) {
            this.config = localConfiguration
            for (listener in listeners) {
                listener()
            }
        }

        // Sends the version of whichever config is current at this point: the cached one if it
        // parsed, otherwise the earlier value.
        fetchConfigFromServer(
            version = ConfigurationManager.config.logConfig.version,
            ApmSdk.appId,
            ApmSdk.uniqueId
        )
    }

    fun getLogConfig(): Configuration.LogConfig {
        return config.logConfig
    }

    fun fetchConfigFromServer(version: Int, appId: String, userId: String) {

        val params = configApi.buildRequestWithParams(
            configApi.path,
            "AppId" to appId,
            "UserIden" to userId,
            "ClientType" to "1",
            "Version" to version.toString(),
        )
        val type = object : TypeToken<BaseServerResponse<Configuration>>() {}.type
        val httpSuccessAction: (BaseServerResponse<Configuration>?) -> Unit = httpSuccessAction@{
            val data = it?.data
            if (data == null) {
                traceLog(NoDataLog)
                return@httpSuccessAction
            }
            val configuration = data
            this.config = configuration
            val context = this@ConfigurationManager.contextRef?.get()
            context?.getSharedPreferences(KEY_CONFIG_SP, Context.MODE_PRIVATE)?.edit()
                ?.putString(KEY_CONFIG, PayloadConverter.toJson(configuration))?.apply()
            val it1: Iterator<*> = this@ConfigurationManager.listeners.iterator()
            while (it1.hasNext()) {
                (it1.next() as Function0<*>).invoke()
            }
            traceLog(SuccessLog(configuration))
        }
        // Requests that hit this API's own path are reported under monitor id 2, others under 0
        val monitorId = if (params.url.toString().contains(configApi.hostName)) 2 else 0
        configApi.enqueue(
            request = params,
            type = type,
            ErrorCallbackAction(configApi, monitorId, null),
            ApiCallbackAction(configApi, monitorId, httpSuccessAction)
        )
    }

}
