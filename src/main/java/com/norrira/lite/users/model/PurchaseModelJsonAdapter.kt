/*
 * Converts PurchaseModel to and from a JSON object keyed "data", "code" and "message", handing the
 * nested data to the PurchaseModel.Data adapter that Moshi supplies and handing each scalar to a
 * built-in adapter. fromJson gathers values into locals while scanning keys in any order. It then
 * builds a default PurchaseModel and overwrites only the fields the input supplied. toJson always
 * writes the three keys in a fixed order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PurchaseModel>() {
  /**
   * The position of each name is the index selectName returns, so 0 is data, 1 is code and 2 is
   * message; reordering this list means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableDataAdapter: JsonAdapter<PurchaseModel.Data?> =
      moshi.adapter(PurchaseModel.Data::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PurchaseModel").append(')') }

  override fun fromJson(reader: JsonReader): PurchaseModel {
    var data: PurchaseModel.Data? = null
    var code: Int? = null
    var message: String? = null
    // These flags tell an explicit JSON null apart from an absent key, so "data": null clears the
    // field while a missing key leaves it untouched.
    var dataSet: Boolean = false
    var messageSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableDataAdapter.fromJson(reader)
          dataSet = true
          }
        1 -> {
          code = intAdapter.fromJson(reader)
          // The code key may be left out, but an explicit null fails here, with both the property
          // name and the JSON name in the error.
          if (code == null) throw Util.unexpectedNull("code", "code", reader)
          }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
          }
      }
    }
    reader.endObject()
    val result = PurchaseModel()
    if (dataSet) {
      result.data = data
    }
    // A missing code key leaves whatever value the PurchaseModel constructor set.
    result.code = code ?: result.code
    if (messageSet) {
      result.message = message
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableDataAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
