/*
 * Converts between JSON objects and RedPacketPrepareModel using Moshi. fromJson walks the object's
 * keys once, storing each recognised value in a local and clearing that field's bit in a mask, and
 * skips unknown keys. When all five keys were present it calls the primary constructor; otherwise
 * it calls Kotlin's defaults constructor through reflection, passing the mask so absent fields
 * keep their declared defaults. toJson writes all five keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedPacketPrepareModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedPacketPrepareModel>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: "balance" is 0 and "headurl" is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance",
            "redid", "nickname", "remark", "headurl")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "balance")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "redid")

    @Volatile
    private var constructorRef: Constructor<RedPacketPrepareModel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("RedPacketPrepareModel").append(')') }

    override fun fromJson(reader: JsonReader): RedPacketPrepareModel {
        var balance: Long? = 0L
        var redid: String? = null
        var nickname: String? = null
        var remark: String? = null
        var headUrl: String? = null
        // Starts with all bits set, and bit n is cleared when the option with index n is read, so
        // a bit still set marks a field absent from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are consumed, name and value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for balance throws a JsonDataException here rather
                    // than falling back to 0, because the property is a non-null Long.
                    balance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                            "balance", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    redid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    headUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with the low five bits cleared, so every key was seen; for example, a payload
        // with only balance and redid leaves a mask of -4, and the reflective path runs.
        if (mask == -32) {
            return RedPacketPrepareModel(
                balance = balance!!,
                redid = redid,
                nickname = nickname,
                remark = remark,
                headUrl = headUrl
            )
        }
        // The defaults constructor takes the five properties in declaration order, then the mask
        // Int, then a marker argument that is passed as null below.
        val localConstructor = this.constructorRef ?:
        RedPacketPrepareModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Values passed for absent fields are ignored, because each set mask bit makes the
        // constructor use that property's default.
        return localConstructor.newInstance(
            balance,
            redid,
            nickname,
            remark,
            headUrl,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: RedPacketPrepareModel?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which handles null before this adapter
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("balance")
        longAdapter.toJson(writer, value.balance)
        writer.name("redid")
        // A null string is written as JSON null, and Moshi's JsonWriter drops the name as well
        // unless serializeNulls is enabled.
        nullableStringAdapter.toJson(writer, value.redid)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        writer.name("headurl")
        nullableStringAdapter.toJson(writer, value.headUrl)
        writer.endObject()
    }
}
