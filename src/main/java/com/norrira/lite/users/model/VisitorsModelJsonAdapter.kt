/*
 * Reads and writes VisitorsModel as a JSON object with the keys count, data, datesort, code and
 * message. fromJson walks the object once. It sends each recognised key, by its index in options,
 * to the matching adapter and skips unknown keys. Only then does it copy the collected values onto
 * a fresh VisitorsModel. toJson writes all five keys in a fixed order, and the Visitor list goes
 * to whatever adapter Moshi returns for Visitor.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VisitorsModelJsonAdapter(moshi: Moshi) : JsonAdapter<VisitorsModel>() {
    /**
     * The position of each name is its branch number in fromJson's when, so reordering this list
     * means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "datesort", "code",
        "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "count")

    private val nullableListOfVisitorAdapter: JsonAdapter<List<VisitorsModel.Visitor>?> =
        moshi.adapter<List<VisitorsModel.Visitor>?>(Types.newParameterizedType(MutableList::class.java,
            VisitorsModel.Visitor::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VisitorsModel").append(')')
    }

    /**
     * For {"count":"3","code":0,"x":1} the x pair is skipped, count becomes "3" and code 0, while
     * data and message keep their defaults because their keys never appear.
     */
    override fun fromJson(reader: JsonReader): VisitorsModel {
        var count: String? = null
        var data: List<VisitorsModel.Visitor>? = null
        var datesort: String? = null
        var code: Int? = null
        var message: String? = null
        // These flags tell an absent key from an explicit JSON null: {"data":null} sets data to
        // null, while a missing data key leaves it untouched.
        var hasData = false
        var hasMessage = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null count is rejected with the exception from Util.unexpectedNull instead of
                // being stored, since the property is non-null.
                0 -> count = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("count", "count", reader)
                1 -> {
                    data = nullableListOfVisitorAdapter.fromJson(reader)
                    hasData = true
                }
                2 -> datesort = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("datesort", "datesort", reader)
                3 -> code = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("code", "code", reader)
                4 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    hasMessage = true
                }
            }
        }
        reader.endObject()
        return VisitorsModel().apply {
            this.count = if (count == null) this.count else count
            if (hasData) this.data = data
            this.datesort = if (datesort == null) this.datesort else datesort
            this.code = if (code != null) code else this.code
            if (hasMessage) this.message = message
        }
    }

    /**
     * data and message are written even when null, through their nullable adapters, so every
     * output object carries all five keys.
     */
    override fun toJson(writer: JsonWriter, value_: VisitorsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        stringAdapter.toJson(writer, value_.count)
        writer.name("data")
        nullableListOfVisitorAdapter.toJson(writer, value_.data)
        writer.name("datesort")
        stringAdapter.toJson(writer, value_.datesort)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

}
