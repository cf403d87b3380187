/*
 * Maps PurchaseAristocracyModel.Data to and from JSON as an object with no fields. Reading
 * consumes and discards every key in the object, then returns a new default Data. Writing always
 * emits an empty JSON object, whatever the instance holds.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
class PurchaseAristocracyModel_DataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseAristocracyModel.Data>() {
    /**
     * No names are registered, so selectName returns -1 for every key and each member goes through
     * the skip branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of()

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PurchaseAristocracyModel.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): PurchaseAristocracyModel.Data {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
 reader.skipName()
 reader.skipValue() }            }
        }
        reader.endObject()
        return PurchaseAristocracyModel.Data()
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseAristocracyModel.Data?,
    ) {
        // A null value throws here, so callers with nullable positions need nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.endObject()
    }
}
