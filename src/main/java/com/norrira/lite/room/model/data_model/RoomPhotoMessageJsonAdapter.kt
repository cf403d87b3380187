/*
 * Converts RoomPhotoMessage to and from JSON, covering its own picheight and picwidth plus the
 * five inherited keys. Only the two picture sizes go through the constructor, and they are tracked
 * in a bitmask as in RoomMessageJsonAdapter. The inherited values are read into locals and
 * assigned onto the built object afterwards. Writing emits all seven keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName", "RedundantVisibilityModifier", "UNUSED_ANONYMOUS_PARAMETER", "UnusedReceiverParameter")
public class RoomPhotoMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomPhotoMessage>() {
  /**
   * Indices 0 and 1 are constructor parameters and 2 to 6 are inherited properties; the when
   * branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("picheight", "picwidth", "code",
      "from", "message", "time", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "picheight")

  private val roomUserModelAdapter: JsonAdapter<RoomUserModel> =
      moshi.adapter(RoomUserModel::class.java, emptySet(), "from")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Cached on the first read that misses a picture size, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<RoomPhotoMessage>? = null

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RoomPhotoMessage").append(')')
    }

  public override fun fromJson(reader: JsonReader): RoomPhotoMessage {
    // Only bits 0 and 1 are used, for picheight and picwidth; the inherited fields start as null
    // so that a missing key can be told apart from a value that was read.
    var mask0 = -1
    var picheight: Int? = 0
    var picwidth: Int? = 0
    var code: Int? = null
    var from: RoomUserModel? = null
    var message: String? = null
    var time: Int? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          picheight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picheight",
              "picheight", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          picwidth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picwidth", "picwidth",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // These inherited keys clear no mask bit because they are not constructor parameters.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        3 -> {
          from = roomUserModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
              reader)
        }
        4 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
        }
        5 -> {
          time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        6 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: RoomPhotoMessage
    // Both low bits clear means both sizes were present. Example: {"picwidth":300,"time":5} clears
    // only bit 1, giving 0xfffffffd, so the reflective constructor supplies the default picheight.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = RoomPhotoMessage(
          picheight!!,
          picwidth!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<RoomPhotoMessage> = this.constructorRef ?:
          RoomPhotoMessage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments are the two sizes, the mask, then null for the marker parameter.
      result = localConstructor.newInstance(picheight, picwidth, mask0, null)
    }
    // Absent keys keep whatever the constructor left; in the example above, time becomes 5 and
    // code, from, message and type stay unchanged.
    result.code = code ?: result.code
    result.from = from ?: result.from
    result.message = message ?: result.message
    result.time = time ?: result.time
    result.type = type ?: result.type
    return result
  }

  /**
   * Null input throws; inherited properties are written after the two sizes.
   */
  public override fun toJson(writer: JsonWriter, value_: RoomPhotoMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("picheight")
    intAdapter.toJson(writer, value_.picheight)
    writer.name("picwidth")
    intAdapter.toJson(writer, value_.picwidth)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("from")
    roomUserModelAdapter.toJson(writer, value_.from)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
