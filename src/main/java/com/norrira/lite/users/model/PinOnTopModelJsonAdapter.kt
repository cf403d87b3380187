/*
 * Moshi adapter that turns a JSON object into a PinOnTopModel and back. It handles the model's own
 * fields plus code and message from BaseApiBean. fromJson collects values into locals first and
 * only then builds the model, so keys that are missing leave the model's defaults in place.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PinOnTopModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PinOnTopModel>() {
  /**
   * The key order fixes the index that selectName returns, which the when branches below depend
   * on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data",
      "isRoom",
      "isTop",
      "code",
      "message")

  /**
   * Child adapters are looked up once, when the adapter is built, and reused for every call.
   */
  private val nullableListOfTopCardAdapter: JsonAdapter<List<PinOnTopModel.TopCard>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PinOnTopModel.TopCard::class.java),
      emptySet(), "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isRoom")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "isTop")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PinOnTopModel").append(')') }

  override fun fromJson(reader: JsonReader): PinOnTopModel {
    reader.beginObject()
    var data: List<PinOnTopModel.TopCard>? = null
    var isRoom: Boolean? = null
    var isTop: Long? = null
    var code: Int? = null
    var message: String? = null
    // These flags tell a missing key apart from an explicit JSON null, because for the nullable
    // fields a null value alone cannot show whether the key was present.
    var data_set = false
    var message_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableListOfTopCardAdapter.fromJson(reader)
          data_set = true
        }
        // Primitive fields reject an explicit JSON null and throw JsonDataException.
        1 -> isRoom = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isRoom", "isRoom", reader)
        2 -> isTop = longAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("isTop", "isTop", reader)
        3 -> code = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("code", "code", reader)
        4 -> {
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
    val result = PinOnTopModel().also{
                    // For {"isRoom":true,"data":null}, data is set to null, isRoom to true, and
                    // isTop and code keep their defaults.
                    if (data_set) {
                        it.data = data
                    }
            // A missing key leaves the constructor default, for example false or 0.
            it.isRoom = isRoom ?: it.isRoom
            it.isTop = isTop ?: it.isTop
            it.code  = code ?: it.code
                    if (message_set) {
                        it.message = message
                    }
                }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: PinOnTopModel?) {
    // A null top-level value is rejected unless the adapter is wrapped with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All five keys are always written in a fixed order, whatever the model holds.
    writer.name("data")
    nullableListOfTopCardAdapter.toJson(writer, value_.data)
    writer.name("isRoom")
    booleanAdapter.toJson(writer, value_.isRoom)
    writer.name("isTop")
    longAdapter.toJson(writer, value_.isTop)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
