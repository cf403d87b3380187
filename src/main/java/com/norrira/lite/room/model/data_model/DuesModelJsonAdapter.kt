/*
 * Maps DuesModel to and from JSON with Moshi, covering its own three fields plus the code and
 * message it inherits. fromJson reads keys in any order into locals and records which ones
 * appeared. It then applies only those values to a new instance. toJson writes all five keys in a
 * fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DuesModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DuesModel>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("background", "dues", "sumamount", "code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "background")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "dues")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("DuesModel").append(')') }

  override fun fromJson(reader: JsonReader): DuesModel {
    var background: String? = null
    var dues: Int? = null
    var sumamount: String? = null
    var code: Int? = null
    var message: String? = null
    // These flags separate a key sent as null from a missing key: {"dues":null} sets dues to null,
    // while an object without "dues" leaves the field as DuesModel initializes it.
    var backgroundSet = false
    var duesSet = false
    var sumamountSet = false
    var messageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          background = nullableStringAdapter.fromJson(reader)
          backgroundSet = true
        }
        1 -> {
          dues = nullableIntAdapter.fromJson(reader)
          duesSet = true
        }
        2 -> {
          sumamount = nullableStringAdapter.fromJson(reader)
          sumamountSet = true
        }
        // code is read with a non-null Int adapter, so a JSON null here throws instead of being
        // stored.
        3 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        4 -> {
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
    return DuesModel().apply {
      if (backgroundSet) {
        this.background = background
      }
      if (duesSet) {
        this.dues = dues
      }
      if (sumamountSet) {
        this.sumamount = sumamount
      }
      // A missing code leaves whatever value the base class assigns, while a present one
      // overwrites it.
      this.code = code ?: this.code
      if (messageSet) {
        this.message = message
      }
    }
  }

  /**
   * A null model is rejected, and wrapping this adapter with nullSafe() handles null instead.
   * Whether null fields appear in the output depends on the writer's null settings.
   */
  override fun toJson(writer: JsonWriter, `value`: DuesModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("background")
    nullableStringAdapter.toJson(writer, `value`.background)
    writer.name("dues")
    nullableIntAdapter.toJson(writer, `value`.dues)
    writer.name("sumamount")
    nullableStringAdapter.toJson(writer, `value`.sumamount)
    writer.name("code")
    intAdapter.toJson(writer, `value`.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, `value`.message)
    writer.endObject()
  }
}
