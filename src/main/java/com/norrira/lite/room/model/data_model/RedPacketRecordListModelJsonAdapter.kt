/*
 * Converts between JSON and RedPacketRecordListModel using Moshi, including the "code" and
 * "message" keys of the BaseApiBean parent. fromJson reads the ten constructor fields into locals,
 * tracks absent ones in a bit mask, and reads code and message separately. It builds the object
 * with the primary constructor when all ten constructor keys were present, and otherwise through
 * the reflective defaults constructor. It then applies code and message to the finished object.
 * toJson always writes all twelve keys in the order of options.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedPacketRecordListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RedPacketRecordListModel>() {
    /**
     * Indexes 0 to 9 are constructor parameters and match mask bits 0 to 9, while 10 and 11 are
     * properties set after construction and never touch the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "type", "nickname",
            "headurl", "myamount", "num", "getnum", "amount", "balance", "state", "code", "message")

    /**
     * The parameterized List type makes Moshi resolve an element adapter for RedPacketRecordModel,
     * and a JSON null yields a null list.
     */
    private val nullableMutableListOfRedPacketRecordModelAdapter:
            JsonAdapter<List<RedPacketRecordModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            RedPacketRecordModel::class.java), emptySet(), "data")

    /**
     * Shared by type and code, which are both non-null Ints, so fromJson rejects a JSON null for
     * either one.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nickName")

    @Volatile
    private var constructorRef: Constructor<RedPacketRecordListModel>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("RedPacketRecordListModel").append(')') }

    override fun fromJson(reader: JsonReader): RedPacketRecordListModel {
        var data: List<RedPacketRecordModel>? = null
        var type: Int? = 0
        var nickName: String? = null
        var headUrl: String? = null
        var mYamount: String? = null
        var num: String? = null
        var getNum: String? = null
        var amount: String? = null
        var balance: String? = null
        var state: String? = null
        // Stays null unless the key is present, so a missing code leaves the value the object
        // already holds.
        var code: Int? = null
        var message: String? = null
        // Separates an explicit "message": null, which is copied onto the result, from an absent
        // key, which leaves the existing value alone.
        var message_set = false
        // Bit n is cleared when constructor key n is read, and any bit still set marks a parameter
        // that should take its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = nullableMutableListOfRedPacketRecordModelAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                            "type", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    headUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    mYamount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    num = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    getNum = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    balance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                // Clears no mask bit because code is not a constructor parameter.
                10 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                        "code", reader)
                11 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = true
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, so all ten constructor keys were seen; code and
        // message play no part in this check.
        val result = if (mask == -1024) {
            RedPacketRecordListModel(
                data = data,
                type = type!!,
                nickName = nickName,
                headUrl = headUrl,
                mYamount = mYamount,
                num = num,
                getNum = getNum,
                amount = amount,
                balance = balance,
                state = state
            )
        } else {
            // The signature lists the ten properties, then the mask Int, then the marker type, and
            // the first successful lookup is cached in constructorRef.
            val localConstructor = this.constructorRef ?:
            RedPacketRecordListModel::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // With only data and type present, the mask is -1 with bits 0 and 1 cleared, which is
            // -4; bits 2 to 9 stay set, so nickName through state take their declared null
            // defaults.
            localConstructor.newInstance(
                data,
                type,
                nickName,
                headUrl,
                mYamount,
                num,
                getNum,
                amount,
                balance,
                state,
                mask,
                null)
        }
        // Runs after either construction path, because neither constructor takes code or message.
        result.code = code ?: result.code
        if (message_set) {
            result.message = message
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: RedPacketRecordListModel?) {
        if (value == null) {
            // Nullable values must go through nullSafe(), which handles null before this adapter
            // is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMutableListOfRedPacketRecordModelAdapter.toJson(writer, value.data)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickName)
        writer.name("headurl")
        nullableStringAdapter.toJson(writer, value.headUrl)
        writer.name("myamount")
        nullableStringAdapter.toJson(writer, value.mYamount)
        writer.name("num")
        nullableStringAdapter.toJson(writer, value.num)
        writer.name("getnum")
        nullableStringAdapter.toJson(writer, value.getNum)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("balance")
        nullableStringAdapter.toJson(writer, value.balance)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("code")
        // Both parent properties are always written, so the output carries code and message keys
        // even when the parsed JSON had neither.
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
