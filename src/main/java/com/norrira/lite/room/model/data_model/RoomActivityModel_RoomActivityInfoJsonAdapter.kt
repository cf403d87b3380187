/*
 * Converts RoomActivityModel.RoomActivityInfo to and from a JSON object of seven keys. Six keys
 * hold strings and isshare holds an int; every one of them rejects JSON null, so fromJson needs no
 * presence flags and simply falls back to the constructed value when a key is absent. toJson
 * writes all seven keys in the order of options.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class RoomActivityModel_RoomActivityInfoJsonAdapter(moshi: Moshi):JsonAdapter<RoomActivityModel.RoomActivityInfo>() {
    /**
     * selectName returns the position in this list, which the when branches 0 to 6 in fromJson
     * rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activityurl", "description", "id", "imageurl", "isshare", "releasetime", "title")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "activityurl")
    /**
     * Integer.TYPE asks Moshi for the primitive int adapter, matching the non-null isshare read
     * below.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(java.lang.Integer.TYPE, emptySet(), "isshare")

    override fun toString(): String {
        // 56 is the exact length: 21 prefix characters, 34 for the nested class name and one
        // parenthesis.
        return buildString(56) {
            append("GeneratedJsonAdapter(").append("RoomActivityModel.RoomActivityInfo").append(')')
        }
    }
    override fun fromJson(reader: JsonReader): RoomActivityModel.RoomActivityInfo {
        reader.beginObject()
        var activityUrl: String? = null
        var description: String? = null
        var id: String? = null
        var imageUrl: String? = null
        var isshare: Int? = null
        var releasetime: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated known key keeps the
            // last value read.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> activityUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activityurl", "activityurl", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageurl", "imageurl", reader)
                // A null isshare throws a JsonDataException, as a null does for every other field
                // here.
                4 -> isshare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isshare", "isshare", reader)
                5 -> releasetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releasetime", "releasetime", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
            }
        }
        reader.endObject()
        val result = RoomActivityModel.RoomActivityInfo()

        // Each property is overwritten only when its key was read; for example {"id":"7"} sets id
        // to "7" and leaves the other six at their constructor values.
        result.activityurl = activityUrl ?: result.activityurl

        result.description = description ?: result.description

        result.id = id ?: result.id

        result.imageurl = imageUrl ?: result.imageurl

        result.isshare = isshare ?: result.isshare

        result.releasetime = releasetime ?: result.releasetime

        result.title = title ?: result.title

        return result
    }
    override fun toJson(writer: JsonWriter, value: RoomActivityModel.RoomActivityInfo?) {
        // Passing null throws instead of writing JSON null; wrap the adapter with nullSafe() for
        // nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("activityurl")
        stringAdapter.toJson(writer, value.activityurl)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("imageurl")
        stringAdapter.toJson(writer, value.imageurl)
        writer.name("isshare")
        intAdapter.toJson(writer, value.isshare)
        writer.name("releasetime")
        stringAdapter.toJson(writer, value.releasetime)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
