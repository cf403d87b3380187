/*
 * Reads and writes ChatMsgModel as a JSON object holding msgId and toId. fromJson accepts the keys
 * in any order, skips unknown ones, and starts from a fresh ChatMsgModel, so a missing key keeps
 * the class default. toJson writes both keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMsgModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMsgModel>() {
  /**
   * Index 0 is msgId and index 1 is toId, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msgId", "toId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msgId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "toId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ChatMsgModel").append(')') }

  override fun fromJson(reader: JsonReader): ChatMsgModel {
    var msgId: String? = null
    var toId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected with a JsonDataException; only an absent key falls back to the
          // default.
          msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msgId",
              reader)
        }
        1 -> {
          toId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toId", "toId", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that belong only to subclasses, such as msg, were skipped above as unknown and do not
    // reach this object.
    return ChatMsgModel().apply {
      this.msgId = msgId ?: this.msgId
      this.toId = toId ?: this.toId
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatMsgModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msgId")
    stringAdapter.toJson(writer, value_.msgId)
    writer.name("toId")
    longAdapter.toJson(writer, value_.toId)
    writer.endObject()
  }
}
