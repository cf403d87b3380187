/*
 * Reads and writes PurchaseModel.Data as an object with the lowercase keys "balance", "daynum" and
 * "paytype", each holding a non-null number. Values are collected while scanning, and any key the
 * input leaves out keeps the default that Data() sets. One int adapter serves both daynum and
 * paytype.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseModel_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseModel.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "daynum", "paytype")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "balance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dayNum")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PurchaseModel.Data").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseModel.Data {
    var balance: Long? = null
    var dayNum: Int? = null
    var payType: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // JSON names are lowercase while the properties are camel case, so each null check passes
      // both forms, for example "dayNum" and "daynum".
      when (reader.selectName(options)) {
        0 -> {
          balance = longAdapter.fromJson(reader)
          if (balance == null) throw Util.unexpectedNull("balance", "balance", reader)
          }
        1 -> {
          dayNum = intAdapter.fromJson(reader)
          if (dayNum == null) throw Util.unexpectedNull("dayNum", "daynum", reader)
          }
        2 -> {
          payType = intAdapter.fromJson(reader)
          if (payType == null) throw Util.unexpectedNull("payType", "paytype", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    val result = PurchaseModel.Data()
    // For example, {"balance": 5} yields balance 5, with dayNum and payType left at their Data()
    // defaults.
    result.balance = balance ?: result.balance
    result.dayNum = dayNum ?: result.dayNum
    result.payType = payType ?: result.payType
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseModel.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    longAdapter.toJson(writer, value_.balance)
    // The writer uses the same lowercase keys as options, so its output reads back through
    // fromJson.
    writer.name("daynum")
    intAdapter.toJson(writer, value_.dayNum)
    writer.name("paytype")
    intAdapter.toJson(writer, value_.payType)
    writer.endObject()
  }
}
