package app.common.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlin.reflect.javaType

val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

fun fromJson2(json: String, c: Class<Any>): Any? {
    try {
        return moshi.adapter(c).fromJson(json)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return null
}

fun toJson2(c: Class<Any>, o: Any?): String {
    try {
        return moshi.adapter(c).toJson(o)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    return ""
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> fromJson(json: String): T? = try {
    moshi.adapter<T>(kotlin.reflect.typeOf<T>().javaType).fromJson(json)
} catch (e: Throwable) {
    e.printStackTrace()
    null
}
