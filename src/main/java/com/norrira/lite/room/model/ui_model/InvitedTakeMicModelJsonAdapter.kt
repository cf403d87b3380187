/*
 * Converts InvitedTakeMicModel to and from a JSON object with the keys from and micorder. fromJson
 * matches each name against the options table. It reads from through a nullable RoomUserModel
 * adapter and micorder through an Int adapter, and skips unknown names together with their values.
 * toJson writes both keys in the same order.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.room.model.data_model.RoomUserModel

class InvitedTakeMicModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvitedTakeMicModel>() {

    /**
     * Index 0 is from and index 1 is micorder; the when in fromJson relies on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from", "micorder")

    private val nullableRoomUserModelAdapter: JsonAdapter<RoomUserModel?> =
        moshi.adapter(
            RoomUserModel::class.java, kotlin.collections.emptySet(), "from"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::
    class.java, kotlin.collections.emptySet(), "micorder")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("InvitedTakeMicModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InvitedTakeMicModel {
        var from: RoomUserModel? = null
        var micorder: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> from = this.nullableRoomUserModelAdapter.fromJson(reader)
                // micorder throws on a JSON null but stays 0 when the key is absent, e.g.
                // {"from":null} yields from = null and micorder = 0.
                1 -> micorder = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("micorder", "micorder", reader)

                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InvitedTakeMicModel(from, micorder!!)
    }

    override fun toJson(writer: JsonWriter, value: InvitedTakeMicModel?) {
        // Null values are refused here; wrap this adapter with nullSafe() to allow them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        this.nullableRoomUserModelAdapter.toJson(writer, value.from)
        writer.name("micorder")
        this.intAdapter.toJson(writer, value.micorder)
        writer.endObject()
    }
}
