/*
 * Converts BadgeRankModel to and from a JSON object using Moshi. fromJson accepts keys in any
 * order, matches each by its position in options and reads values with one String adapter and one
 * Int adapter. It fails on explicit nulls and skips unknown keys. The values it collects are
 * applied to a new BadgeRankModel, whose defaults of 0 and empty strings fill in for absent keys.
 * toJson writes all six keys back in alphabetical order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class BadgeRankModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeRankModel>() {
  public override fun toString(): String {
    val sb = java.lang.StringBuilder(36)
    return sb.append("GeneratedJsonAdapter(").append("BadgeRankModel").append(')').toString()
  }

  /**
   * Index order here drives the when branches in fromJson, so num sits at 2 and userid at 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageurl", "nickname", "num",
      "sex", "sumstars", "userid")

  /**
   * Handles five of the six properties, including sumstars, which this model holds as a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num")

  override fun fromJson(reader: JsonReader): BadgeRankModel {
    var _imageUrl: String? = null
    var _nickname: String? = null
    var _num: Int? = null
    var _sex: String? = null
    var _sumStars: String? = null
    var _userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "imageurl", reader)
        }
        1 -> {
          _nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
              "nickname", reader)
        }
        2 -> {
          // {"num":null} throws, while leaving num out keeps it at 0.
          _num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
        }
        3 -> {
          _sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        }
        4 -> {
          _sumStars = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumStars",
              "sumstars", reader)
        }
        5 -> {
          _userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userid",
              reader)
        }
      }
    }
    reader.endObject()
    val _result = BadgeRankModel()
    // Example: {"num":3,"x":true} yields num 3, skips x, and leaves every string property as "".
    _result.imageUrl = _imageUrl ?: _result.imageUrl
    _result.nickname = _nickname ?: _result.nickname
    _result.num = _num ?: _result.num
    _result.sex = _sex ?: _result.sex
    _result.sumStars = _sumStars ?: _result.sumStars
    _result.userId = _userId ?: _result.userId
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: BadgeRankModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageurl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("num")
    intAdapter.toJson(writer, value_.num)
    writer.name("sex")
    stringAdapter.toJson(writer, value_.sex)
    writer.name("sumstars")
    stringAdapter.toJson(writer, value_.sumStars)
    writer.name("userid")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
