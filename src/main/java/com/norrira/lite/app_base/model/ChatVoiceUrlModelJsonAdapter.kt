/*
 * Reads and writes ChatVoiceUrlModel as a JSON object whose keys timelong and voiceurl map to the
 * duration and url properties. The init block builds the key list and looks up the Long and String
 * adapters once. fromJson then fills locals from matching keys and copies them onto a new model,
 * and toJson writes both keys back.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChatVoiceUrlModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<com.norrira.lite.app_base.model.ChatVoiceUrlModel>() {
    private val options: JsonReader.Options

    private val longAdapter: JsonAdapter<Long>

    private val stringAdapter: JsonAdapter<String>

    override fun fromJson(reader: JsonReader): com.norrira.lite.app_base.model.ChatVoiceUrlModel {
        reader.beginObject()
        var duration: Long? = null
        var url: String? = null
        while (reader.hasNext()) {
            // selectName yields 0 for timelong and 1 for voiceurl, following the order given to
            // Options.of in init; any other key returns -1, and its name and value are skipped.
            when (reader.selectName(this.options)) {
                0 -> {
                    duration = this.longAdapter.fromJson(reader)
                    if (duration == null) {
                        // The error names both the Kotlin property and its JSON key, since they
                        // differ here.
                        throw Util.unexpectedNull("duration", "timelong", reader)
                    }
                }
                1 -> {
                    url = this.stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "voiceurl", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localResult = com.norrira.lite.app_base.model.ChatVoiceUrlModel()
        // A key absent from the input keeps the constructor default, so {"voiceurl":"x"} yields
        // duration 0 and url x.
        localResult.duration = if (duration != null) {
            duration
        } else {
            localResult.duration
        }
        localResult.url = if (url != null) {
            url
        } else {
            localResult.url
        }
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: com.norrira.lite.app_base.model.ChatVoiceUrlModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are always written, so an empty url is emitted as "" rather than omitted.
        writer.beginObject()
        writer.name("timelong")
        this.longAdapter.toJson(writer, value_.duration)
        writer.name("voiceurl")
        this.stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        val result = buildString(39) {
            append("GeneratedJsonAdapter(")
            append("ChatVoiceUrlModel")
            append(')')
        }
        return result
    }

    init {
        this.options = JsonReader.Options.of("timelong",
            "voiceurl")
        this.longAdapter = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "duration")
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "url")
    }
}
