/*
 * Converts ChatGiftMsgModel to and from a JSON object with Moshi. fromJson reads keys in any order
 * into local variables, then copies only the ones that appeared onto a new model made by the
 * no-arg constructor, so absent keys keep that constructor's values. toJson writes all seven keys
 * in a fixed order. The four child adapters are fetched once from the Moshi passed in and reused
 * on every call.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatGiftMsgModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatGiftMsgModel>() {
  /**
   * selectName returns a key's position in this list, so the when branches 0 to 6 depend on this
   * exact order, and reordering it means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftId", "giftNumber", "headUrl",
      "nickname", "role", "msgId", "toId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "giftId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "headUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "msgId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
      emptySet(), "toId")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ChatGiftMsgModel").append(')') }

  override fun fromJson(reader: JsonReader): ChatGiftMsgModel {
    var giftId: Int? = null
    var giftNumber: Int? = null
    var headUrl: String? = null
    var nickname: String? = null
    var role: Int? = null
    var msgId: String? = null
    var toId: Long? = null
    // These flags tell an explicit JSON null apart from a missing key. Both leave the local null,
    // but only a key that is present overwrites the model's value.
    var headUrl_set = false
    var nickname_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a non-nullable field raises a JsonDataException naming the field and
          // path; it does not fall back to the default.
          giftId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftId", "giftId",
              reader)
        }
        1 -> {
          giftNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftNumber",
              "giftNumber", reader)
        }
        2 -> {
          headUrl = nullableStringAdapter.fromJson(reader)
          headUrl_set = true
        }
        3 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          nickname_set = true
        }
        4 -> {
          role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
        }
        5 -> {
          msgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgId", "msgId",
              reader)
        }
        6 -> {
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
    return ChatGiftMsgModel().apply {
      this.giftId = giftId ?: this.giftId
      this.giftNumber = giftNumber ?: this.giftNumber
      // Example: {"headUrl":null} sets headUrl to null, while leaving headUrl out keeps the
      // constructor's value.
      if (headUrl_set) {
        this.headUrl = headUrl
      }
      if (nickname_set) {
        this.nickname = nickname
      }
      this.role = role ?: this.role
      this.msgId = msgId ?: this.msgId
      this.toId = toId ?: this.toId
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatGiftMsgModel?) {
    // Null is refused here; callers holding nullable values go through nullSafe(), which deals
    // with null before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftId")
    intAdapter.toJson(writer, value_.giftId)
    writer.name("giftNumber")
    intAdapter.toJson(writer, value_.giftNumber)
    writer.name("headUrl")
    nullableStringAdapter.toJson(writer, value_.headUrl)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("role")
    intAdapter.toJson(writer, value_.role)
    writer.name("msgId")
    stringAdapter.toJson(writer, value_.msgId)
    writer.name("toId")
    longAdapter.toJson(writer, value_.toId)
    writer.endObject()
  }
}
