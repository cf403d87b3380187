/*
 * Every conversion goes through one shared Gson instance. Gson instances keep no per-call state,
 * so callers on any thread can share it.
 */
package serialization

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * JSON reading and writing of the APM SDK's payloads (Gson, as the callers' TypeTokens imply).
 */
object Serializer {
    private val gson = Gson()

    /** Reads the JSON into the given type; a null type reads a plain JSON tree. */
    fun deserialize(json: String, type: Type?): Any? = gson.fromJson<Any?>(json, type ?: Any::class.java)

    /**
     * Gson returns null when json is null, so callers must handle a null result as well as a parse
     * exception.
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    /**
     * A null value is written as the JSON literal null rather than an empty string.
     */
    fun toJson(value: Any?): String = gson.toJson(value)
}
