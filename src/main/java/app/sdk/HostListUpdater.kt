/*
 * Refreshes the HTTP client's host interceptor pool, preferring configured domains and falling
 * back to one fixed URL per environment when none are configured.
 */
package app.sdk

import app.config.ConfigManager
import app.melreren.client.HostInterceptor
import env.Environment

/** 更新 host */
internal val HostListUpdater: () -> Unit = {
    val httpClient = ApmSdk.okHttpClient
    val hosts = run {
        val hosts = ConfigManager.config.domains
        // Null or empty domains fall back, so environment fat with no domains yields the single
        // staging host.
        if (hosts.isNullOrEmpty()) {
            when (ApmSdk.config.environment) {
                Environment.dev -> mutableListOf("https://dev.backend.example")
                Environment.fat -> mutableListOf("https://staging.backend.example")
                Environment.pro -> mutableListOf("https://backend.example")
            }
        } else ConfigManager.config.domains
    }.toTypedArray()
    val hostInterceptor = httpClient.interceptors.firstOrNull { it is HostInterceptor } as? HostInterceptor
    if (hostInterceptor != null) {
        val hostPool = hostInterceptor.pool
        // An empty list leaves the pool unchanged; otherwise the first host becomes current.
        if (hosts.isNotEmpty()) {
            hostPool.hosts.clear()
            hostPool.hosts.addAll(hosts)
            hostPool.currentHost = hosts.first()
        }
    }
}
