/*
 * Moshi adapter that reads and writes BroadcastNumModel's two Int properties, balance and code,
 * through one shared Int adapter. fromJson collects each value in a nullable local and ignores
 * unknown keys, and only then copies the values it read onto a new instance. toJson writes both
 * keys in alphabetical order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BroadcastNumModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BroadcastNumModel>() {

    /**
     * Index 0 is balance and index 1 is code, and the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("balance", "code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "balance")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("BroadcastNumModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastNumModel {
        reader.beginObject()

        var balance: Int? = null
        var code: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for either key throws rather than falling back to zero.
                0 -> balance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("balance", "balance", reader)

                1 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absent keys keep their defaults, so {"code":1} gives code 1 and balance 0.
        return BroadcastNumModel().apply {
            this.balance = balance ?: this.balance
            this.code = code ?: this.code
        }
    }

    override fun toJson(writer: JsonWriter, value: BroadcastNumModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance"); intAdapter.toJson(writer, value.balance)
        writer.name("code");    intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
