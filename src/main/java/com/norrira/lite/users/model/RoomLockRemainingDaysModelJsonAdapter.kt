/*
 * Converts RoomLockRemainingDaysModel to and from JSON with the keys daynum, state and time.
 * fromJson collects the recognised keys into local nullables, skips any other name, and then sets
 * only the keys it found on a new model, so a missing key keeps the class default. A JSON null for
 * any of the three keys throws. toJson always writes all three keys.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomLockRemainingDaysModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomLockRemainingDaysModel>() {
  /**
   * Index 0 to 2 here must match the case numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("daynum", "state", "time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "dayNum")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RoomLockRemainingDaysModel").append(')') }

  override fun fromJson(reader: JsonReader): RoomLockRemainingDaysModel = reader.run {
    beginObject()
    var dayNum: Int? = null
    var state: Int? = null
    var time: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        0 -> dayNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dayNum",
            "daynum", reader)
        1 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        2 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // For example, {"state":2} gives dayNum 0, state 2 and time at its declared initial value.
    RoomLockRemainingDaysModel().apply {
      this.dayNum = dayNum ?: this.dayNum
      this.state = state ?: this.state
      this.time = time ?: this.time
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomLockRemainingDaysModel?): Unit {
    if (value_ == null) {
      // Passing a null model throws here instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("daynum")
      intAdapter.toJson(writer, value_.dayNum)
      name("state")
      intAdapter.toJson(writer, value_.state)
      name("time")
      stringAdapter.toJson(writer, value_.time)
      endObject()
    }
  }
}
