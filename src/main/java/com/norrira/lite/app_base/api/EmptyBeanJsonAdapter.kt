/*
 * Moshi adapter that reads and writes EmptyBean as a JSON object with an integer code and a
 * nullable message. fromJson matches names against a fixed options table and skips unknown keys.
 * It applies only the fields that were present, so missing keys keep EmptyBean's defaults. toJson
 * always writes both keys.
 */
package com.norrira.lite.app_base.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EmptyBeanJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<Any>() {
    /**
     * The order here fixes what selectName returns: 0 is code, 1 is message, and -1 is any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("EmptyBean").append(')') }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): Any {
        reader.beginObject()
        var code: Int? = null
        var message: String? = null
        // messageSet separates an explicit null from a missing key: {"message":null} sets message
        // to null, while {} leaves it as it was.
        var messageSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code throws here rather than falling back to the default.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EmptyBean().apply {
            // A missing code keeps the value EmptyBean already holds.
            this.code = code ?: this.code
            if (messageSet) {
                this.message = message
            }
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: Any?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        val value_ = value_ as EmptyBean
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
