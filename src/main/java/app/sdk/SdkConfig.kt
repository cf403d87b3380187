/*
 * Immutable SDK settings, produced by the fluent Builder whose setters return the builder for
 * chaining. build() copies the builder's current values.
 */
package app.sdk

import com.common.support.apm.xlog.FileLogConfig
import env.Environment
import java.util.concurrent.ExecutorService

class SdkConfig(builder: Builder) {

    val executor: ExecutorService? = builder.executor
    val loggerConfig: Environment = builder.loggerConfig
    /** The server environment, as the API clients read it. */
    @JvmField
    val environment: Environment = builder.loggerConfig
    val fileLogConfig: FileLogConfig = builder.fileLogConfig

    class Builder {
        var loggerConfig: Environment = Environment.pro
        /**
         * If this is never set, build() throws when SdkConfig reads it.
         */
        lateinit var fileLogConfig: FileLogConfig
        var executor: ExecutorService? = null

        fun loggerConfig(loggerConfig: Environment) = apply { this.loggerConfig = loggerConfig }

        fun fileLogConfig(fileLogConfig: FileLogConfig) = apply { this.fileLogConfig = fileLogConfig }

        fun executor(executor: ExecutorService?) = apply { this.executor = executor }

        fun build() = SdkConfig(this)
    }
}
