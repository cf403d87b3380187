/*
 * Converts a GiftInfo to and from a JSON object with the keys id, image, name, price and type.
 * fromJson reads each key by its index in options, clears one bit of mask0 per key read, and at
 * the end picks either the primary constructor or a reflected constructor that takes the mask.
 * That reflected constructor is looked up once and cached in constructorRef, which every later
 * read shares. toJson writes all five keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GiftInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GiftInfo>() {
  /**
   * The order here sets the indices 0 to 4 that selectName returns and that the branches in
   * fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "image", "name", "price",
      "type")

  /**
   * One Int adapter serves id, price and type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "image")

  /**
   * Stays null until a read that lacks some key, then holds the constructor for every later call;
   * Volatile makes a value stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<GiftInfo>? = null

  public override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(",
      "GiftInfo", ")") }

  public override fun fromJson(reader: JsonReader): GiftInfo {
    // These zeros only fill the slot when the key is absent; the mask bit for that field stays
    // set, so the constructor applies its own default instead.
    var id: Int? = 0
    var image: String? = null
    var name: String? = null
    var price: Int? = 0
    var type: Int? = 0
    // One bit per constructor parameter; a cleared bit means the value was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any field throws here rather than falling back to the default.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 has all bits set, and clearing bits 0x1 to 0x10 leaves -32; if price is missing, only
    // 0x17 is cleared and mask0 is -24, so the reflected path runs.
    if (mask0 == -32) {
      // Every field was read, so the primary constructor is called directly.
      return GiftInfo(
          id = id as Int,
          image = image as String,
          name = name as String,
          price = price as Int,
          type = type as Int
      )
    }
    // Otherwise the synthetic constructor fills in the defaults of the unread fields.
    val localConstructor: Constructor<GiftInfo> = this.constructorRef
        ?: GiftInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Each bit still set in mask0 tells the constructor to use that parameter's default; the last
    // argument fills the marker slot.
    return localConstructor.newInstance(id, image, name, price, type, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: GiftInfo?): Unit {
    if (value == null) {
      // A null value is rejected, so nullable use needs nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("image")
    stringAdapter.toJson(writer, value.image)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
