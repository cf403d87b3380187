/*
 * Converts UpgradeResultModel to and from JSON, covering its own data property and the code and
 * message properties that come from BaseApiBean. Only data is a constructor parameter, so mask0
 * tracks it for the default-aware constructor path. Code and message are assigned on the built
 * object afterwards, and mask1 records whether the message key appeared at all. Writing always
 * emits data, code and message.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpgradeResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpgradeResultModel>() {
    /**
     * Indices 1 and 2 route to the inherited code and message properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    /**
     * Because message may be JSON null, it uses a nullable adapter and never throws on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<UpgradeResultModel>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("UpgradeResultModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UpgradeResultModel {
        var data: String? = null
        var code: Int? = null
        var message: String? = null
        reader.beginObject()
        var mask0 = -1
        // Since message can legitimately be null, a null local cannot show that the key was
        // absent; bit 0 of mask1 records that instead.
        var mask1 = 0b0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                            "data", reader)
                    mask0 = mask0 and 1.inv()
                }

                // code needs no mask bit because it is not a constructor argument, so a null local
                // already means the key was absent.
                1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 or 1
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result: UpgradeResultModel
        // "data" was present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffffe.toInt()) {
            result = UpgradeResultModel(
                data = data as String
            )
        } else {
            val localConstructor: Constructor<UpgradeResultModel> =
                this.constructorRef ?:
                UpgradeResultModel::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // If mask0 is still -1, data was missing, so the synthetic constructor supplies its
            // default and ignores the null passed here.
            result = localConstructor.newInstance(
                data,
                mask0,
                null
            )
        }
        // If there was no code key, the value the object already holds is kept.
        result.code = code ?: result.code
        // Example: {"message":null} sets message to null, while leaving out the key keeps the
        // value the object was constructed with.
        if (mask1 and 0b1 != 0) {
            result.message = message
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: UpgradeResultModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
