/*
 * Reads and writes CrystalExchangeBalanceModel as a JSON object with "balance", "code" and
 * "message", where code and message are fields the model inherits from BaseApiBean. fromJson
 * collects each key into a local, then builds a default instance and copies over only what was
 * seen, so absent keys keep their defaults. toJson always writes all three keys in a fixed order,
 * writing message as JSON null when it is null.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class CrystalExchangeBalanceModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CrystalExchangeBalanceModel>() {

    /**
     * Option indices 0, 1 and 2 match the when branches in fromJson, so reordering these names
     * requires reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("balance", "code",
        "message")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "balance")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("CrystalExchangeBalanceModel").append(')') }

    override fun fromJson(reader: JsonReader): CrystalExchangeBalanceModel {
        var balance: Long? = null
        var code: Int? = null
        var message: String? = null
        // Presence is tracked separately because null is a legal message value: {"message":null}
        // sets message to null, while a missing key leaves the inherited default untouched.
        var message_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // balance and code are primitives, so a JSON null here throws a
                    // JsonDataException naming the field and path instead of becoming 0.
                    balance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
                        "balance", reader)
                }
                1 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CrystalExchangeBalanceModel().also {
            it.balance = balance ?: it.balance
            it.code = code ?: it.code
            if (message_set) {
                it.message = message
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrystalExchangeBalanceModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("balance")
        longAdapter.toJson(writer, value_.balance)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
