/*
 * Converts RoomBroadcastModel to and from a JSON object with the keys "code" and "data". Reading
 * walks the object once and matches each key against a fixed name list. It then copies the values
 * it found onto a newly built model, so absent keys keep the model's defaults. Writing always
 * emits both keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomBroadcastModelJsonAdapter(moshi: Moshi) : JsonAdapter<RoomBroadcastModel>() {

    /**
     * The order here matters: selectName returns 0 for "code" and 1 for "data", and the when
     * branches below depend on those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableBroadcastDataAdapter: JsonAdapter<BroadcastData?> =
        moshi.adapter(BroadcastData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): RoomBroadcastModel {
        var code: Int? = null
        var data: BroadcastData? = null
        // Set when "data" is present, so an explicit null still overwrites the default.
        var dataSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "code" raises an error, unlike "data", which accepts null.
                0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    data = nullableBroadcastDataAdapter.fromJson(reader)
                    dataSet = true
                }
                -1 -> {
                    // Unlisted keys return -1, and both the name and the value are consumed so the
                    // loop stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If a key appears twice, the last value read wins, because each branch simply reassigns
        // its local.
        return RoomBroadcastModel().also {
            it.code = code ?: it.code
            if (dataSet) {
                it.data = data
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: RoomBroadcastModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableBroadcastDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RoomBroadcastModel").append(')') }
}
