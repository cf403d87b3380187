/*
 * Converts a BalanceModel to and from a JSON object with a single "balance" number, using Moshi's
 * primitive long adapter for the value. Reading starts from a freshly constructed BalanceModel and
 * replaces balance only when the key is present.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNUSED_EXPRESSION")
class BalanceModelJsonAdapter(moshi: Moshi) : JsonAdapter<BalanceModel>() {

  private val options: JsonReader.Options = JsonReader.Options.of("balance")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "balance")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BalanceModel").append(')') }

  override fun fromJson(reader: JsonReader): BalanceModel {
    var balance: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "balance" and -1 for any other key, and unknown keys are skipped
      // along with their values.
      when (reader.selectName(options)) {
        0 -> {
          balance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the model's default balance, while an explicit JSON null has already
    // thrown above.
    return BalanceModel()
            .also { it.balance = balance ?: it.balance }
  }

  override fun toJson(writer: JsonWriter, value_: BalanceModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    longAdapter.toJson(writer, value_.balance)
    writer.endObject()
  }
}
