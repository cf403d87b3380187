/*
 * Reads and writes UserVipModel.Data as a JSON object whose keys daynum, sub, state and time map
 * to dayNum, isSub, state and time. fromJson collects each known key into a local and skips
 * unknown keys. It then copies only the keys that appeared onto a new Data, so absent keys keep
 * their constructor values. toJson always writes all four keys in one fixed order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class UserVipModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<UserVipModel.Data>() {
    /**
     * selectName returns a position in this list, so the order must match the branch numbers in
     * fromJson: daynum is 0 and time is 3.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("daynum", "sub", "state", "time")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "dayNum")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSub")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): UserVipModel.Data {
        var dayNum: String? = null
        var isSub: Boolean? = null
        var state: Int? = null
        var time: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A non-nullable adapter returns null only for a literal JSON null. That null
                // becomes an exception naming both the property and the JSON key, instead of
                // falling back to a default.
                0 -> dayNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayNum",
                        "daynum", reader)
                1 -> isSub = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSub",
                        "sub", reader)
                2 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                3 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"daynum":"30","sub":true} gives dayNum "30" and isSub true, while state and
        // time keep their constructor values.
        return UserVipModel.Data().apply {
            this.dayNum = dayNum ?: this.dayNum
            this.isSub = isSub ?: this.isSub
            this.state = state ?: this.state
            this.time = time ?: this.time
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: UserVipModel.Data?) {
        // A null Data is rejected; wrap the adapter with nullSafe() where null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("daynum")
        stringAdapter.toJson(writer, value_.dayNum)
        writer.name("sub")
        booleanAdapter.toJson(writer, value_.isSub)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    /**
     * 39 is the exact result length: 21 for the prefix, 17 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("UserVipModel.Data").append(')')
    }
}
