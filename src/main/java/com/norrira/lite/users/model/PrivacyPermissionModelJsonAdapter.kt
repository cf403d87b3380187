/*
 * Converts PrivacyPermissionModel to and from a JSON object with keys data, code and message,
 * handing the nested data value to the adapter Moshi supplies for Data. fromJson records whether
 * each nullable key appeared, so it can tell an absent key from an explicit null. toJson always
 * writes all three names in a fixed order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * For PrivacyPermissionModel 的服務端數據模型類自動生成JSON適配器。
 */
class PrivacyPermissionModelJsonAdapter : JsonAdapter<PrivacyPermissionModel> {

    private var options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    private var nullableDataAdapter: JsonAdapter<PrivacyPermissionModel.Data?>
    private var intAdapter: JsonAdapter<Int>
    private var nullableStringAdapter: JsonAdapter<String?>

    override fun toString(): String = buildString(capacity = 44) {
        append("GeneratedJsonAdapter").append('(').append("PrivacyPermissionModel").append(')')
    }

    constructor(moshi: Moshi) {
        nullableDataAdapter = moshi.adapter(PrivacyPermissionModel.Data::class.java, emptySet(), "data")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "code")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "message")
    }

    override fun fromJson(reader: JsonReader) : PrivacyPermissionModel = with(reader) {
        beginObject()
        // The Set flags exist because data and message may be null. A JSON null stores null over
        // the default, while a missing key leaves the default untouched.
        var dataSet = false
        var data_: PrivacyPermissionModel.Data? = null
        var code: Int? = null
        var messageSet = false
        var message: String? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    data_ = nullableDataAdapter.fromJson(this)
                    dataSet = true
                }
                1 -> {
                    // code is a non-null Int, so a JSON null throws here instead. code and message
                    // are not declared in PrivacyPermissionModel and are inherited from
                    // BaseApiBean.
                    code = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("code", "code", this)
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(this)
                    messageSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        PrivacyPermissionModel().apply {
            if (dataSet) this.data = data_
            // For example, {"code":0} sets code to 0 and leaves data and message as the new object
            // had them, whereas {"message":null} sets message to null.
            this.code = code ?: this.code
            if (messageSet) this.message = message
        }
    }

    override fun toJson(writer: JsonWriter, value: PrivacyPermissionModel?) {
        with(writer) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("data")
            nullableDataAdapter.toJson(this, value.data)
            name("code")
            intAdapter.toJson(this, value.code)
            name("message")
            nullableStringAdapter.toJson(this, value.message)
            endObject()
        }
    }
}
