/*
 * Builds a trace message from a failed configuration response, including its code and message.
 */
package app.config

import com.common.support.apm.configuration.Configuration
import com.common.support.apm.sailfishhttp.BaseServerResponse

internal class FailureLog(private val response: BaseServerResponse<Configuration>) : () -> Any {
    override fun invoke(): String =
        "Failed get Configurations! {code: ${this.response.code}, message:${this.response.message}}"
}
