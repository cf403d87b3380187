/*
 * Reads and writes SilenceModel as a JSON object with keys from, silence and to, using a nullable
 * UserBean adapter for both users and an Int adapter for silence. fromJson skips unknown keys,
 * builds an empty SilenceModel and copies in only the keys that appeared, so absent keys keep the
 * class defaults. toJson always writes all three keys in a fixed order.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SilenceModelJsonAdapter(moshi: Moshi) : JsonAdapter<SilenceModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "silence", "to")

  private val nullableUserBeanAdapter: JsonAdapter<SilenceModel.UserBean?> =
      moshi.adapter(SilenceModel.UserBean::class.java, emptySet(), "from")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "silence")

  override fun toString(): String = "GeneratedJsonAdapter(SilenceModel)"

  override fun fromJson(reader: JsonReader): SilenceModel {
    var from: SilenceModel.UserBean? = null
    // The Set flags tell a key sent as null apart from a missing key: an explicit null still
    // overwrites the field, while a missing key leaves the default.
    var fromSet = false
    var silence: Int? = null
    var to: SilenceModel.UserBean? = null
    var toSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          from = nullableUserBeanAdapter.fromJson(reader)
          fromSet = true
        }
        // A JSON null for silence is rejected here because the field is a non-null Int.
        1 -> silence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("silence",
            "silence", reader)
        2 -> {
          to = nullableUserBeanAdapter.fromJson(reader)
          toSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SilenceModel().apply {
      if (fromSet) {
        this.from = from
      }
      // A missing silence key keeps the default 0, since a null value would already have thrown
      // above.
      this.silence = silence ?: this.silence
      if (toSet) {
        this.to = to
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: SilenceModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    nullableUserBeanAdapter.toJson(writer, value.from)
    writer.name("silence")
    intAdapter.toJson(writer, value.silence)
    writer.name("to")
    nullableUserBeanAdapter.toJson(writer, value.to)
    writer.endObject()
  }
}
