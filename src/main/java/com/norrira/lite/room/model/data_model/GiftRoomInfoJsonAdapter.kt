/*
 * Converts GiftRoomInfo objects to and from JSON objects through Moshi, with three delegate
 * adapters for String, Long and Int that several fields share. fromJson matches each key against
 * the options table and stores its value in a nullable local. It rejects an explicit null for a
 * known key and skips unknown keys. It then creates a default GiftRoomInfo and overwrites only the
 * fields that appeared. toJson writes all ten keys back in the same order as the options table.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftRoomInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GiftRoomInfo>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * depend on that position, so "ip" gives 5; reordering the list without changing those
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background", "dues", "id",
        "idx", "image", "ip", "level", "name", "region", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "background")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "dues")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "level")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("GiftRoomInfo").append(')') }

    override fun fromJson(reader: JsonReader): GiftRoomInfo {
        // A null local means the key was not seen, which lets the object built at the end keep its
        // own default for that field.
        var background: String? = null
        var dues: Long? = null
        var id: Long? = null
        var idx: Long? = null
        var image: String? = null
        var ip: String? = null
        var level: Int? = null
        var name: String? = null
        var region: Int? = null
        var type: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys must match exactly; any other name, including one that differs only in case,
            // yields -1.
            when (reader.selectName(options)) {
                // A JSON null for a known key ends parsing with a JsonDataException instead of
                // leaving the default in place.
                0 -> background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
                    "background", reader)
                1 -> dues = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dues", "dues",
                    reader)
                // If a key appears twice, the later value replaces the earlier one because each
                // branch simply reassigns the local.
                2 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> idx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idx", "idx", reader)
                4 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
                    reader)
                5 -> ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)
                6 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
                    reader)
                7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                8 -> region = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
                    reader)
                9 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a nested object or array in full, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // GiftRoomInfo needs a no-argument constructor and mutable properties; for {"id":5}, only
        // id becomes 5 and every other field keeps its constructor default.
        return GiftRoomInfo().also {
            it.background = background ?: it.background
            it.dues = dues ?: it.dues
            it.id = id ?: it.id
            it.idx = idx ?: it.idx
            it.image = image ?: it.image
            it.ip = ip ?: it.ip
            it.level = level ?: it.level
            it.name = name ?: it.name
            it.region = region ?: it.region
            it.type = type ?: it.type
        }
    }

    /**
     * This adapter is not null-safe, so a nullable GiftRoomInfo must be written through
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: GiftRoomInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written even when it still holds its default, so the output always lists
        // all ten names.
        writer.beginObject()
        writer.name("background")
        stringAdapter.toJson(writer, value_.background)
        writer.name("dues")
        longAdapter.toJson(writer, value_.dues)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("idx")
        longAdapter.toJson(writer, value_.idx)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("ip")
        stringAdapter.toJson(writer, value_.ip)
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("region")
        intAdapter.toJson(writer, value_.region)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
