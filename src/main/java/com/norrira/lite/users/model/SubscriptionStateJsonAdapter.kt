/*
 * Reads and writes SubscriptionState as a JSON object with dayNum and time keys, using an Int
 * adapter and a String adapter from Moshi. Parsing collects each recognized value into a nullable
 * local and skips unknown keys. It then copies only the values it found onto a freshly built
 * instance.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscriptionStateJsonAdapter(moshi: Moshi): JsonAdapter<SubscriptionState>() {

	override fun toString(): String = buildString(39) {
		append("GeneratedJsonAdapter(").append("SubscriptionState").append(')')
	}

	/**
	 * Index 0 selects dayNum and index 1 selects time in the when below.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("dayNum", "time")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "dayNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "time")

    override fun fromJson(reader: JsonReader): SubscriptionState {
        var `dayNum`: Int? = null
        var `time`: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present but holds JSON null throws rather than keeping the
                // default.
                0 -> `dayNum` = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayNum", "dayNum", reader)
                1 -> `time` = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep the class defaults, so {"time":"3d"} yields dayNum 0 and time "3d".
        return SubscriptionState().apply {
            this.dayNum = `dayNum` ?: this.dayNum
            this.time = `time` ?: this.time
        }
    }

    /**
     * Throws on a null value; otherwise both fields are always written, dayNum first.
     */
    override fun toJson(writer: JsonWriter, `value`: SubscriptionState?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dayNum")
        this.intAdapter.toJson(writer, `value`.dayNum)
        writer.name("time")
        this.stringAdapter.toJson(writer, `value`.time)
        writer.endObject()
    }
}
