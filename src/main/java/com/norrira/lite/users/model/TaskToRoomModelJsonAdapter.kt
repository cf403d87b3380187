/*
 * Maps TaskToRoomModel to and from a JSON object with data, code and message keys, delegating the
 * nested Data object to an adapter obtained from Moshi. Parsing keeps each value in a local and
 * skips unknown names. Afterwards it assigns only what the input supplied onto a new instance.
 * Writing emits all three keys.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaskToRoomModelJsonAdapter(moshi: Moshi): JsonAdapter<TaskToRoomModel>() {
	
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("TaskToRoomModel").append(')')
	}
	
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    private val nullableDataAdapter: JsonAdapter<TaskToRoomModel.Data?> = moshi.adapter(TaskToRoomModel.Data::class.java, emptySet(), "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): TaskToRoomModel {
        var `data`: TaskToRoomModel.Data? = null
        // Separates a missing data key from an explicit null, since both leave the local null.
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
                // code may be absent but never null; "code":null throws.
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
        // Absent data and message leave whatever the constructor set; data starts null, so
        // {"code":0} ends with data null and code 0.
        return TaskToRoomModel().apply {
            if (dataIsSet) {
                this.data = `data`
            }
            this.code = `code` ?: this.code
            if (messageIsSet) {
                this.message = `message`
            }
        }
    }

    /**
     * Throws on a null value; otherwise writes the three keys in the order data, code, message.
     */
    override fun toJson(writer: JsonWriter, `value`: TaskToRoomModel?) {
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
