/*
 * Configured domains always win, and the built-in host is used only when the configuration lists
 * none.
 */
package telemetry

import app.config.ConfigManager
import app.sdk.ApmSdk
import env.Environment

/**
 * The APM server hosts: the domains of the loaded configuration, or else the built-in host of
 * the SDK's environment.
 */
object HostList {
    fun hosts(): List<String> {
        val domains = ConfigManager.config.domains
        if (domains.isNotEmpty()) return domains
        // The when is an expression over the environment enum, so adding an environment fails to
        // compile until it gets a host here. Each branch yields a single-element list.
        return when (ApmSdk.config.environment) {
            Environment.dev -> listOf("https://dev.backend.example")
            Environment.fat -> listOf("https://staging.backend.example")
            Environment.pro -> listOf("https://backend.example")
        }
    }
}
