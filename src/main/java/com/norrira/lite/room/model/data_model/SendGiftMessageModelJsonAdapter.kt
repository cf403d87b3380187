/*
 * Converts SendGiftMessageModel to and from a JSON object with the keys to, giftid and number.
 * While reading, each matched key is stored in a nullable local and unknown keys are skipped. The
 * model is built only after the object closes, so the order of keys in the input does not matter.
 * All three keys are required on read, and writing always emits all three in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendGiftMessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendGiftMessageModel>() {
    /**
     * The order of keys here sets the indices that selectName returns: 0 for to, 1 for giftid, 2
     * for number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("to", "giftid", "number")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "to")

    /**
     * This one Int adapter serves both giftid and number.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "giftid")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SendGiftMessageModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SendGiftMessageModel {
        var to: Long? = null
        var giftid: Int? = null
        var number: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    to = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to",
                            reader)
                }

                1 -> {
                    giftid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftid",
                            "giftid", reader)
                }

                2 -> {
                    number = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
                            "number", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any missing key throws here; for example, {"to":5,"giftid":2} fails on number.
        return SendGiftMessageModel(
            to = to ?: throw Util.missingProperty("to", "to", reader),
            giftid = giftid ?: throw Util.missingProperty("giftid", "giftid", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader)
        )
    }

    /**
     * A null model throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SendGiftMessageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("to")
        longAdapter.toJson(writer, value_.to)
        writer.name("giftid")
        intAdapter.toJson(writer, value_.giftid)
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.endObject()
    }
}
