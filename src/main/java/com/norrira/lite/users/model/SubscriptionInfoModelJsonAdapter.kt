/*
 * Reads and writes SubscriptionInfoModel as a JSON object with keys data, code and message, where
 * code and message are fields the model gets from its base class. fromJson collects values in
 * locals, then creates the model and copies in only what the JSON supplied. toJson writes all
 * three keys and rejects a null model.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionInfoModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionInfoModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    /**
     * Builds the List<SubscriptionInfo> type at runtime so that Moshi supplies a list adapter
     * whose elements are read with the adapter for SubscriptionInfo. The list as a whole may be
     * null.
     */
    private val nullableMutableListOfSubscriptionInfoAdapter: JsonAdapter<List<SubscriptionInfoModel.SubscriptionInfo>?>
            = moshi.adapter<List<SubscriptionInfoModel.SubscriptionInfo>?>(Types.newParameterizedType(List::class.java,
            SubscriptionInfoModel.SubscriptionInfo::class.java), emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "message")

    /**
     * Capacity 43 equals the result length: 21 for the prefix, 21 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SubscriptionInfoModel").append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionInfoModel {
        var data: List<SubscriptionInfoModel.SubscriptionInfo>? = null
        // data and message use set flags so that an explicit JSON null reaches the model, while a
        // missing key leaves the model's own value.
        var data_set = false
        var code: Int? = null
        var message: String? = null
        var message_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableMutableListOfSubscriptionInfoAdapter.fromJson(reader)
                    data_set = true
                }
                // code may be absent but not null: {"code":null} throws, while a missing code
                // keeps whatever value the base class starts it with.
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionInfoModel().apply {
            if (data_set) {
                this.data = data
            }
            this.code = code ?: this.code
            if (message_set) {
                this.message = message
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SubscriptionInfoModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMutableListOfSubscriptionInfoAdapter.toJson(writer, value.data)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
