/*
 * Wraps a single Gson instance. parse and fromJson make the same call, and a malformed body makes
 * Gson throw.
 */
package app.cache

import com.google.gson.Gson

/**
 * Written from its callers (UrlFetchTask, AppConfigApplier through GlobalStore): the shared JSON
 * reader that turns a reply body into a model class.
 */
open class ImageCache {
    private val gson = Gson()

    fun <T> parse(json: String, type: Class<T>): T = gson.fromJson(json, type)

    fun <T> fromJson(json: String, type: Class<T>): T = gson.fromJson(json, type)
}
