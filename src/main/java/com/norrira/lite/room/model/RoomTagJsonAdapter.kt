/*
 * Reads and writes RoomTag as a JSON object whose "id" and "labelname" keys map to tagId and
 * tagName. Both values go through nullable adapters, so an explicit JSON null is kept as null. An
 * absent key leaves its mask bit set, which sends fromJson to a defaults constructor that is found
 * by reflection and cached in constructorRef after its first use.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomTagJsonAdapter(moshi: Moshi) :
        JsonAdapter<RoomTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "labelname")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "tagId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tagName")

    @Volatile
    private var constructorRef: Constructor<RoomTag>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("RoomTag").append(')') }

    override fun fromJson(reader: JsonReader): RoomTag {
        var tagId: Int? = null
        var tagName: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null still clears the bit, so {"id":null} gives tagId null
                    // rather than the default 0.
                    tagId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    tagName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits gives 0xFFFFFFFC. With only "labelname" present, mask0 is 0xFFFFFFFD;
        // bit 0x1 is still set, so the reflective path gives tagId its default of 0.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return RoomTag(
                tagId,
                tagName
            )
        }
        // Some properties were absent: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<RoomTag> = this.constructorRef
            ?: RoomTag::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // mask0 marks the defaulted parameters, and the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            tagId,
            tagName,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value; callers wrap the adapter with nullSafe() to handle null. Both keys are
     * written on every call.
     */
    override fun toJson(writer: JsonWriter, value_: RoomTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.tagId)
        writer.name("labelname")
        nullableStringAdapter.toJson(writer, value_.tagName)
        writer.endObject()
    }
}
