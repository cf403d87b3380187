/*
 * Converts RoomLoginInformation to and from a flat JSON object with Moshi, handing each field's
 * value to a delegate adapter chosen by its type. fromJson first collects every recognised key
 * into locals. It then builds the object with its no-argument constructor and copies over only the
 * values that appeared, so absent keys keep the class's own defaults. toJson writes all fifteen
 * keys in a fixed order. The options table and the case numbers in fromJson must stay aligned,
 * because a name's position in options is the number matched in the when.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All parsing state lives in the locals of fromJson; the instance only holds the key table and
 * delegates resolved once from the given Moshi.
 */
@Suppress("NullableBooleanElvis", "DEPRECATION")
class RoomLoginInformationJsonAdapter(moshi: Moshi) : JsonAdapter<RoomLoginInformation>() {
    /**
     * A key's index here is its case number in fromJson, for example "micone" is index 6, so
     * inserting a name shifts every later case.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("channelkey", "code", "miceight",
                "micfive", "micfour", "micnine", "micone", "micseven",
                "micsix", "micten", "micthree", "mictwo", "morder", "position", "room")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "channelkey")

    /**
     * The non-null Int delegate serves code, morder and position, so a JSON null for any of them
     * becomes an exception in fromJson rather than a stored null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * One nullable delegate is reused for all ten mic fields.
     */
    private val nullableMICAdapter: JsonAdapter<MIC?> = moshi.adapter(MIC::class.java, emptySet(),
            "miceight")

    private val nullableRoomBeanAdapter: JsonAdapter<RoomBean?> = moshi.adapter(RoomBean::class.java,
            emptySet(), "room")

    /**
     * Capacity 42 is the exact result length: 21 for "GeneratedJsonAdapter(", 20 for the class
     * name and 1 for ")".
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RoomLoginInformation").append(')')
    }

    /**
     * Fails on input that is not a JSON object; when a key repeats, the later value overwrites the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): RoomLoginInformation {
        reader.beginObject()
        var channelkey: String? = null
        var code: Int? = null
        var miceight: MIC? = null
        var micfive: MIC? = null
        var micfour: MIC? = null
        var micnine: MIC? = null
        var micone: MIC? = null
        var micseven: MIC? = null
        var micsix: MIC? = null
        var micten: MIC? = null
        var micthree: MIC? = null
        var mictwo: MIC? = null
        var morder: Int? = null
        var position: Int? = null
        var room: RoomBean? = null
        // The Set flags separate an explicit JSON null, which is copied onto the result, from a
        // missing key, which leaves the default untouched; the Int fields need no flag because
        // null is rejected for them.
        var channelkeySet = false
        var miceightSet = false
        var micfiveSet = false
        var micfourSet = false
        var micnineSet = false
        var microneSet = false
        var micsevenSet = false
        var micsixSet = false
        var mictenSet = false
        var micthreeSet = false
        var mictwoSet = false
        var roomSet = false
        while (reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a key not in the
            // table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name and value together, so the reader ends up
                    // positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    channelkey = nullableStringAdapter.fromJson(reader)
                    channelkeySet = true
                }
                1 -> {
                    // {"code": null} throws here, while an absent "code" leaves the local null and
                    // the default in place.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                            "code", reader)
                }
                2 -> {
                    miceight = nullableMICAdapter.fromJson(reader)
                    miceightSet = true
                }
                3 -> {
                    micfive = nullableMICAdapter.fromJson(reader)
                    micfiveSet = true
                }
                4 -> {
                    micfour = nullableMICAdapter.fromJson(reader)
                    micfourSet = true
                }
                5 -> {
                    micnine = nullableMICAdapter.fromJson(reader)
                    micnineSet = true
                }
                6 -> {
                    micone = nullableMICAdapter.fromJson(reader)
                    microneSet = true
                }
                7 -> {
                    micseven = nullableMICAdapter.fromJson(reader)
                    micsevenSet = true
                }
                8 -> {
                    micsix = nullableMICAdapter.fromJson(reader)
                    micsixSet = true
                }
                9 -> {
                    micten = nullableMICAdapter.fromJson(reader)
                    mictenSet = true
                }
                10 -> {
                    micthree = nullableMICAdapter.fromJson(reader)
                    micthreeSet = true
                }
                11 -> {
                    mictwo = nullableMICAdapter.fromJson(reader)
                    mictwoSet = true
                }
                12 -> {
                    morder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("morder",
                            "morder", reader)
                }
                13 -> {
                    position = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("position", "position", reader)
                }
                14 -> {
                    room = nullableRoomBeanAdapter.fromJson(reader)
                    roomSet = true
                }
            }
        }
        reader.endObject()
        // The object is created only after endObject, so a malformed document throws before any
        // instance exists.
        val result = RoomLoginInformation()
        if (channelkeySet) {
            result.channelkey = channelkey
        }
        // The Elvis keeps the constructor's default when the key was absent, since that is the
        // only case in which code is still null.
        result.code = code ?: result.code
        if (miceightSet) {
            result.miceight = miceight
        }
        if (micfiveSet) {
            result.micfive = micfive
        }
        if (micfourSet) {
            result.micfour = micfour
        }
        if (micnineSet) {
            result.micnine = micnine
        }
        if (microneSet) {
            result.micone = micone
        }
        if (micsevenSet) {
            result.micseven = micseven
        }
        if (micsixSet) {
            result.micsix = micsix
        }
        if (mictenSet) {
            result.micten = micten
        }
        if (micthreeSet) {
            result.micthree = micthree
        }
        if (mictwoSet) {
            result.mictwo = mictwo
        }
        result.morder = morder ?: result.morder
        result.position = position ?: result.position
        if (roomSet) {
            result.room = room
        }
        return result
    }

    /**
     * Writes every field whatever its value; a null value_ is rejected unless the adapter is
     * wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RoomLoginInformation?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // Key order here is fixed and matches the options table, although fromJson accepts keys in
        // any order.
        writer.beginObject()
        writer.name("channelkey")
        nullableStringAdapter.toJson(writer, value_.channelkey)

        writer.name("code")
        intAdapter.toJson(writer, value_.code)

        writer.name("miceight")
        nullableMICAdapter.toJson(writer, value_.miceight)

        writer.name("micfive")
        nullableMICAdapter.toJson(writer, value_.micfive)

        writer.name("micfour")
        nullableMICAdapter.toJson(writer, value_.micfour)

        writer.name("micnine")
        nullableMICAdapter.toJson(writer, value_.micnine)

        writer.name("micone")
        nullableMICAdapter.toJson(writer, value_.micone)

        writer.name("micseven")
        nullableMICAdapter.toJson(writer, value_.micseven)

        writer.name("micsix")
        nullableMICAdapter.toJson(writer, value_.micsix)

        writer.name("micten")
        nullableMICAdapter.toJson(writer, value_.micten)

        writer.name("micthree")
        nullableMICAdapter.toJson(writer, value_.micthree)

        writer.name("mictwo")
        nullableMICAdapter.toJson(writer, value_.mictwo)

        writer.name("morder")
        intAdapter.toJson(writer, value_.morder)

        writer.name("position")
        intAdapter.toJson(writer, value_.position)

        writer.name("room")
        nullableRoomBeanAdapter.toJson(writer, value_.room)
        writer.endObject()
    }
}
