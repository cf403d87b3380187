/*
 * Converts configuration values to and from JSON through JsonUtil's two-argument calls.
 */
package app.util

import app.common.util.JsonUtil

/** JSON of the configuration cache, through JsonUtil. */
object PayloadConverter {
    @JvmStatic
    fun toJson(value: Any): String = JsonUtil.toJson2(value.javaClass, value)

    @JvmStatic
    fun <T> fromJson(json: String?, c: Class<T>): T? = JsonUtil.fromJson2(json, c)
}
