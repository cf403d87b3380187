/*
 * Converts UpgradeRoomModel.UpgradeData to and from JSON with Moshi. fromJson clears one bit of
 * _mask for each of id, maxline, maxnum and isCheck it reads. When all four arrived it calls the
 * constructor directly; otherwise the cached reflective constructor fills the absent fields with
 * their Kotlin defaults. toJson writes all four fields in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.room.model.data_model.UpgradeRoomModel.UpgradeData
import java.lang.reflect.Constructor

public class UpgradeRoomModel_UpgradeDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpgradeData>() {
    /**
     * The order fixes the indices 0 to 3 matched by the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "maxline", "maxnum",
        "isCheck")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxnum")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCheck")

    /**
     * Filled on the first object that lacks a field, then reused; volatile so other threads see
     * the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<UpgradeData>? = null

    public override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("UpgradeRoomModel.UpgradeData").append(')') }

    public override fun fromJson(reader: JsonReader): UpgradeData {
        // Bits 0 to 3 stand for id, maxline, maxnum and isCheck; a bit left set means that
        // parameter takes its default.
        var _mask = -1
        var id: String? = null
        var maxline: String? = null
        // maxnum and isCheck start non-null because newInstance unboxes them into primitive
        // parameters even when their keys are missing. The strings may stay null because their
        // defaults replace them.
        var maxnum: Int? = 0
        var isCheck: Boolean? = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    _mask = _mask and 0x01.inv()
                }
                1 -> {
                    // maxline
                    maxline = stringAdapter.fromJson(reader)
                    if (maxline == null) {
                        throw Util.unexpectedNull("maxline", "maxline", reader)
                    }
                    _mask = _mask and 0x02.inv()
                }
                2 -> {
                    // maxnum
                    maxnum = intAdapter.fromJson(reader)
                    // An explicit null for any field is rejected with a JsonDataException that
                    // names the field.
                    if (maxnum == null) {
                        throw Util.unexpectedNull("maxnum", "maxnum", reader)
                    }
                    _mask = _mask and 0x04.inv()
                }
                3 -> {
                    // isCheck
                    isCheck = booleanAdapter.fromJson(reader)
                    if (isCheck == null) {
                        throw Util.unexpectedNull("isCheck", "isCheck", reader)
                    }
                    _mask = _mask and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // All constructor fields present: call the primary constructor directly
        if (_mask == 0xfffffff0.toInt()) {
            return UpgradeData(id = id as String,
                maxline = maxline as String,
                maxnum = maxnum as Int,
                isCheck = isCheck as Boolean)
        }
        // For example, {"id":"a","maxnum":3} leaves _mask at 0xfffffffa with bits 1 and 3 set, so
        // maxline and isCheck take their declared defaults.
        val localConstructor: Constructor<UpgradeData>? = constructorRef
        val result: Constructor<UpgradeData> = if (localConstructor == null) {
            @Suppress("UNCHECKED_CAST")
            val localConstructor2: Constructor<UpgradeData> =
                UpgradeData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor2
            localConstructor2
        } else {
            localConstructor
        }
        // The arguments follow the synthetic constructor's order: the four fields, then the mask,
        // then null for the marker.
        val instance = result.newInstance(id,
            maxline,
            maxnum,
            isCheck,
            _mask,
            null) as UpgradeData
        return instance
    }

    /**
     * Writes all four keys whatever their values; a null value_ is rejected.
     */
    public override fun toJson(writer: JsonWriter, value_: UpgradeData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("maxline")
        stringAdapter.toJson(writer, value_.maxline)
        writer.name("maxnum")
        intAdapter.toJson(writer, value_.maxnum)
        writer.name("isCheck")
        booleanAdapter.toJson(writer, value_.isCheck)
        writer.endObject()
    }
}
