/*
 * Converts JSON to and from PurchaseAristocracyModel with Moshi. fromJson reads the "data", "code"
 * and "message" keys, in any order, into locals. It then builds a default instance and overwrites
 * only the values that appeared. toJson always writes all three keys in a fixed order. The nested
 * data, the Int code and the nullable String message each have their own delegate adapter, taken
 * once from the Moshi instance when this adapter is built.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class PurchaseAristocracyModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseAristocracyModel>() {
    /**
     * The position of each name here is the value selectName returns, so the when branches 0, 1
     * and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    private val dataAdapter: JsonAdapter<PurchaseAristocracyModel.Data> =
        moshi.adapter(PurchaseAristocracyModel.Data::class.java, emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PurchaseAristocracyModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PurchaseAristocracyModel {
        var data_: PurchaseAristocracyModel.Data? = null
        var code: Int? = null
        var message: String? = null
        // Records whether "message" appeared at all, because a null local cannot tell an explicit
        // JSON null from a missing key.
        var message_set: Byte = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, so extra fields
            // in the payload do not break parsing.
            when (reader.selectName(options)) {
                // A JSON null for "data" or "code" throws, and the error names both the property
                // and the JSON key.
                0 ->
 data_ =
                    dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )

                1 ->
 code =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "code",
                        "code",
                        reader,
                    )

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = (message_set.toInt() or 0x1).toByte()
                }

                -1 -> {
 reader.skipName()
 reader.skipValue() }            }
        }
        reader.endObject()
        val result = PurchaseAristocracyModel().apply {
 // When "data" or "code" is missing, the value set by the no-argument constructor stays in place.
 this.data = data_ ?: this.data
 this.code = code ?: this.code }


        // An explicit "message": null overwrites the default with null, while a missing key keeps
        // the default.
        if (message_set.toInt() != 0) result.message = message
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseAristocracyModel?) {
        // Only non-null values are accepted, so nullable positions must use the nullSafe wrapper.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
