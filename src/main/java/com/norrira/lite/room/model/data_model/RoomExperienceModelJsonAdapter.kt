/*
 * Maps RoomExperienceModel to and from a JSON object with the keys "barMax", "code", "data",
 * "message" and "userMax". The "data" key holds a list of RoomLevelInfo items, which is handled by
 * a list adapter obtained from Moshi. fromJson reads the keys in any order into nullable locals.
 * It then applies only the keys it saw to a new model and leaves defaults for the rest. toJson
 * always writes all five keys in alphabetical order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoomExperienceModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomExperienceModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("barMax", "code", "data",
      "message", "userMax")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "barMax")

  /**
   * A single string adapter is reused for "code", "message" and "userMax" because they share a
   * type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private
      /**
       * The adapter is built from a parameterized MutableList<RoomLevelInfo> type so that Moshi
       * supplies the element adapter for each list entry.
       */
      val mutableListOfRoomLevelInfoAdapter: JsonAdapter<MutableList<RoomExperienceModel.RoomLevelInfo>> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      RoomExperienceModel.RoomLevelInfo::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): RoomExperienceModel {
    var barMax: Long? = null
    var code: String? = null
    var data: MutableList<RoomExperienceModel.RoomLevelInfo>? = null
    var message: String? = null
    var userMax: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> barMax = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barMax", "barMax",
            reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        // An explicit JSON null for any key, including the list, throws instead of falling back to
        // the default.
        2 -> data = mutableListOfRoomLevelInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        4 -> userMax = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userMax",
            "userMax", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the input {"code":"0","extra":1} gives code "0", leaves the other four
    // properties at their constructor defaults and skips "extra".
    return RoomExperienceModel().apply {
      this.barMax = barMax ?: this.barMax
      this.code = code ?: this.code
      this.data = data ?: this.data
      this.message = message ?: this.message
      this.userMax = userMax ?: this.userMax
    }
  }

  override fun toJson(writer: JsonWriter, value: RoomExperienceModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("barMax")
    longAdapter.toJson(writer, value.barMax)
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("data")
    mutableListOfRoomLevelInfoAdapter.toJson(writer, value.data)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("userMax")
    stringAdapter.toJson(writer, value.userMax)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RoomExperienceModel").append(')') }
}
