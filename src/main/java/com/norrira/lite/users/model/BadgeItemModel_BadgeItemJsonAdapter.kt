/*
 * Converts BadgeItemModel.BadgeItem to and from JSON with Moshi. fromJson reads one object and
 * routes each of the ten known lowercase keys, by its position in options, to an int, string or
 * Stars adapter; it skips any other key. Nine of the properties reject an explicit JSON null,
 * while stars accepts it. The values read are then copied onto a new BadgeItem, and absent keys
 * leave its constructor defaults untouched. toJson emits all ten keys in the order of options.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class BadgeItemModel_BadgeItemJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel.BadgeItem>() {
  public override fun toString(): String {
    val sb = java.lang.StringBuilder(46)
    return sb.append("GeneratedJsonAdapter(").append("BadgeItemModel.BadgeItem").append(')').toString()
  }

  /**
   * Positions 0 to 9 here are the branch numbers in fromJson, so adding or reordering a key means
   * renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentvalue", "medalid", "name",
      "progress", "ranking", "remark", "remark1", "stars", "state", "type")

  /**
   * One Int adapter serves currentvalue, medalid, ranking, state and type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "currentValue")

  /**
   * Non-nullable String adapter for name, progress, remark and remark1, so progress is read as a
   * string rather than a number.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Stars is the only nullable member, so this adapter may return null and is paired with the
   * starsSet flag.
   */
  private val nullableStarsAdapter: JsonAdapter<BadgeItemModel.Stars?> =
      moshi.adapter(BadgeItemModel.Stars::class.java, emptySet(), "stars")

  override fun fromJson(reader: JsonReader): BadgeItemModel.BadgeItem {
    // Every local starts as null to mean the key was not seen; after the loop, null falls back to
    // the default.
    var _currentValue: Int? = null
    var _medalId: Int? = null
    var _name: String? = null
    var _progress: String? = null
    var _ranking: Int? = null
    var _remark: String? = null
    var _remark1: String? = null
    var _stars: BadgeItemModel.Stars? = null
    var _state: Int? = null
    var _type: Int? = null
    // Stars is nullable, so it is only assigned when its key was present.
    var starsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null, as in {"currentvalue":null}, throws through Util.unexpectedNull with
          // currentValue and currentvalue instead of keeping the default.
          _currentValue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentValue",
              "currentvalue", reader)
        }
        1 -> {
          _medalId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medalId", "medalid",
              reader)
        }
        2 -> {
          _name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        3 -> {
          _progress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
              "progress", reader)
        }
        4 -> {
          _ranking = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ranking", "ranking",
              reader)
        }
        5 -> {
          _remark = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark", "remark",
              reader)
        }
        6 -> {
          _remark1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remark1",
              "remark1", reader)
        }
        7 -> {
          // Unlike the other keys, {"stars":null} is accepted, and through starsSet it overwrites
          // any default with null.
          _stars = nullableStarsAdapter.fromJson(reader)
          starsSet = true
        }
        8 -> {
          _state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        9 -> {
          _type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader just past this object for whatever
    // reads next.
    reader.endObject()
    val _result = BadgeItemModel.BadgeItem()
    // For input {"medalid":4,"name":"a"} only medalId and name change; the other eight properties
    // keep what BadgeItem() assigned.
    _result.currentValue = _currentValue ?: _result.currentValue
    _result.medalId = _medalId ?: _result.medalId
    _result.name = _name ?: _result.name
    _result.progress = _progress ?: _result.progress
    _result.ranking = _ranking ?: _result.ranking
    _result.remark = _remark ?: _result.remark
    _result.remark1 = _remark1 ?: _result.remark1
    if (starsSet) {
      _result.stars = _stars
    }
    _result.state = _state ?: _result.state
    _result.type = _type ?: _result.type
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: BadgeItemModel.BadgeItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always carries all ten keys in options order, so a round trip keeps neither the
    // input's key order nor any unknown keys.
    writer.beginObject()
    writer.name("currentvalue")
    intAdapter.toJson(writer, value_.currentValue)
    writer.name("medalid")
    intAdapter.toJson(writer, value_.medalId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("progress")
    stringAdapter.toJson(writer, value_.progress)
    writer.name("ranking")
    intAdapter.toJson(writer, value_.ranking)
    writer.name("remark")
    stringAdapter.toJson(writer, value_.remark)
    writer.name("remark1")
    stringAdapter.toJson(writer, value_.remark1)
    writer.name("stars")
    nullableStarsAdapter.toJson(writer, value_.stars)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
