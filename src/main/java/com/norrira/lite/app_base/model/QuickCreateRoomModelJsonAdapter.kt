/*
 * Converts QuickCreateRoomModel to and from JSON with Moshi, handing each of the keys data, code
 * and message to an adapter fetched from Moshi when the adapter is built. fromJson passes only
 * data to a constructor and copies code and message onto the result afterwards. A bitmask records
 * whether data was read, so an absent data keeps its Kotlin default. toJson writes all three keys
 * in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickCreateRoomModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuickCreateRoomModel>() {
  /**
   * The order here fixes what selectName returns below: 0 for data, 1 for code, 2 for message.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableCreateRoomModelAdapter: JsonAdapter<QuickCreateRoomModel.CreateRoomModel?> =
      moshi.adapter(QuickCreateRoomModel.CreateRoomModel::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<QuickCreateRoomModel>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("QuickCreateRoomModel").append(')') }


  override fun fromJson(reader: JsonReader): QuickCreateRoomModel {
    var data: QuickCreateRoomModel.CreateRoomModel? = null
    // Bit 0 stands for data: it starts set, meaning use the default, and is cleared once the key
    // is read.
    var _mask0 = -1
    var code: Int? = null
    var message: String? = null
    var message_set = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableCreateRoomModelAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null counts as given: -1
          // becomes 0xFFFFFFFE.
          _mask0 = _mask0 and (0x1L or 0x0L).inv().toInt()
        }
        1 -> {
          // A JSON null throws, so code stays null only when the key is absent, and the new
          // instance then keeps its own value.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          // Presence is tracked apart from the value so that an explicit null message still
          // overwrites the instance's value.
          message_set = true
        }
      }
    }
    reader.endObject()
    return if (_mask0 == 0xFFFFFFFE.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      QuickCreateRoomModel(
        data = data
      ).apply {
        this.code = code ?: this.code
        if (message_set) {
          this.message = message
        }
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<QuickCreateRoomModel> =
          this.constructorRef ?:
          QuickCreateRoomModel::class.java.getDeclaredConstructor(QuickCreateRoomModel.CreateRoomModel::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // With bit 0 still set in the mask, the constructor uses the default null for data; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          data,
          _mask0,
          null
      ).apply {
        this.code = code ?: this.code
        if (message_set) {
          this.message = message
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuickCreateRoomModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableCreateRoomModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
