/*
 * Converts SimpleGift to and from JSON with Moshi's int and string adapters for its nine
 * properties. Reading collects each recognised key into a nullable local and skips unknown keys.
 * It then builds a SimpleGift with the no-argument constructor and overwrites only the properties
 * whose keys appeared, so absent keys keep the class's initializer values. Writing always emits
 * all nine keys in the order of the name table.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimpleGiftJsonAdapter(moshi: Moshi) :
  JsonAdapter<SimpleGift>() {

  /**
   * Each name's index is the selectName result matched by the when branches in fromJson, so the
   * two must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("giftid",
      "imageurl",
      "name",
      "price",
      "propimage", "propnum", "propType", "region", "state")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "giftId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * Capacity 32 equals the length of GeneratedJsonAdapter(SimpleGift).
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("SimpleGift").append(')')
  }

  override fun fromJson(reader: JsonReader): SimpleGift {
    reader.beginObject()
    // Null in these locals means the key was absent, because a JSON null value throws through
    // Util.unexpectedNull instead of being stored.
    var giftId: Int? = null
    var imageUrl: String? = null
    var name: String? = null
    var price: String? = null
    var propImage: String? = null
    var propNum: String? = null
    var propType: Int? = null
    var region: Int? = null
    var state: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          giftId = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("giftId", "giftid", reader)
        }
        1 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("imageUrl", "imageurl", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          price = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("price", "price", reader)
        }
        4 -> {
          propImage = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("propImage", "propimage", reader)
        }
        5 -> {
          propNum = stringAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("propNum", "propnum", reader)
        }
        6 -> {
          propType = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("propType", "propType", reader)
        }
        7 -> {
          region = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("region", "region", reader)
        }
        8 -> {
          state = intAdapter.fromJson(reader) ?: throw
          Util.unexpectedNull("state", "state", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading {"giftid":5,"foo":1} skips foo and yields giftId 5, with every other
    // property left at 0 or an empty string. A repeated key keeps its last value.
    return SimpleGift().apply {
      this.giftId = giftId ?: this.giftId
      this.imageUrl = imageUrl ?: this.imageUrl
      this.name = name ?: this.name
      this.price = price ?: this.price
      this.propImage = propImage ?: this.propImage
      this.propNum = propNum ?: this.propNum
      this.propType = propType ?: this.propType
      this.region = region ?: this.region
      this.state = state ?: this.state
    }
  }

  override fun toJson(writer: JsonWriter, value_: SimpleGift?) {
    // Null is rejected rather than written as JSON null; callers must wrap the adapter with
    // nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("giftid")
    intAdapter.toJson(writer, value_.giftId)
    writer.name("imageurl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("propimage")
    stringAdapter.toJson(writer, value_.propImage)
    writer.name("propnum")
    stringAdapter.toJson(writer, value_.propNum)
    writer.name("propType")
    intAdapter.toJson(writer, value_.propType)
    writer.name("region")
    intAdapter.toJson(writer, value_.region)
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
