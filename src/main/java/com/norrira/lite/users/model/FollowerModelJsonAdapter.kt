/*
 * Decodes and encodes FollowerModel, covering both its own page fields and the code and message
 * fields it inherits. fromJson keeps each key's value in a local variable while it walks the
 * object. It then copies only the keys it actually saw onto a new FollowerModel, so missing keys
 * keep their constructor defaults. Follower items in "data" go to the List adapter that Moshi
 * resolves for Follower.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FollowerModelJsonAdapter(moshi: Moshi) : JsonAdapter<FollowerModel>() {
    /**
     * A name's position in this list is the branch number that selectName returns in fromJson, so
     * the two must stay in the same order.
     */
    private val options = JsonReader.Options.of("count", "data",
        "datesort", "index", "code", "message")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "count")
    private val nullableListOfFollowerAdapter = moshi.adapter<List<FollowerModel.Follower>>(Types
        .newParameterizedType(List::class.java, FollowerModel.Follower::class.java), emptySet(), "data")
    /**
     * One Int adapter serves both "index" and "code". Because it targets primitive int, a JSON
     * null is rejected for both keys.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "index")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(")
        .append("FollowerModel").append(')') }

    override fun fromJson(reader: JsonReader): FollowerModel {
        reader.beginObject()
        var count: String? = null
        var data: List<FollowerModel.Follower>? = null
        // The Set flags tell an explicit JSON null apart from a missing key, because data and
        // message accept null as a real value.
        var dataSet = false
        var datesort: String? = null
        var index: Int? = null
        var code: Int? = null
        var message: String? = null
        var messageSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any non-null property gets null-or-throw handling like this. For example,
                // {"count":null} fails here, but leaving "count" out keeps the default empty
                // string.
                0 -> count = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("count", "count", reader)
                1 -> {
                    data = nullableListOfFollowerAdapter.fromJson(reader)
                    dataSet = true
                }
                2 -> datesort = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("datesort", "datesort", reader)
                3 -> index = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("index", "index", reader)
                4 -> code = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    messageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Trace for {"count":"3","data":null}: count is set to "3", data is set to null because
        // dataSet is true, datesort stays "", index stays 0, and code and message keep whatever
        // BaseApiBean gives them.
        return FollowerModel().apply {
            this.count = count ?: this.count
            this.data = if (dataSet) data else this.data
            this.datesort = datesort ?: this.datesort
            this.index = index ?: this.index
            this.code = code ?: this.code
            this.message = if (messageSet) message else this.message
        }
    }

    /**
     * Writes all six keys in a fixed order whatever their values are; null data and message are
     * handed to the nullable adapters.
     */
    override fun toJson(writer: JsonWriter, value: FollowerModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        stringAdapter.toJson(writer, value.count)
        writer.name("data")
        nullableListOfFollowerAdapter.toJson(writer, value.data)
        writer.name("datesort")
        stringAdapter.toJson(writer, value.datesort)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
