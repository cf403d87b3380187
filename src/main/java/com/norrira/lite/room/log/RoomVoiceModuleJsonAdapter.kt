/*
 * Reads and writes RoomVoiceModule as a four-field JSON object. fromJson gathers each known field
 * into a local, skips unknown names, then copies onto a fresh instance only the fields that
 * appeared, so missing ones keep the class defaults. logTime, roomId and userId reject an explicit
 * null, while timeVoice accepts null and uses a flag to record that it was seen. toJson writes all
 * four names in a fixed order.
 */
package com.norrira.lite.room.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RoomVoiceModuleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomVoiceModule>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: 0 logTime, 1 roomId, 2 timeVoice, 3 userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "logTime",
        "roomId",
        "timeVoice",
        "userId",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "logTime")

    private val nullableListOfStringAdapter: JsonAdapter<MutableList<String>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "timeVoice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "userId")

    override fun fromJson(reader: JsonReader): RoomVoiceModule? {
        var logTime: Long? = null
        var roomId: Long? = null
        var timeVoice: MutableList<String>? = null
        // Null is a legal timeVoice value, so this flag is what tells an absent field apart from
        // one given as JSON null.
        var timeVoice_set = false
        var userId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null field throws the JsonDataException built by
                // Util.unexpectedNull, naming the field and reader path.
                0 -> logTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logTime",
                        "logTime", reader)

                1 -> roomId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId",
                        "roomId", reader)

                2 -> {
                    timeVoice = nullableListOfStringAdapter.fromJson(reader)
                    timeVoice_set = true
                }

                3 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                        "userId", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RoomVoiceModule().apply {
            // Example: input {"roomId":7} yields roomId 7, while logTime stays 0, userId keeps its
            // default and timeVoice stays null.
            this.logTime = logTime ?: this.logTime
            this.roomId = roomId ?: this.roomId
            this.timeVoice = if (timeVoice_set) timeVoice else this.timeVoice
            this.userId = userId ?: this.userId
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomVoiceModule?) {
        // Refuses null instead of writing JSON null; callers wanting that must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logTime")
        longAdapter.toJson(writer, value_.logTime)
        writer.name("roomId")
        longAdapter.toJson(writer, value_.roomId)
        writer.name("timeVoice")
        nullableListOfStringAdapter.toJson(writer, value_.timeVoice)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(").append("RoomVoiceModule")
        .append(')')
        .toString()
}
