/*
 * Maps ChannelKeyModel to and from a JSON object keyed "channelkey" and "code" through Moshi.
 * fromJson collects values in any key order and skips unknown keys. It then copies onto a new
 * model only the values it saw, so absent keys keep the model's defaults. toJson always writes
 * both keys.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelKeyModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChannelKeyModel>() {
  /**
   * selectName returns 0 for "channelkey", 1 for "code" and -1 for any other name, and the when
   * branches below rely on those indices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("channelkey", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "channelKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ChannelKeyModel").append(')') }

  override fun fromJson(reader: JsonReader): ChannelKeyModel {
    var channelKey: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws rather than clearing the field.
        0 -> channelKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelKey",
            "channelkey", reader)
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChannelKeyModel().apply {
      this.channelKey = channelKey ?: this.channelKey
      this.code = code ?: this.code
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ChannelKeyModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("channelkey")
    stringAdapter.toJson(writer, `value`.channelKey)
    writer.name("code")
    intAdapter.toJson(writer, `value`.code)
    writer.endObject()
  }
}
