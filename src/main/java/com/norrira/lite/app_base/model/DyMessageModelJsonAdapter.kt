/*
 * Converts DyMessageModel to and from a JSON object with sixteen fixed keys. fromJson matches each
 * key to its index in the options table, decodes the value with one of four delegate adapters and
 * holds it in a local variable. It then builds a default DyMessageModel and copies over only the
 * values that were present. toJson writes all sixteen keys in a fixed order. The delegate adapters
 * are looked up from the Moshi instance once, at construction, and reused for every call.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DyMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<DyMessageModel>() {
  /**
   * The position of each name here is the index that selectName returns, and the when-branches in
   * fromJson depend on it. Inserting or reordering a name shifts every later index, so both places
   * must change together. Matching is case-sensitive, so "expirationTime" would not hit index 0
   * and would be skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ExpirationTime", "coin", "dyid",
      "dyurl", "headframeId", "headframeUrl", "headurl", "ispraise", "language", "level", "medalid",
      "nickname", "sex", "type", "upcrystal", "viplevel")

  /**
   * This one adapter decodes and encodes the thirteen non-nullable string keys, not only
   * ExpirationTime.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ExpirationTime")

  /**
   * Used for headframeId. It is non-nullable, so a JSON null for that key makes fromJson throw.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "headframeId")

  /**
   * headframeUrl is the only key whose JSON null is accepted and stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "headframeUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "viplevel")

  override fun toString(): String = "GeneratedJsonAdapter(DyMessageModel)"

  override fun fromJson(reader: JsonReader): DyMessageModel {
    reader.beginObject()
    // Each local stays null until its key is read, so null after the loop means the key was
    // absent.
    var expirationTime: String? = null
    var coin: String? = null
    var dyid: String? = null
    var dyurl: String? = null
    var headframeId: Long? = null
    var headframeUrl: String? = null
    // headframeUrl can legally decode to null, so this flag is what tells an explicit null apart
    // from an absent key.
    var headframeUrl_set = false
    var headurl: String? = null
    var ispraise: String? = null
    var language: String? = null
    var level: String? = null
    var medalid: String? = null
    var nickname: String? = null
    var sex: String? = null
    var type: String? = null
    var upcrystal: String? = null
    var viplevel: Int? = null
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws a JsonDataException that names the key and the reader path. The
        // same holds for every branch that uses `?: throw`.
        0 -> expirationTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ExpirationTime", "ExpirationTime", reader)
        1 -> coin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin",
            reader)
        2 -> dyid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dyid", "dyid",
            reader)
        3 -> dyurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dyurl", "dyurl",
            reader)
        4 -> headframeId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headframeId",
            "headframeId", reader)
        5 -> {
          headframeUrl = nullableStringAdapter.fromJson(reader)
          headframeUrl_set = true
        }
        6 -> headurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headurl",
            "headurl", reader)
        7 -> ispraise = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ispraise",
            "ispraise", reader)
        8 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
            "language", reader)
        9 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        10 -> medalid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medalid",
            "medalid", reader)
        11 -> nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
            "nickname", reader)
        12 -> sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        13 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        14 -> upcrystal = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upcrystal",
            "upcrystal", reader)
        15 -> viplevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viplevel",
            "viplevel", reader)
        -1 -> {
          // selectName returns -1 without consuming the name, so both the name and its value must
          // be skipped to move to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys keep the defaults of DyMessageModel(). For example, {"coin":"5"} changes only
    // coin and leaves the other fifteen fields at their defaults.
    return DyMessageModel().also {
      it.ExpirationTime = expirationTime ?: it.ExpirationTime
      it.coin = coin ?: it.coin
      it.dyid = dyid ?: it.dyid
      it.dyurl = dyurl ?: it.dyurl
      it.headframeId = headframeId ?: it.headframeId
      // An explicit null clears headframeUrl, while an absent key leaves the default in place.
      if (headframeUrl_set) {
        it.headframeUrl = headframeUrl
      }
      it.headurl = headurl ?: it.headurl
      it.ispraise = ispraise ?: it.ispraise
      it.language = language ?: it.language
      it.level = level ?: it.level
      it.medalid = medalid ?: it.medalid
      it.nickname = nickname ?: it.nickname
      it.sex = sex ?: it.sex
      it.type = type ?: it.type
      it.upcrystal = upcrystal ?: it.upcrystal
      it.viplevel = viplevel ?: it.viplevel
    }
  }

  /**
   * A null model is rejected here; callers that need null output must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DyMessageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, even when its value equals the default.
    writer.beginObject()
    writer.name("ExpirationTime")
    stringAdapter.toJson(writer, value_.ExpirationTime)
    writer.name("coin")
    stringAdapter.toJson(writer, value_.coin)
    writer.name("dyid")
    stringAdapter.toJson(writer, value_.dyid)
    writer.name("dyurl")
    stringAdapter.toJson(writer, value_.dyurl)
    writer.name("headframeId")
    longAdapter.toJson(writer, value_.headframeId)
    writer.name("headframeUrl")
    nullableStringAdapter.toJson(writer, value_.headframeUrl)
    writer.name("headurl")
    stringAdapter.toJson(writer, value_.headurl)
    writer.name("ispraise")
    stringAdapter.toJson(writer, value_.ispraise)
    writer.name("language")
    stringAdapter.toJson(writer, value_.language)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.name("medalid")
    stringAdapter.toJson(writer, value_.medalid)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("upcrystal")
    stringAdapter.toJson(writer, value_.upcrystal)
    writer.name("viplevel")
    intAdapter.toJson(writer, value_.viplevel)
    writer.endObject()
  }
}
