/*
 * Reads the stored appId and deviceId on every call, so values set later by MelrerenSetup.init are
 * picked up.
 */
package app.melreren.client

import okhttp3.Request

/**
 * Written from its callers (ParamsInterceptor, RetryInterceptor): the query parameters every APM
 * request carries, taken from the values MelrerenSetup.init stored.
 */
object HeaderInterceptor : (Request) -> Map<String, Any?> {
    override fun invoke(request: Request): Map<String, Any?> = mapOf(
        "app_id" to MelrerenSetup.appId,
        "device_id" to MelrerenSetup.deviceId,
    )
}
