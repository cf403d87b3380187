/*
 * Reads and writes RedPacketRecordModel as a JSON object through Moshi. fromJson matches each key
 * to an index in options, keeps the values in locals and copies them onto a freshly constructed
 * model at the end, while toJson writes all six keys in a fixed order. Strings share one nullable
 * adapter and the timestamp uses a primitive long adapter, both fetched from Moshi once.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("NAME_SHADOWING", "DEPRECATION")
class RedPacketRecordModelJsonAdapter(moshi: Moshi):JsonAdapter<RedPacketRecordModel>(){
    /**
     * The index in this list is what selectName returns, so the order must match branches 0 to 5
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "bestluck", "headurl", "nickname", "stime", "stimetamp")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "amount")
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "sTimeTamp")
    override fun toString(): String {
        // 42 is the exact result length: 21 prefix characters, 20 for the class name and one
        // parenthesis.
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("RedPacketRecordModel").append(')')
        }
    }
    override fun fromJson(reader: JsonReader):RedPacketRecordModel{
        reader.beginObject()
        var amount: String? = null
        // Indicator flags record that a key appeared, so an explicit JSON null is written onto the
        // model while an absent key leaves the property at its constructed value.
        var amountIndicator = false
        var bestLuck: String? = null
        var bestLuckIndicator = false
        var headUrl: String? = null
        var headUrlIndicator = false
        var nickName: String? = null
        var nickNameIndicator = false
        var sTime: String? = null
        var sTimeIndicator = false
        var sTimeTamp: Long? = null
        while (reader.hasNext()){
            // Keys not in options return -1 and are skipped along with their value, so unknown
            // fields never fail parsing; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    amountIndicator = true
                }
                1 -> {
                    bestLuck = nullableStringAdapter.fromJson(reader)
                    bestLuckIndicator = true
                }
                2 -> {
                    headUrl = nullableStringAdapter.fromJson(reader)
                    headUrlIndicator = true
                }
                3 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                    nickNameIndicator = true
                }
                4 -> {
                    sTime = nullableStringAdapter.fromJson(reader)
                    sTimeIndicator = true
                }
                5 -> {
                    // A Long property cannot hold null, so a JSON null here throws a
                    // JsonDataException naming both the property and the JSON key.
                    sTimeTamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sTimeTamp", "stimetamp", reader)
                }
            }
        }

        reader.endObject()
        val result = RedPacketRecordModel()

        if (amountIndicator) {
            result.amount = amount
        }

        if (bestLuckIndicator) {
            result.bestLuck = bestLuck
        }

        if (headUrlIndicator) {
            result.headUrl = headUrl
        }

        if (nickNameIndicator) {
            result.nickName = nickName
        }

        if (sTimeIndicator) {
            result.sTime = sTime
        }

        // A missing stimetamp keeps the constructor default of 0; for example {"amount":"5"}
        // yields amount "5" and sTimeTamp 0.
        result.sTimeTamp = sTimeTamp ?: result.sTimeTamp

        return result
    }
    override fun toJson(writer: JsonWriter, value: RedPacketRecordModel?) {
        // Null models are refused rather than written as JSON null; callers must wrap the adapter
        // with nullSafe() for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("bestluck")
        nullableStringAdapter.toJson(writer, value.bestLuck)
        writer.name("headurl")
        nullableStringAdapter.toJson(writer, value.headUrl)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickName)
        writer.name("stime")
        nullableStringAdapter.toJson(writer, value.sTime)
        writer.name("stimetamp")
        longAdapter.toJson(writer, value.sTimeTamp)
        writer.endObject()
    }
}
