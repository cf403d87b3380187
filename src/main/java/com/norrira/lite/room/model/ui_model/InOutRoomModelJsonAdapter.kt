/*
 * Reads and writes InOutRoomModel as a JSON object with the keys kind, online and user. fromJson
 * scans the names against the options table, whose order fixes the indexes 0, 1 and 2 used in its
 * when. The two ints share one Int adapter, and user goes through a nullable RoomUserModel
 * adapter. Keys that are absent from the input keep the defaults 0, 0 and null.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.room.model.data_model.RoomUserModel

class InOutRoomModelJsonAdapter(moshi: Moshi) : JsonAdapter<InOutRoomModel>()
{

    /**
     * This order must match the when branches in fromJson; reordering the names shifts the
     * indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "online", "user")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::
    class.java, kotlin.collections.emptySet(), "kind")

    private val nullableRoomUserModelAdapter: JsonAdapter<RoomUserModel?> = moshi.adapter(RoomUserModel::
    class.java, kotlin.collections.emptySet(), "user")

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("InOutRoomModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): InOutRoomModel {
        var kind: Int? = 0
        var online: Int? = 0
        var user: RoomUserModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for kind or online throws, while a missing key keeps 0.
                0 -> kind = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)

                1 -> online = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("online", "online", reader)

                // user accepts a JSON null, so both an absent key and a null value yield a null
                // user.
                2 -> user = this.nullableRoomUserModelAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The !! cannot fail, because both ints start at 0 and are only reassigned with non-null
        // values.
        return InOutRoomModel(kind!!, online!!, user)
    }

    override fun toJson(writer: JsonWriter, value: InOutRoomModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        this.intAdapter.toJson(writer, value.kind)
        writer.name("online")
        this.intAdapter.toJson(writer, value.online)
        writer.name("user")
        this.nullableRoomUserModelAdapter.toJson(writer, value.user)
        writer.endObject()
    }

}
