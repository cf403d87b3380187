/*
 * Converts ChatVoiceMsgModel to and from a JSON object with the keys message, voiceDuration,
 * voiceUrl, msgId and toId. Reading matches each key against a prebuilt option list and parses the
 * value with a shared String, Int or Long adapter taken from Moshi at construction. Whatever was
 * found is then copied onto a freshly constructed model. Writing always emits all five keys in one
 * fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChatVoiceMsgModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<com.norrira.lite.app_base.model.ChatVoiceMsgModel>() {
    /**
     * Positions in this list are the indexes selectName returns, so they must stay in step with
     * the numbered branches in fromJson; reordering names here would send values to the wrong
     * property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("message",
            "voiceDuration",
            "voiceUrl",
            "msgId",
            "toId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "message")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "voiceDuration")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "toId")

    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("ChatVoiceMsgModel").append(')')
        }

    override fun fromJson(reader: JsonReader): com.norrira.lite.app_base.model.ChatVoiceMsgModel {
        reader.beginObject()
        var message: String? = null
        var voiceDuration: Int? = null
        var voiceUrl: String? = null
        var msgId: String? = null
        var toId: Long? = null
        // Keys may come in any order. A key seen twice keeps its last value, and a key never seen
        // leaves its local still null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = this.stringAdapter.fromJson(reader)
                    if (message == null) {
                        // The null check makes a JSON null fail with an exception naming the
                        // property and key, instead of being treated like a missing key.
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                1 -> {
                    voiceDuration = this.intAdapter.fromJson(reader)
                    if (voiceDuration == null) {
                        throw Util.unexpectedNull("voiceDuration", "voiceDuration", reader)
                    }
                }
                2 -> {
                    voiceUrl = this.stringAdapter.fromJson(reader)
                    if (voiceUrl == null) {
                        throw Util.unexpectedNull("voiceUrl", "voiceUrl", reader)
                    }
                }
                3 -> {
                    msgId = this.stringAdapter.fromJson(reader)
                    if (msgId == null) {
                        throw Util.unexpectedNull("msgId", "msgId", reader)
                    }
                }
                4 -> {
                    toId = this.longAdapter.fromJson(reader)
                    if (toId == null) {
                        throw Util.unexpectedNull("toId", "toId", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Missing keys fall back to whatever the model's no-argument constructor assigned; for
        // example, JSON holding only msgId and toId leaves message, voiceDuration and voiceUrl at
        // their constructor values.
        val result = com.norrira.lite.app_base.model.ChatVoiceMsgModel()
        result.message = message ?: result.message
        result.voiceDuration = voiceDuration ?: result.voiceDuration
        result.voiceUrl = voiceUrl ?: result.voiceUrl
        result.msgId = msgId ?: result.msgId
        result.toId = toId ?: result.toId
        return result
    }

    override fun toJson(writer: JsonWriter, value_: com.norrira.lite.app_base.model.ChatVoiceMsgModel?) {
        if (value_ == null) {
            // A null model is refused outright; the message points to nullSafe() for callers that
            // need to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)

        writer.name("voiceDuration")
        this.intAdapter.toJson(writer, value_.voiceDuration)

        writer.name("voiceUrl")
        this.stringAdapter.toJson(writer, value_.voiceUrl)

        writer.name("msgId")
        this.stringAdapter.toJson(writer, value_.msgId)

        writer.name("toId")
        this.longAdapter.toJson(writer, value_.toId)

        writer.endObject()
    }
}
