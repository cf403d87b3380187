/*
 * Moshi adapter for TagListModel covering its two constructor lists plus the code and message
 * properties, which are set after construction. fromJson records in a bit mask which constructor
 * keys were present. When both were seen it calls the constructor directly; otherwise it goes
 * through the Kotlin defaults constructor by reflection, so missing lists take their declared
 * defaults. toJson always writes all four keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norrira.lite.app_base.model.TagListModel.TagInfo
import com.norrira.lite.app_base.model.TagListModel.TagType
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
class TagListModelJsonAdapter(moshi: Moshi) : JsonAdapter<TagListModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "data1",
            "code", "message")

    private val nullableListOfTagTypeAdapter: JsonAdapter<List<TagType>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, TagType::class.java),
                    emptySet(), "data")

    private val nullableListOfTagInfoAdapter: JsonAdapter<List<TagInfo>?> =
            moshi.adapter(
                    Types.newParameterizedType(List::class.java, TagInfo::class.java),
                    emptySet(), "data1")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TagListModel").append(')') }

    /**
     * Holds the reflective constructor once it has been looked up. It is volatile so a lookup made
     * on one thread is visible to others; threads that race here simply repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TagListModel>? = null

    override fun fromJson(reader: JsonReader): TagListModel {
        var data: List<TagType>? = null
        var data1: List<TagInfo>? = null
        var code: Int? = null
        var message: String? = null
        var messageSet = false
        reader.beginObject()
        // Each set bit marks a constructor parameter to default: bit 0 is data and bit 1 is data1.
        // Reading a key clears its bit even when the value was null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfTagTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    data1 = nullableListOfTagInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // code is non-null, so a JSON null throws a JsonDataException. An absent key
                // leaves code null here, and the model's own value is kept below.
                2 -> code = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("code", "code", reader)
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
        val result: TagListModel
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both lists were read.
        if (mask0 == 0xfffffffc.toInt()) {
            // Both constructor parameters were present.
            result = TagListModel(data = data, data1 = data1)
        } else {
            // The defaults constructor takes the two lists, the int mask and a marker argument,
            // and the marker is passed as null.
            val localConstructor: Constructor<TagListModel> = constructorRef ?:
            @Suppress("DEPRECATION")
            TagListModel::class.java.getDeclaredConstructor(List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Example: if only data is present the mask is 0xfffffffe, so bit 1 stays set and
            // data1 falls back to its default null.
            result = localConstructor.newInstance(
                    data,
                    data1,
                    mask0,
                    /*DefaultConstructorMarker*/null)
        }
        result.code = code ?: result.code
        // messageSet lets an explicit JSON null overwrite message, while a missing key keeps the
        // inherited value.
        if (messageSet) {
            result.message = message
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: TagListModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfTagTypeAdapter.toJson(writer, value.data)
        writer.name("data1")
        nullableListOfTagInfoAdapter.toJson(writer, value.data1)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
