/*
 * Converts MIC to and from JSON with a hand-written Moshi adapter. fromJson reads each known key
 * into a nullable local variable. It then builds a MIC with its no-arg constructor and overwrites
 * only the properties whose keys appeared, so absent keys keep MIC's own defaults. The JSON key
 * state maps to micState, and user is the only value allowed to be null. toJson writes all eight
 * keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MICJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MIC>() {

    /**
     * The position in this list is the index selectName returns, so reordering it breaks the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "isMuteSound",
            "state",
            "micorder",
            "order",
            "reason",
            "user",
            "userid",
            "voicecard"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isMuteSound"
        )


    /**
     * This one adapter is shared by state, micorder, order, reason and voicecard.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "micState"
        )

    private val nullableRoomUserModelAdapter: JsonAdapter<RoomUserModel?> =
        moshi.adapter(
            RoomUserModel::class.java,
            emptySet(),
            "user"
        )
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "userid"
        )

    override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(MIC)") }

    override fun fromJson(reader: JsonReader): MIC {
        reader.beginObject()

        // A null local means the key did not appear in the JSON.
        var isMuteSound: Boolean? = null
        var state: Int? = null
        var micOrder: Int? = null
        var order: Int? = null
        var reason: Int? = null
        var user: RoomUserModel? = null
        // Because user can be null, this flag tells an explicit "user": null apart from a missing
        // key.
        var user_isSet = false
        var userId: Long? = null
        var voicecard: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // A JSON null for any key other than user throws through Util.unexpectedNull,
                    // and a repeated key keeps its last value.
                    isMuteSound = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isMuteSound", "isMuteSound", reader
                    )
                }
                1 -> {
                    state =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "micState", "state", reader
                        )
                }
                2 ->{

                    micOrder =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "micorder", "micorder", reader
                        )
                }
                3 -> {
                    order =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "order", "order", reader
                        )

                }
                4 -> {
                    reason =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reason", "reason", reader
                        )
                }
                5 -> {
                    user =
                        nullableRoomUserModelAdapter.fromJson(reader)
                    // The flag is set even when the value read was null, so an explicit null
                    // clears mic.user below.
                    user_isSet = true
                }
                6 -> userId =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "userid", "userid", reader
                    )
                7 ->  voicecard =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "voicecard", "voicecard", reader
                    )
                else -> continue
            }
        }

        reader.endObject()

        // For example, {"state":2,"user":null} gives micState 2 and user null, and every other
        // property keeps the value MIC() starts with.
        val mic = MIC()

        mic.isMuteSound = isMuteSound ?: mic.isMuteSound
        mic.micState = state ?: mic.micState
        mic.micorder = micOrder ?: mic.micorder
        mic.order = order ?: mic.order
        mic.reason = reason ?: mic.reason
        // Without the flag, a missing user key would also overwrite the default with null.
        if (user_isSet) {
            mic.user = user
        }
        mic.userid = userId ?: mic.userid
        mic.voicecard = voicecard ?: mic.voicecard


        return mic
    }

    override fun toJson(
        writer: JsonWriter,
        mic: MIC?
    ) {
        // Null input throws, so callers must wrap this adapter with nullSafe() to write a null.
        if (mic == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        } else {
            writer.beginObject()
            writer.name("isMuteSound")
            booleanAdapter.toJson(
                writer,
                mic.isMuteSound
            )
            writer.name("state")
            intAdapter.toJson(
                writer,
                mic.micState
            )
            writer.name("micorder")
            intAdapter.toJson(
                writer,
                mic.micorder
            )
            writer.name("order")
            intAdapter.toJson(
                writer,
                mic.order
            )
            writer.name("reason")
            intAdapter.toJson(
                writer,
                mic.reason
            )
            // The user key is written even when mic.user is null, and how that null is emitted
            // depends on the adapter Moshi supplied.
            writer.name("user")
            nullableRoomUserModelAdapter.toJson(
                writer,
                mic.user
            )
            writer.name("userid")
            longAdapter.toJson(
                writer,
                mic.userid
            )
            writer.name("voicecard")
            intAdapter.toJson(
                writer,
                mic.voicecard
            )
            writer.endObject()
        }
    }
}
