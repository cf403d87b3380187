/*
 * Converts ChatTextMsgModel to and from a JSON object with msg, msgId and toId, including the two
 * fields inherited from ChatMsgModel. fromJson collects keys in any order into nullable locals,
 * skips unknown names, and applies only the values present to a fresh model, leaving the rest at
 * the class defaults. toJson writes all three keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatTextMsgModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatTextMsgModel>() {
  /**
   * Positions 0, 1 and 2 here are the branch numbers in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("msg", "msgId", "toId")

  /**
   * One String adapter serves both msg and msgId; the name given here is used only for error
   * reporting.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msg")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "toId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChatTextMsgModel").append(')') }

  override fun fromJson(reader: JsonReader): ChatTextMsgModel {
    var msg: String? = null
    var msgId: String? = null
    var toId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)
        }
        1 -> {
          msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msgId",
              reader)
        }
        2 -> {
          // Example: {"toId":null} throws, while {} leaves toId at the class default.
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
    return ChatTextMsgModel().apply {
      this.msg = msg ?: this.msg
      this.msgId = msgId ?: this.msgId
      this.toId = toId ?: this.toId
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatTextMsgModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msg")
    stringAdapter.toJson(writer, value_.msg)
    writer.name("msgId")
    stringAdapter.toJson(writer, value_.msgId)
    writer.name("toId")
    longAdapter.toJson(writer, value_.toId)
    writer.endObject()
  }
}
