/*
 * Reads and writes RoomServerIpModel as a JSON object with Moshi. Besides the class's three
 * strings, it also handles code and message, which it sets as properties on the object. fromJson
 * collects known keys into local variables and skips the rest. It then creates the object with its
 * no-argument constructor and overwrites only the fields that were read, so absent keys keep the
 * object's defaults. toJson writes all five keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RoomServerIpModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomServerIpModel>() {
  /**
   * Positions 0 to 4 here match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idx", "roomid", "roomserverip",
      "code", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idx")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RoomServerIpModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): RoomServerIpModel {
    reader.beginObject()
    var idx: String? = null
    var roomid: String? = null
    var roomserverip: String? = null
    var code: Int? = null
    var message: String? = null
    // message is nullable, so a null from JSON is a real value; the flag separates it from a
    // missing key.
    var messageSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For these non-null fields an explicit JSON null throws; only a missing key falls back to
        // the default.
        0 -> idx = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idx", "idx", reader)
        1 -> roomid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("roomid", "roomid", reader)
        2 -> roomserverip = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("roomserverip", "roomserverip", reader)
        3 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        4 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
      }
    }
    reader.endObject()
    // For example, {"idx":"3"} gives idx "3", roomid and roomserverip "", and code keeps whatever
    // the constructor set.
    val result = RoomServerIpModel()
    result.idx = idx ?: result.idx
    result.roomid = roomid ?: result.roomid
    result.roomserverip = roomserverip ?: result.roomserverip
    result.code = code ?: result.code
    if (messageSet) {
      result.message = message
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, value: RoomServerIpModel?) {
    // A null value is rejected here; nullable values have to go through a nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idx")
    stringAdapter.toJson(writer, value.idx)
    writer.name("roomid")
    stringAdapter.toJson(writer, value.roomid)
    writer.name("roomserverip")
    stringAdapter.toJson(writer, value.roomserverip)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
