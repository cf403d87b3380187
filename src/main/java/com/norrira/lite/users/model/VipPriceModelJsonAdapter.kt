/*
 * Converts VipPriceModel to and from JSON, covering its own data and paytype plus the code and
 * message properties it gets from BaseApiBean. fromJson reads keys into locals, skips unknown ones
 * and applies the results to a new VipPriceModel. The nullable data and message use a flag that
 * records whether the key was seen, so an explicit JSON null can be told apart from a missing key.
 * The non-nullable paytype and code reject null outright.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class VipPriceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VipPriceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "paytype",
        "code",
        "message"
    )
    /**
     * Builds the List<VipPriceModel.Data> type at runtime, so each element is read through the
     * Moshi instance's adapter for VipPriceModel.Data.
     */
    private val nullableListOfDataAdapter: JsonAdapter<List<VipPriceModel.Data>?> =
            moshi.adapter<List<VipPriceModel.Data>?>(Types.newParameterizedType(MutableList::class.java, VipPriceModel.Data::class.java), emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "paytype")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "code")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "message")

    override fun fromJson(reader: JsonReader): VipPriceModel {
        var dataSet: Boolean = false
        var data: List<VipPriceModel.Data>? = null
        var paytype: String? = null
        var code: Int? = null
        var messageSet: Boolean = false
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A list or null is accepted here, and dataSet becomes true even when the
                    // value is null.
                    data = nullableListOfDataAdapter.fromJson(reader)
                    dataSet = true
                }
                1 -> paytype = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paytype",
                        "paytype", reader)
                // A null code throws, while an absent key leaves whatever BaseApiBean set.
                2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                3 -> {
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
        return VipPriceModel().apply {
            // Example: {"paytype":"x","data":null} assigns null to data because dataSet is true. A
            // body without a data key skips this step, and an absent message is handled the same
            // way.
            if (dataSet) {
                this.data = data
            }
            this.paytype = paytype ?: this.paytype
            this.code = code ?: this.code
            if (messageSet) {
                this.message = message
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VipPriceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Null is accepted here; whether the data key then appears in the output depends on the
        // writer's serializeNulls setting.
        nullableListOfDataAdapter.toJson(writer, value_.data)
        writer.name("paytype")
        stringAdapter.toJson(writer, value_.paytype)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 35 is the exact result length: 21 for the prefix, 13 for VipPriceModel and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("VipPriceModel").append(')')
    }
}
