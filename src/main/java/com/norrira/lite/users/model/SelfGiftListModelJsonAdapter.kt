/*
 * Converts SelfGiftListModel to and from JSON, covering its own count and data plus code and
 * message, which it sets on the model although SelfGiftListModel does not declare them. count and
 * code must not be JSON null, while data and message accept null. fromJson gathers the keys into
 * locals, skips unknown names, and applies them to a new model. toJson writes all four keys in
 * order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SelfGiftListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelfGiftListModel>() {
  /**
   * The index of each name is the case number in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "count")

  /**
   * newParameterizedType builds the List<SimpleGift> type, so Moshi parses each element with its
   * SimpleGift adapter.
   */
  private val nullableListOfSimpleGiftAdapter: JsonAdapter<List<SimpleGift>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SimpleGift::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SelfGiftListModel").append(')') }

  override fun fromJson(reader: JsonReader): SelfGiftListModel = reader.run {
    beginObject()
    var count: String? = null
    var data: List<SimpleGift>? = null
    var code: Int? = null
    var message: String? = null
    // These flags tell an absent key apart from one present with null: {"data":null} sets data to
    // null, while omitting data keeps the new model's value.
    var dataSet: Boolean = false
    var messageSet: Boolean = false
    while (hasNext()) {
      when (selectName(options)) {
        0 -> count = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> {
          data = nullableListOfSimpleGiftAdapter.fromJson(reader)
          dataSet = true
        }
        2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    SelfGiftListModel().apply {
      this.count = count ?: this.count
      if (dataSet) {
        this.data = data
      }
      // If code is absent, the model's default is kept; a JSON null for code has already thrown
      // above.
      this.code = code ?: this.code
      if (messageSet) {
        this.message = message
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: SelfGiftListModel?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("count")
      stringAdapter.toJson(writer, value_.count)
      name("data")
      nullableListOfSimpleGiftAdapter.toJson(writer, value_.data)
      name("code")
      intAdapter.toJson(writer, value_.code)
      name("message")
      nullableStringAdapter.toJson(writer, value_.message)
      endObject()
    }
  }
}
