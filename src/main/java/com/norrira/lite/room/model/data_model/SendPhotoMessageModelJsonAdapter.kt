/*
 * Converts SendPhotoMessageModel to and from a JSON object with the keys message, picwidth and
 * picheight. Each key found while reading clears its bit in mask0, so the mask records which
 * properties still need their Kotlin defaults. If every key appeared, the primary constructor is
 * called. Otherwise the Kotlin synthetic default constructor is looked up by reflection, cached in
 * constructorRef, and given the mask so it fills in the missing values. Writing always emits all
 * three keys.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendPhotoMessageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendPhotoMessageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "picwidth",
            "picheight")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "picwidth")

    @Volatile
    private var constructorRef: Constructor<SendPhotoMessageModel>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SendPhotoMessageModel")
            append(')')
        }

    override fun fromJson(reader: JsonReader): SendPhotoMessageModel {
        var message: String? = null
        var picwidth: Int? = 0
        var picheight: Int? = 0
        reader.beginObject()
        // All bits start set, meaning every property still takes its default: bit 0 is message,
        // bit 1 is picwidth and bit 2 is picheight.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    // A key that is present with an explicit JSON null is rejected rather than
                    // replaced by the default.
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    picwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picwidth",
                            "picwidth", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    picheight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "picheight", "picheight", reader)
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three properties were present, so the primary constructor can be used directly.
        if (mask0 == 0xfffffff8.toInt()) {
            return SendPhotoMessageModel(
                message = message as String,
                picwidth = picwidth!!,
                picheight = picheight!!
            )
        } else {
            // The synthetic constructor takes the three properties, then the int mask, then a
            // marker argument that is passed as null.
            val localConstructor: Constructor<SendPhotoMessageModel> =
                this.constructorRef ?:
                SendPhotoMessageModel::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it }
            // Example: if only message is present, mask0 is 0xfffffffe, so bits 1 and 2 tell the
            // constructor to ignore the passed zeros and use the declared defaults for picwidth
            // and picheight.
            return localConstructor.newInstance(
                message,
                picwidth,
                picheight,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SendPhotoMessageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("picwidth")
        intAdapter.toJson(writer, value_.picwidth)
        writer.name("picheight")
        intAdapter.toJson(writer, value_.picheight)
        writer.endObject()
    }
}
