/*
 * A Kotlin object that passes reads and setup through to ConfigurationManager; it holds no state
 * of its own.
 */
package app.config

import android.content.Context
import com.common.support.apm.configuration.Configuration
import okhttp3.OkHttpClient

/**
 * What the SDK reads of the APM configuration; ConfigurationManager loads, caches and refreshes it.
 */
object ConfigManager {

    /**
     * A getter, so each read returns whatever ConfigurationManager holds at that moment.
     */
    val config: Configuration
        get() = ConfigurationManager.config

    val logConfig: Configuration.LogConfig
        /**
         * The JVM name keeps this property getter from clashing with the getLogConfig function
         * below, which has the same signature.
         */
        @JvmName("logConfig") get() = ConfigurationManager.getLogConfig()

    fun getLogConfig(): Configuration.LogConfig = ConfigurationManager.getLogConfig()

    fun netDetector(): Configuration.NetDetectorConfig = ConfigurationManager.config.netDetector

    fun init(context: Context, client: OkHttpClient) = ConfigurationManager.init(context, client)

    /** The listener runs each time a new configuration is loaded. */
    fun addConfigChangedListener(listener: () -> Any) {
        ConfigurationManager.listeners.add(listener)
    }
}
