/*
 * Converts RoomInfoWeb to and from JSON with Moshi, delegating "data", "code" and "message" to
 * adapters obtained once from the Moshi instance. fromJson accepts keys in any order, picks a
 * constructor by which keys were seen, then copies code and message onto the result. toJson writes
 * the three keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.room.model.data_model.RoomInfoWeb.RoomModel
import java.lang.reflect.Constructor

class RoomInfoWebJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomInfoWeb>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableRoomModelAdapter: JsonAdapter<RoomModel?> =
      moshi.adapter(RoomModel::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<RoomInfoWeb>? = null

  /**
   * 33 is the exact length of the resulting text.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RoomInfoWeb").append(')')
    }

  override fun fromJson(reader: JsonReader): RoomInfoWeb {
    var data: RoomModel? = null
    var code: Int? = null
    var message: String? = null
    // Bit 0 of mask0 stays set while data is missing; bit 0 of mask1 records that message
    // appeared, even as a JSON null.
    var mask0 = -1
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data = nullableRoomModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          // code
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          // message
          message = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x00000001
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With data present, mask0 goes from -1 to -2 and the plain constructor runs; without it,
    // mask0 stays -1 and the mask-taking constructor fills data with its default null.
    val result: RoomInfoWeb = if (mask0 == -2) {
      // All parameters were present, so the primary constructor can be used directly.
      RoomInfoWeb(data)
    } else {
      val localConstructor: Constructor<RoomInfoWeb>? = constructorRef
      if (localConstructor == null) {
        // Defaults-applying constructor, looked up once and cached.
        @Suppress("NO_REFLECTION_IN_CLASS_PATH", "DEPRECATION")
        val constructor = RoomInfoWeb::class.java.getDeclaredConstructor(RoomModel::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        constructor.newInstance(data, mask0, null)
      } else {
        localConstructor.newInstance(data, mask0, null)
      }
    }
    result.apply {
      this.code = code ?: this.code
    }
    if (mask1 != 0) { result.message = message }
    return result
  }

  override fun toJson(writer: JsonWriter, value: RoomInfoWeb?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableRoomModelAdapter.toJson(writer, value.data)
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
