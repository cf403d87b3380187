/*
 * Trace message function that serializes the newly fetched configuration to JSON each time it is
 * invoked.
 */
package app.config

import serialization.Serializer as PayloadConverter
import com.common.support.apm.configuration.Configuration

internal class SuccessLog(private val configuration: Configuration) : () -> Any {
    override fun invoke(): String =
        "Configuration fetch success, new configuration is ${PayloadConverter.toJson(this.configuration)}!"
}
