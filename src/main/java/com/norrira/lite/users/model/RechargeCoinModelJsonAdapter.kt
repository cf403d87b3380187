/*
 * Maps RechargeCoinModel to and from an object with "amount" and "balance" keys, both nullable
 * strings read through one shared adapter. fromJson assigns a field only when its key appeared, so
 * an explicit null overrides the field while an absent key keeps its default. toJson always writes
 * both keys in the same order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RechargeCoinModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RechargeCoinModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "balance")

  /**
   * Both properties are String?, so this single adapter is reused for amount and balance.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "amount")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RechargeCoinModel").append(')') }

  override fun fromJson(reader: JsonReader): RechargeCoinModel {
    var amount: String? = null
    var balance: String? = null
    // These track key presence separately from value, because a null value here cannot tell
    // "absent" from "explicitly null".
    var amountSet: Boolean = false
    var balanceSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          amount = nullableStringAdapter.fromJson(reader)
          amountSet = true
          }
        1 -> {
          balance = nullableStringAdapter.fromJson(reader)
          balanceSet = true
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    val result = RechargeCoinModel()
    if (amountSet) {
      result.amount = amount
    }
    if (balanceSet) {
      result.balance = balance
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: RechargeCoinModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value_.amount)
    writer.name("balance")
    nullableStringAdapter.toJson(writer, value_.balance)
    writer.endObject()
  }
}
