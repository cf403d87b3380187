/*
 * Converts FLoggableModel to and from JSON for Moshi using the keys IsUpt, code, data and message.
 * fromJson collects values into locals, then fills a default FLoggableModel only with keys that
 * appeared, so absent keys keep the class defaults. The data key is read and written through an
 * adapter for FLoggableModel itself. A nested object therefore recurses through the same
 * conversion until data is null or missing.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class FLoggableModelJsonAdapter(moshi: Moshi) : JsonAdapter<FLoggableModel>() {
    /**
     * Index order here is what the when branches in fromJson switch on.
     */
    private val options = JsonReader.Options.of("IsUpt", "code", "data", "message")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "IsUpt")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Adapter for the nested data object, obtained from moshi for the same class this adapter
     * serves.
     */
    private val nullableFLoggableModelAdapter: JsonAdapter<FLoggableModel?> =
        moshi.adapter(FLoggableModel::class.java, emptySet(), "data")

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter")
            append('(')
            append("FLoggableModel")
            append(')')
        }
    }

    /**
     * Example: {"IsUpt":true,"data":{"code":"1"}} gives IsUpt true and a nested model with code
     * "1" and its own defaults; {"IsUpt":null} throws, while {"code":null} sets code to null.
     */
    override fun fromJson(reader: JsonReader): FLoggableModel {
        var isUpt: Boolean? = null
        var code: String? = null
        var data: FLoggableModel? = null
        var message: String? = null
        // Nullable fields are only applied when their key was present in the JSON
        var codeSet = false
        var dataSet = false
        var messageSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isUpt = booleanAdapter.fromJson(reader)
                    if (isUpt == null) {
                        throw Util.unexpectedNull("IsUpt", "IsUpt", reader)
                    }
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    codeSet = true
                }
                2 -> {
                    data = nullableFLoggableModelAdapter.fromJson(reader)
                    dataSet = true
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
            }
        }
        reader.endObject()
        val result = FLoggableModel()
        // A null isUpt means the key was absent, since a JSON null for it throws above.
        result.IsUpt = if (isUpt != null) isUpt else result.IsUpt
        if (codeSet) {
            result.code = code
        }
        if (dataSet) {
            result.data = data
        }
        if (messageSet) {
            result.message = message
        }
        return result
    }

    /**
     * Writes all four keys, recursing into data when it is non-null; a null data follows the
     * writer's serializeNulls setting, and a null model is refused.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: FLoggableModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IsUpt")
        booleanAdapter.toJson(writer, value.IsUpt)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableFLoggableModelAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
