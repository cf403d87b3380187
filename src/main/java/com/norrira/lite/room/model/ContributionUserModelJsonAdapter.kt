/*
 * Converts ContributionUserModel to and from JSON with Moshi. fromJson reads each present key into
 * a nullable local through one of three shared delegate adapters, rejects a JSON null for any
 * field and skips unknown keys. It then builds an object with the no-argument constructor and
 * overwrites only the fields that were read, so absent keys keep the class defaults. toJson writes
 * all eight keys in one fixed order.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContributionUserModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContributionUserModel>() {
  /**
   * Positions in this list are the indices matched by the branches in fromJson; reordering one
   * requires reordering the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageurl", "level", "name",
      "number", "sex", "userid", "vip", "viplevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Shared by level, sex, vip and vipLevel; longAdapter serves number and userId, and
   * stringAdapter serves imageUrl and name.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "level")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "number")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ContributionUserModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ContributionUserModel {
    // Each local stays null unless its key appears, which is how an absent key is told apart from
    // a value that was read.
    var imageUrl: String? = null
    var level: Int? = null
    var name: String? = null
    var number: Long? = null
    var sex: Int? = null
    var userId: Long? = null
    var vip: Int? = null
    var vipLevel: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1, and both the name and the value are skipped so parsing continues
      // with the next key.
      when (reader.selectName(options)) {
        0 -> {
            imageUrl = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("imageUrl", "imageurl", reader)
        }
        1 -> {
            level = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("level", "level", reader)
        }
        2 -> {
            name = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
            number = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("number", "number", reader)
        }
        4 -> {
            sex = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("sex", "sex", reader)
        }
        5 -> {
            userId = longAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("userId", "userid", reader)
        }
        6 -> {
            vip = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("vip", "vip", reader)
        }
        7 -> {
            vipLevel = intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("vipLevel", "viplevel", reader)
        }
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"level":3,"foo":1} gives level 3 and skips foo. imageUrl and name stay empty, and
    // the other numeric fields stay zero.
    val result: ContributionUserModel = ContributionUserModel()
    result.imageUrl = imageUrl ?: result.imageUrl
    result.level = level ?: result.level
    result.name = name ?: result.name
    result.number = number ?: result.number
    result.sex = sex ?: result.sex
    result.userId = userId ?: result.userId
    result.vip = vip ?: result.vip
    result.vipLevel = vipLevel ?: result.vipLevel
    return result
  }

  /**
   * A null value throws rather than producing JSON null.
   */
  override fun toJson(writer: JsonWriter, `value`: ContributionUserModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageurl")
    stringAdapter.toJson(writer, `value`.imageUrl)
    writer.name("level")
    intAdapter.toJson(writer, `value`.level)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("number")
    longAdapter.toJson(writer, `value`.number)
    writer.name("sex")
    intAdapter.toJson(writer, `value`.sex)
    writer.name("userid")
    longAdapter.toJson(writer, `value`.userId)
    writer.name("vip")
    intAdapter.toJson(writer, `value`.vip)
    writer.name("viplevel")
    intAdapter.toJson(writer, `value`.vipLevel)
    writer.endObject()
  }
}
