/*
 * Converts BadgeItemModel to and from a JSON object with Moshi. fromJson walks the object's keys
 * once and matches each one by its position in options. It hands list, int and string values to
 * adapters taken from the Moshi instance at construction, then copies what it read onto a new
 * BadgeItemModel, so absent keys keep that constructor's defaults. toJson writes the same five
 * keys in a fixed order. The lists data and honordata share one adapter for
 * BadgeItemModel.BadgeItem elements.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
public class BadgeItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeItemModel>() {
  public override fun toString(): String {
    val sb = java.lang.StringBuilder(36)
    return sb.append("GeneratedJsonAdapter(").append("BadgeItemModel").append(')').toString()
  }

  /**
   * selectName returns a key's index in this list, so this order must match the numbered branches
   * in fromJson; reordering one without the other would send values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "honordata", "sumstars",
      "code", "message")

  private val nullableListOfBadgeItemAdapter: JsonAdapter<MutableList<BadgeItemModel.BadgeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BadgeItemModel.BadgeItem::class.java), emptySet(), "data")

  /**
   * Shared by sumstars and code; its result type is non-nullable, so fromJson must turn a JSON
   * null into an exception itself.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "sumStars")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): BadgeItemModel {
    var _data: MutableList<BadgeItemModel.BadgeItem>? = null
    var _honorData: MutableList<BadgeItemModel.BadgeItem>? = null
    // Boxed so that null can mean the key never appeared, which lets the constructor default
    // survive.
    var _sumStars: Int? = null
    var _code: Int? = null
    var _message: String? = null
    // Nullable properties are only assigned when their key was present.
    var dataSet = false
    var honorDataSet = false
    var messageSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _data = nullableListOfBadgeItemAdapter.fromJson(reader)
          dataSet = true
        }
        1 -> {
          _honorData = nullableListOfBadgeItemAdapter.fromJson(reader)
          honorDataSet = true
        }
        2 -> {
          // An explicit JSON null fails through Util.unexpectedNull, which names both the property
          // and the JSON key, whereas a missing key is not an error.
          _sumStars = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sumStars", "sumstars", reader)
        }
        3 -> {
          _code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        4 -> {
          _message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
      }
    }
    reader.endObject()
    val _result = BadgeItemModel()
    if (dataSet) {
      _result.data = _data
    }
    if (honorDataSet) {
      _result.honorData = _honorData
    }
    // The elvis operator keeps the constructor default when the key was absent; for example
    // {"code":7} sets code to 7 and leaves sumStars as BadgeItemModel() set it.
    _result.sumStars = _sumStars ?: _result.sumStars
    _result.code = _code ?: _result.code
    if (messageSet) {
      _result.message = _message
    }
    return _result
  }

  override fun toJson(writer: JsonWriter, value_: BadgeItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, in the order data, honordata, sumstars, code, message, whatever
    // the order in which keys were read.
    writer.beginObject()
    writer.name("data")
    nullableListOfBadgeItemAdapter.toJson(writer, value_.data)
    writer.name("honordata")
    nullableListOfBadgeItemAdapter.toJson(writer, value_.honorData)
    writer.name("sumstars")
    intAdapter.toJson(writer, value_.sumStars)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
