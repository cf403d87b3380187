/*
 * Converts RoomMessage to and from a JSON object keyed code, from, message, time and type. Reading
 * decodes each known key through one of three delegate adapters and records which keys were seen
 * in a bitmask. That mask then picks either the plain constructor or a cached reflective one that
 * fills in defaults. Writing emits all five keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("FunctionName", "RedundantVisibilityModifier", "UNUSED_ANONYMOUS_PARAMETER", "UnusedReceiverParameter")
public class RoomMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoomMessage>() {
  /**
   * selectName returns the index in this list, so the when branches in fromJson must keep this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "from", "message", "time",
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val roomUserModelAdapter: JsonAdapter<RoomUserModel> =
      moshi.adapter(RoomUserModel::class.java, emptySet(), "from")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Defaults constructor, looked up on the first read that misses a key and reused after that;
   * volatile so the stored value is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<RoomMessage>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("RoomMessage").append(')')
    }

  public override fun fromJson(reader: JsonReader): RoomMessage {
    // All bits start set; the branches clear bits 0 to 4 for code, from, message, time and type,
    // and a bit still set makes the constructor use that parameter's default.
    var mask0 = -1
    var code: Int? = 0
    var from: RoomUserModel? = null
    var message: String? = null
    var time: Int? = 0
    var type: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null throws instead of falling back to the default.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          from = roomUserModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All five low bits clear equals 0xffffffe0, meaning every key was read. Example: if only time
    // is missing, bit 3 stays set, mask0 is 0xffffffe8, and the reflective path runs.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RoomMessage(
          code = code!!,
          from = from!!,
          message = message!!,
          time = time!!,
          type = type!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (cached)
      val localConstructor: Constructor<RoomMessage> = this.constructorRef ?:
          RoomMessage::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              RoomUserModel::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Missing keys pass placeholder locals that the constructor ignores because their mask bit
      // is set; the final null fills the marker parameter.
      localConstructor.newInstance(code, from, message, time, type, mask0, null)
    }
  }

  /**
   * Throws on null rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: RoomMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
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
