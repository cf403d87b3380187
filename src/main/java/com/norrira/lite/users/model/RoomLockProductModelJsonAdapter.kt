/*
 * Converts RoomLockProductModel to and from a JSON object whose keys are lowercase, such as
 * discountprice and waresname, covering seven String properties and one Int. fromJson reads each
 * recognised key into a local nullable and skips unknown keys. It then copies only the keys that
 * appeared onto a new model, so any key that is absent keeps the model's own default. An explicit
 * JSON null for any of the eight keys throws instead of being stored. toJson writes all eight keys
 * in a fixed order and rejects a null model.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoomLockProductModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomLockProductModel>() {
  /**
   * The position of each name here is the case number in fromJson's when, so reordering this list
   * without renumbering those cases would put values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("discountprice", "picurl",
      "price", "promotionprice", "shopid", "timelong", "unit", "waresname")

  /**
   * All seven string keys share this one adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "discountPrice")

  /**
   * Asks for the primitive int adapter, which only timelong uses.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "timeLong")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RoomLockProductModel").append(')') }

  override fun fromJson(reader: JsonReader): RoomLockProductModel = reader.run {
    beginObject()
    var discountPrice: String? = null
    var picUrl: String? = null
    var price: String? = null
    var promotionPrice: String? = null
    var shopId: String? = null
    var timeLong: Int? = null
    var unit: String? = null
    var waresName: String? = null
    // selectName returns the matching index from options, or -1 for an unlisted key; if a key
    // appears twice, the later value overwrites the earlier one.
    while (hasNext()) {
      when (selectName(options)) {
        // A JSON null makes Util.unexpectedNull throw with both the property name and the JSON
        // key, and every other case follows the same rule.
        0 -> discountPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountPrice", "discountprice", reader)
        1 -> picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl", "picurl", reader)
        2 -> price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> promotionPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionPrice", "promotionprice", reader)
        4 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId", "shopid", reader)
        5 -> timeLong = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeLong", "timelong", reader)
        6 -> unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
        7 -> waresName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waresName", "waresname", reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Values are applied after construction, so a body without "unit" leaves unit at whatever
    // RoomLockProductModel() starts with.
    RoomLockProductModel().apply {
      this.discountPrice = discountPrice ?: this.discountPrice
      this.picUrl = picUrl ?: this.picUrl
      this.price = price ?: this.price
      this.promotionPrice = promotionPrice ?: this.promotionPrice
      this.shopId = shopId ?: this.shopId
      this.timeLong = timeLong ?: this.timeLong
      this.unit = unit ?: this.unit
      this.waresName = waresName ?: this.waresName
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomLockProductModel?): Unit {
    if (value_ == null) {
      // Nulls are not written here; a nullable value needs the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("discountprice")
      stringAdapter.toJson(writer, value_.discountPrice)
      name("picurl")
      stringAdapter.toJson(writer, value_.picUrl)
      name("price")
      stringAdapter.toJson(writer, value_.price)
      name("promotionprice")
      stringAdapter.toJson(writer, value_.promotionPrice)
      name("shopid")
      stringAdapter.toJson(writer, value_.shopId)
      name("timelong")
      intAdapter.toJson(writer, value_.timeLong)
      name("unit")
      stringAdapter.toJson(writer, value_.unit)
      name("waresname")
      stringAdapter.toJson(writer, value_.waresName)
      endObject()
    }
  }
}
