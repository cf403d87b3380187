/*
 * Reads and writes RedPacketHistoryData JSON with Moshi. fromJson collects the six known keys into
 * locals and clears one bit of mask0 for each key it sees. If all six keys arrived, it calls the
 * primary constructor directly. Otherwise it looks up the synthetic default-arguments constructor
 * by reflection and passes the mask, so each missing property gets its declared Kotlin default.
 * toJson writes every property under its JSON key in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@OptIn(ExperimentalStdlibApi::class)
class RedPacketHistoryDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RedPacketHistoryData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "stime", "sendtime", "type", "amount", "getnum")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    /**
     * sendtime is a primitive, non-null long, so this adapter never produces a usable null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sendTime")

    @Volatile
    private var constructorRef: Constructor<RedPacketHistoryData>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RedPacketHistoryData").append(')')
    }

    override fun fromJson(reader: JsonReader): RedPacketHistoryData {
        var nickname: String? = null
        var sTime: String? = null
        var sendTime: Long? = 0L
        var type: String? = null
        var amount: String? = null
        var getNum: String? = null
        // Bit i stays set while property i is absent, and starting at -1 marks all six properties
        // as missing.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
 nickname = nullableStringAdapter.fromJson(reader)
 mask0 = mask0 and 0x00000001.inv() }

                1 -> {
 sTime = nullableStringAdapter.fromJson(reader)
 mask0 = mask0 and 0x00000002.inv() }

                2 -> {
 // An explicit null for sendtime throws instead of falling back to 0L.
 sendTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
 "sendTime",
 "sendtime",
 reader,
 )
 mask0 = mask0 and 0x00000004.inv() }

                3 -> {
 type = nullableStringAdapter.fromJson(reader)
 mask0 = mask0 and 0x00000008.inv() }

                4 -> {
 amount = nullableStringAdapter.fromJson(reader)
 mask0 = mask0 and 0x00000010.inv() }

                5 -> {
 getNum = nullableStringAdapter.fromJson(reader)
 mask0 = mask0 and 0x00000020.inv() }

                -1 -> {
 reader.skipName()
 reader.skipValue() }            }
        }
        reader.endObject()
        // 0xffffffc0 equals -1 with its low six bits cleared, which means every key was present.
        // For example, if only "nickname" and "sendtime" arrive, mask0 becomes -1 & ~1 & ~4 =
        // 0xfffffffa, so the reflective path runs.
        if (mask0 == 0xffffffc0.toInt()) {
 return RedPacketHistoryData(
 nickname,
 sTime,
 sendTime!!,
 type,
 amount,
 getNum,
 ) }

        // The parameters are the six property types, then the int bitmask, then the marker type,
        // which is the shape of the defaults constructor.
        val localConstructor: Constructor<RedPacketHistoryData> = constructorRef
            ?: RedPacketHistoryData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
        // For each set bit in mask0, the constructor ignores the passed value and uses the
        // declared default. The trailing null fills the marker slot.
        return localConstructor.newInstance(
 nickname,
 sTime,
 sendTime,
 type,
 amount,
 getNum,
 mask0,
 null,
 )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RedPacketHistoryData?,
    ) {
        // Null is rejected, and nullable positions must go through nullSafe.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("stime")
        nullableStringAdapter.toJson(writer, value_.sTime)
        writer.name("sendtime")
        longAdapter.toJson(writer, value_.sendTime)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("getnum")
        nullableStringAdapter.toJson(writer, value_.getNum)
        writer.endObject()
    }
}
