/*
 * Converts between JSON and objects with one shared Moshi instance that reflects on Kotlin
 * classes. The top-level functions and JsonUtil take a Class, while the reified fromJson takes the
 * full generic type. Every path prints errors and swallows them, giving null when reading and ""
 * when writing.
 */
package app.common.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.javaType

val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

fun <T> fromJson2(json: String, c: Class<T>): T? {
    try {
        return moshi.adapter(c).fromJson(json)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return null
}

fun <T> toJson2(c: Class<T>, o: T?): String {
    try {
        return moshi.adapter(c).toJson(o)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return ""
}

/**
 * The functions above for any model class; a JSON or class the adapter cannot handle gives null
 * (or "" when writing).
 */
object JsonUtil {
    /**
     * Returns the top-level instance, so both APIs share one adapter cache.
     */
    val moshi: Moshi get() = app.common.util.moshi

    @JvmStatic
    fun <T> fromJson(json: String?, c: Class<T>): T? = fromJson2(json, c)

    @JvmStatic
    fun <T> fromJson2(json: String?, c: Class<T>): T? {
        if (json == null) return null
        try {
            return moshi.adapter(c).fromJson(json)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun <T> toJson(c: Class<T>, o: T?): String = toJson2(c, o)

    @JvmStatic
    fun <T> toJson2(c: Class<T>, o: T?): String {
        try {
            return moshi.adapter(c).toJson(o)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> fromJson(json: String): T? = try {
    // typeOf keeps generic arguments, so fromJson<List<Foo>> gets a List<Foo> adapter and not a
    // raw List one.
    moshi.adapter<T>(kotlin.reflect.typeOf<T>().javaType).fromJson(json)
} catch (e: Throwable) {
    e.printStackTrace()
    null
}

/** This object as JSON, through the adapter of its own class. */
fun <T : Any> T.toJson(): String = toJson2(javaClass, this)
