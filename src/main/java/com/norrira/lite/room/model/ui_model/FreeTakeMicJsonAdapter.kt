/*
 * Converts FreeTakeMic to and from a JSON object with a single "allow" key. fromJson matches each
 * name against the options table, reads "allow" through the shared Int adapter and skips any other
 * name with its value. toJson always writes the key. Both directions reuse the adapters built once
 * in the constructor.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FreeTakeMicJsonAdapter(moshi: Moshi) : JsonAdapter<FreeTakeMic>() {

    private val options: JsonReader.Options = JsonReader.Options.of("allow")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::
    class.java, kotlin.collections.emptySet(), "allow")

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("FreeTakeMic").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): FreeTakeMic {
        var allow: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for allow throws instead of falling back to 0, while a missing key
                // leaves the 0 default.
                0 -> allow = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("allow", "allow", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FreeTakeMic(allow!!)
    }

    override fun toJson(writer: JsonWriter, value: FreeTakeMic?) {
        // Only non-null values are accepted; callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow")
        this.intAdapter.toJson(writer, value.allow)
        writer.endObject()
    }
}
