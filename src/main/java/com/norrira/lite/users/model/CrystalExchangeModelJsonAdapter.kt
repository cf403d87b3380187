/*
 * Maps CrystalExchangeModel to and from a JSON object with four numeric keys. Two shared delegate
 * adapters serve all fields: longAdapter handles crystalNum and tradetimesp, and intAdapter
 * handles exchangeNum and type. Parsing fills nullable locals, then copies each onto a new
 * instance only when present, so missing keys stay 0.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class CrystalExchangeModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<CrystalExchangeModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("crystalNum",
        "exchangeNum", "tradetimesp", "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "crystalNum")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "exchangeNum")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CrystalExchangeModel").append(')') }

    override fun fromJson(reader: JsonReader): CrystalExchangeModel {
        var crystalNum: Long? = null
        var exchangeNum: Int? = null
        var tradetimesp: Long? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps names to indices 0 to 3 in the order given to options, so "type"
            // yields 3; any other name returns -1 and is skipped with its value.
            when (reader.selectName(options)) {
                0 -> {
                    // None of the four fields accepts JSON null: each throws a JsonDataException
                    // via Util.unexpectedNull rather than falling back to 0.
                    crystalNum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crystalNum", "crystalNum", reader)
                }
                1 -> {
                    exchangeNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchangeNum", "exchangeNum", reader)
                }
                2 -> {
                    tradetimesp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tradetimesp", "tradetimesp", reader)
                }
                3 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"crystalNum":5,"type":2} yields crystalNum 5 and type 2, with exchangeNum and
        // tradetimesp left at 0.
        return CrystalExchangeModel().also {
            it.crystalNum = crystalNum ?: it.crystalNum
            it.exchangeNum = exchangeNum ?: it.exchangeNum
            it.tradetimesp = tradetimesp ?: it.tradetimesp
            it.type = type ?: it.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: CrystalExchangeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, even when 0, so the output always has all four keys in
        // declaration order.
        writer.beginObject()

        writer.name("crystalNum")
        longAdapter.toJson(writer, value_.crystalNum)

        writer.name("exchangeNum")
        intAdapter.toJson(writer, value_.exchangeNum)

        writer.name("tradetimesp")
        longAdapter.toJson(writer, value_.tradetimesp)

        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
