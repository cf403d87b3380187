package app.common.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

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
