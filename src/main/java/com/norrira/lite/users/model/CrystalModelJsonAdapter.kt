/*
 * Serializes CrystalModel as a JSON object with "data", "code" and "message", the latter two being
 * fields set on the BaseApiBean side. Reading skips unknown keys, rejects null for the numeric
 * fields, and copies only the keys that appeared onto a fresh instance; writing emits all three
 * keys every time.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class CrystalModelJsonAdapter(moshi: Moshi) : JsonAdapter<CrystalModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data", "code",
        "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * Capacity 34 is the exact length of the result: 21 characters of prefix, 12 of the class name
     * and the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CrystalModel").append(')') }

    override fun fromJson(reader: JsonReader): CrystalModel {
        var data: Long? = null
        var code: Int? = null
        var message: String? = null
        // Unlike data and code, message may be null, so this flag is what tells an explicit null,
        // which is copied, from an absent key, which is not.
        var message_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                        "data", reader)
                }
                1 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CrystalModel().also {
            it.data = data ?: it.data
            it.code = code ?: it.code
            if (message_set) {
                it.message = message
            }
        }
    }

    /**
     * A null model is rejected outright; callers that need to write null must go through
     * nullSafe(), which handles it before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: CrystalModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        longAdapter.toJson(writer, value_.data)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
