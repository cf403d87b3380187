/*
 * Reads and writes SystemMessageModel as a JSON object with the six keys content, data, datetime,
 * localtime, type_code and uid. Nested values go through adapters obtained from the Moshi instance
 * when this adapter is built, and DyMessageModel is handled by whatever adapter Moshi supplies for
 * it. Reading starts from a no-argument SystemMessageModel and overwrites only the properties
 * whose keys appeared, so absent keys keep the model's own defaults. Writing always emits all six
 * keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SystemMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<SystemMessageModel>() {
    /**
     * selectName returns positions in this list, so the when branches in fromJson must stay in the
     * same order: content is 0 and uid is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content","data","datetime",
            "localtime","type_code","uid")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "content")

    private val nullableDyMessageModelAdapter: JsonAdapter<DyMessageModel?> =
            moshi.adapter(DyMessageModel::class.java, emptySet(), "data")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, emptySet(), "localtime")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "type_code")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SystemMessageModel").append(')') }

    override fun fromJson(reader: JsonReader): SystemMessageModel {
        reader.beginObject()
        var content: String? = null
        // The Set flags tell an absent key apart from one sent as JSON null, so an explicit null
        // still clears the property on the model.
        var contentSet = false
        var data: DyMessageModel? = null
        var dataSet = false
        var datetime: String? = null
        var datetimeSet = false
        var localtime: Long? = null
        var type_code: Int? = null
        var uid: String? = null
        var uidSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    contentSet = true
                }
                1 -> {
                    data = nullableDyMessageModelAdapter.fromJson(reader)
                    dataSet = true
                }
                2 -> {
                    datetime = nullableStringAdapter.fromJson(reader)
                    datetimeSet = true
                }
                // localtime and type_code reject JSON null with a JsonDataException naming the key
                // and path. Because they can never be read as null, they need no flag: null in the
                // local already means the key was absent.
                3 -> localtime = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("localtime", "localtime", reader)
                4 -> type_code = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type_code", "type_code", reader)
                5 -> {
                    uid = nullableStringAdapter.fromJson(reader)
                    uidSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SystemMessageModel().apply {
            if (contentSet) {
                this.content = content
            }
            if (dataSet) {
                this.data = data
            }
            if (datetimeSet) {
                this.datetime = datetime
            }
            // When the key was missing, the property is assigned its own current value and so
            // stays unchanged.
            this.localtime = localtime ?: this.localtime
            this.type_code = type_code ?: this.type_code
            if (uidSet) {
                this.uid = uid
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: SystemMessageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("data")
        nullableDyMessageModelAdapter.toJson(writer, value.data)
        writer.name("datetime")
        nullableStringAdapter.toJson(writer, value.datetime)
        writer.name("localtime")
        // localtime and type_code are written as numbers even when they still hold the model's
        // defaults.
        longAdapter.toJson(writer, value.localtime)
        writer.name("type_code")
        intAdapter.toJson(writer, value.type_code)
        writer.name("uid")
        nullableStringAdapter.toJson(writer, value.uid)
        writer.endObject()
    }
}
