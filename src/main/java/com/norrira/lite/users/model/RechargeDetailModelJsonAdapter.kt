/*
 * Serializes RechargeDetailModel as an object with the keys amount, tradedate, tradetimesp and
 * type, all four non-null. fromJson collects values into nullable locals and throws as soon as any
 * of them is an explicit JSON null. It then fills a fresh default instance, so a missing key keeps
 * its constructor value. toJson writes the same lowercase names, so its output reads back. The int
 * adapter is shared by amount and type.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RechargeDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RechargeDetailModel>() {
  /**
   * The order of these names fixes the indices 0 to 3 that the when branches below match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "tradedate", "tradetimesp",
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tradeDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "tradeTimeSp")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RechargeDetailModel").append(')') }

  override fun fromJson(reader: JsonReader): RechargeDetailModel {
    var amount: Int? = null
    var tradeDate: String? = null
    var tradeTimeSp: Long? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = intAdapter.fromJson(reader)
          if (amount == null) throw Util.unexpectedNull("amount", "amount", reader)
          }
        1 -> {
          tradeDate = stringAdapter.fromJson(reader)
          // tradedate must be a non-null string, so a JSON null throws; an empty string is
          // accepted.
          if (tradeDate == null) throw Util.unexpectedNull("tradeDate", "tradedate", reader)
          }
        2 -> {
          tradeTimeSp = longAdapter.fromJson(reader)
          if (tradeTimeSp == null) throw Util.unexpectedNull("tradeTimeSp", "tradetimesp", reader)
          }
        3 -> {
          type = intAdapter.fromJson(reader)
          if (type == null) throw Util.unexpectedNull("type", "type", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    // For example, {"amount": 10, "type": 2} gives amount 10 and type 2, with tradeDate "" and
    // tradeTimeSp 0 taken from the constructor defaults.
    val result = RechargeDetailModel()
    result.amount = amount ?: result.amount
    result.tradeDate = tradeDate ?: result.tradeDate
    result.tradeTimeSp = tradeTimeSp ?: result.tradeTimeSp
    result.type = type ?: result.type
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RechargeDetailModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order whatever order the input used.
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.name("tradedate")
    stringAdapter.toJson(writer, value_.tradeDate)
    writer.name("tradetimesp")
    longAdapter.toJson(writer, value_.tradeTimeSp)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
