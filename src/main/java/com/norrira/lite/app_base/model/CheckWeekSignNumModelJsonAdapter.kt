/*
 * Reads and writes CheckWeekSignNumModel as a JSON object with the keys data, code and message,
 * and hands each value to an adapter obtained from Moshi. fromJson accepts the keys in any order
 * and collects them into local variables. It then builds the object through its constructor,
 * passing only data, and afterwards assigns code and message as properties. A bit mask records
 * whether data appeared, so that a missing data key falls back to the class's own default. toJson
 * always writes all three keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckWeekSignNumModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckWeekSignNumModel>() {
  /**
   * The position of each name here is the index selectName returns below, so reordering these
   * names would send values to the wrong branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableResultModelAdapter: JsonAdapter<CheckWeekSignNumModel.ResultModel?> =
      moshi.adapter(CheckWeekSignNumModel.ResultModel::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<CheckWeekSignNumModel>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CheckWeekSignNumModel").append(')') }

  override fun fromJson(reader: JsonReader): CheckWeekSignNumModel {
    // A set bit means the matching constructor parameter should take its default value, and bit 0
    // stands for data. The mask starts at -1, with every bit set.
    var mask = -1
    reader.beginObject()
    var data: CheckWeekSignNumModel.ResultModel? = null
    var code: Int? = null
    var message: String? = null
    // message is nullable, so this flag is what tells an explicit JSON null apart from a missing
    // key.
    var message_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableResultModelAdapter.fromJson(reader)
          // Clears bit 0 even when the JSON value was null, so an explicit null still counts as
          // supplied. For example, -1 becomes 0xfffffffe.
          mask = mask and 0x00000001.inv()
        }
        1 -> {
          code = intAdapter.fromJson(reader)
          // code is a non-null Int, so a JSON null fails with both the property name and the JSON
          // name instead of being skipped.
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          message_set = true
        }
      }
    }
    reader.endObject()
    // Only when data was read does the mask equal 0xfffffffe and the direct constructor run.
    // Otherwise the mask is still -1, and the default-argument constructor lets the class supply
    // data's default.
    val result = if (mask == 0xfffffffe.toInt()) {
      CheckWeekSignNumModel(
        data = data
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef =
          this.constructorRef ?: CheckWeekSignNumModel::class.java.getDeclaredConstructor(CheckWeekSignNumModel.ResultModel::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef.newInstance(
          /* data */ data,
          /* mask */ mask,
          /* constructor marker */ null
      )
    }
    // When code is absent, the value the new object already holds is kept.
    result.code = code ?: result.code
    if (message_set) {
      result.message = message
    }
    return result
  }

  override fun toJson(writer: JsonWriter, `value`: CheckWeekSignNumModel?) {
    // Only non-null values are accepted; callers that need to write null wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableResultModelAdapter.toJson(writer, value.data)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
