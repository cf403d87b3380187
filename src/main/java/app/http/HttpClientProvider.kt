/*
 * Returns the same lazily built OkHttpClient instance on every call.
 */
package app.http

import okhttp3.OkHttpClient

/**
 * The shared HTTP client of the SDK requests outside the APM calls (the device-check package
 * sync): the one MelrerenHttp builds, so it needs MelrerenSetup.init to have run.
 */
object HttpClientProvider {
    fun client(): OkHttpClient = MelrerenHttp.client()
}
