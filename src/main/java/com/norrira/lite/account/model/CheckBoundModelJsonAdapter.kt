/*
 * Maps CheckBoundModel to and from a JSON object with keys data, code and message. Because data is
 * a constructor argument, fromJson reads all the fields first, passes data to the constructor, and
 * then assigns code and message on the new instance. A missing data key and an explicit null both
 * give null data. message, by contrast, has a presence flag, so only an explicit null overrides
 * its default.
 */
package com.norrira.lite.account.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckBoundModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckBoundModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code",
        "message")

    private val nullableDataAdapter: JsonAdapter<CheckBoundModel.Data?> =
        moshi.adapter<CheckBoundModel.Data?>(CheckBoundModel.Data::class.java,
                emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java,
                emptySet(), "message")

    /**
     * Capacity 37 matches "GeneratedJsonAdapter(CheckBoundModel)": 20 + 1 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CheckBoundModel").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckBoundModel {
        var data: CheckBoundModel.Data? = null
        var code: Int? = null
        var message: String? = null
        var messageSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableDataAdapter.fromJson(reader)
                // An absent code keeps the inherited default, but an explicit JSON null throws.
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "code", "code", reader)
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CheckBoundModel(data).apply {
            this.code = code ?: this.code
            if (messageSet) this.message = message
        }
    }

    /**
     * Always writes the three keys in this order; a null model throws instead of producing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: CheckBoundModel?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        nullableDataAdapter.toJson(writer, value.data)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
