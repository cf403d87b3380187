/*
 * Serializes UserVipModel as a JSON object of data, code and message, with the nested Data handled
 * by whatever adapter Moshi supplies for it. fromJson gathers values into locals while dropping
 * unknown keys. It then applies them to a new UserVipModel, so keys left out of the input keep the
 * instance's initial values. toJson always writes all three keys.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserVipModelJsonAdapter(moshi: Moshi): JsonAdapter<UserVipModel>() {
	
	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("UserVipModel").append(')')
	}

    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    private val nullableDataAdapter: JsonAdapter<UserVipModel.Data?> =
        moshi.adapter(UserVipModel.Data::class.java, emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun fromJson(reader: JsonReader): UserVipModel {
        var `data`: UserVipModel.Data? = null
        // dataIsSet and messageIsSet record that the key appeared, so an explicit null is still
        // assigned over the initial value.
        var dataIsSet = false
        var `code`: Int? = null
        var `message`: String? = null
        var messageIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    `data` = this.nullableDataAdapter.fromJson(reader)
                    dataIsSet = true
                }
                // A null code fails with an error naming the code key instead of falling back to a
                // default.
                1 -> `code` = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
                2 -> {
                    `message` = this.nullableStringAdapter.fromJson(reader)
                    messageIsSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserVipModel().apply {
            if (dataIsSet) {
                this.data = `data`
            }
            // A missing code keeps the constructor's value, so {"message":"ok"} changes only
            // message.
            this.code = `code` ?: this.code
            if (messageIsSet) {
                this.message = `message`
            }
        }
    }

    /**
     * Null input throws; data, code and message are written in that order.
     */
    override fun toJson(writer: JsonWriter, `value`: UserVipModel?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.nullableDataAdapter.toJson(writer, `value`.data)
        writer.name("code")
        this.intAdapter.toJson(writer, `value`.code)
        writer.name("message")
        this.nullableStringAdapter.toJson(writer, `value`.message)
        writer.endObject()
    }
}
