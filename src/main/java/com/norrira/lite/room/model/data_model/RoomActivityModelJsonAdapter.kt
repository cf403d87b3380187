/*
 * Converts RoomActivityModel to and from a JSON object with keys code, dataRight, dataTop and
 * message. fromJson reads values into locals by option index and copies them onto a new model
 * afterwards. code and message must be non-null strings, while the two lists of RoomActivityInfo
 * are nullable and go through a list adapter built from Moshi, which resolves the element adapter
 * in turn.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class RoomActivityModelJsonAdapter(moshi: Moshi): JsonAdapter<RoomActivityModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "dataRight", "dataTop", "message")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * The parameterized List<RoomActivityInfo> type lets Moshi supply the element adapter for each
     * entry of dataRight and dataTop.
     */
    private val nullableListOfRoomActivityInfoAdapter: JsonAdapter<List<RoomActivityModel.RoomActivityInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RoomActivityModel.RoomActivityInfo::class.java), emptySet(), "dataRight")

    override fun toString(): String {
        // 39 is the exact output length: 21 for the prefix, 17 for the class name and one for the
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("RoomActivityModel").append(')')
        }
    }
    override fun fromJson(reader: JsonReader): RoomActivityModel {
        reader.beginObject()
        var code: String? = null
        var dataRight: List<RoomActivityModel.RoomActivityInfo>? = null
        var dataRightIndicator = false
        var dataTop: List<RoomActivityModel.RoomActivityInfo>? = null
        var dataTopIndicator = false
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for code or message throws a JsonDataException, because
                // stringAdapter is non-nullable.
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                1 -> {
                    dataRight = nullableListOfRoomActivityInfoAdapter.fromJson(reader)
                    dataRightIndicator = true
                }
                2 -> {
                    dataTop = nullableListOfRoomActivityInfoAdapter.fromJson(reader)
                    dataTopIndicator = true
                }
                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        val result = RoomActivityModel()

        // If code never appeared, the value the no-argument constructor assigned is kept; message
        // below follows the same rule.
        result.code = code ?: result.code

        // The flags let an explicit null list replace the constructed value, whereas a missing key
        // leaves it untouched.
        if (dataRightIndicator) {
            result.dataRight = dataRight
        }

        if (dataTopIndicator) {
            result.dataTop = dataTop
        }

        result.message = message ?: result.message

        return result
    }
    override fun toJson(writer: JsonWriter, value: RoomActivityModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("dataRight")
        nullableListOfRoomActivityInfoAdapter.toJson(writer, value.dataRight)
        writer.name("dataTop")
        nullableListOfRoomActivityInfoAdapter.toJson(writer, value.dataTop)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
