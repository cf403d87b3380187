/*
 * Converts WebConfigUrlModel to and from JSON with Moshi, using the keys "region", "type" and
 * "value". fromJson reads known keys into locals and skips all others. It then creates the object
 * with its no-argument constructor and overwrites only the properties whose keys appeared. One Int
 * adapter serves both region and type, and toJson emits all three keys in fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebConfigUrlModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WebConfigUrlModel>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("region", "type", "value")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "region")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = "GeneratedJsonAdapter(WebConfigUrlModel)".let {
        buildString(it.length) { append(it) }
    }

    override fun fromJson(reader: JsonReader): WebConfigUrlModel {
        var regionField: Int? = null
        var typeField: Int? = null
        var valueField: String? = null
        var valueSet: Boolean = false

        reader.beginObject()
        readMembers@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for region or type throws, while a missing key keeps the default
                    // of 0.
                    regionField = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("region", "region", reader)
                }

                1 -> {
                    typeField = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                2 -> {
                    valueField = nullableStringAdapter.fromJson(reader)
                    valueSet = true
                }
            }
        }
        reader.endObject()

        // The constructor gives region 0, type 0 and value null. For example, {"type":3} yields
        // region 0, type 3 and value null.
        val instance = WebConfigUrlModel()
        instance.region = regionField ?: instance.region
        instance.type = typeField ?: instance.type
        // Only a present "value" key changes value, and an explicit null is stored as null.
        if (valueSet) {
            instance.value = valueField
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value: WebConfigUrlModel?) {
        // Null input is refused, as in the UsersModel adapter; wrapping with nullSafe allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("region")
        intAdapter.toJson(writer, value.region)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
