/*
 * Converts QuickCreateRoomModel.CreateRoomModel to and from JSON with Moshi, using one String
 * adapter for all five keys. fromJson accepts keys in any order, skips unknown ones and rejects
 * null values, and each key it reads clears its own bit in a mask. If all five keys were read, it
 * calls the constructor directly. Otherwise it calls the defaults constructor through reflection,
 * so missing fields become empty strings. toJson writes all five keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuickCreateRoomModel_CreateRoomModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<QuickCreateRoomModel.CreateRoomModel>() {
  /**
   * A key's position in this list is both the index selectName returns and the mask bit cleared
   * for that key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("roomid", "roomserverip",
      "balance", "name", "level")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roomid")

  @Volatile
  private var constructorRef: Constructor<QuickCreateRoomModel.CreateRoomModel>? = null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("QuickCreateRoomModel.CreateRoomModel").append(')') }


  override fun fromJson(reader: JsonReader): QuickCreateRoomModel.CreateRoomModel {
    var roomid: String? = null
    // Bits 0 to 4 map to roomid, roomserverip, balance, name and level; a bit that is still set
    // means that field was not read.
    var _mask = -1
    var roomserverip: String? = null
    var balance: String? = null
    var name: String? = null
    var level: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws an exception naming the field rather than falling back to the
          // empty-string default.
          roomid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomid", "roomid",
              reader)
          // If a key appears twice, the later value wins; clearing a bit that is already clear
          // changes nothing.
          _mask = _mask and (0x1L or 0x0L).inv().toInt()
        }
        1 -> {
          roomserverip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomserverip",
              "roomserverip", reader)
          _mask = _mask and (0x1L shl 1).inv().toInt()
        }
        2 -> {
          balance = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
              "balance", reader)
          _mask = _mask and (0x1L shl 2).inv().toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          _mask = _mask and (0x1L shl 3).inv().toInt()
        }
        4 -> {
          level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
          _mask = _mask and (0x1L shl 4).inv().toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFE0 has exactly bits 0 to 4 cleared, so every field was read and none of the !! below
    // can fail. Example: a body with only roomid and name leaves 0xFFFFFFF6 and takes the
    // reflective path.
    return if (_mask == 0xFFFFFFE0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      QuickCreateRoomModel.CreateRoomModel(
        roomid = roomid!!,
        roomserverip = roomserverip!!,
        balance = balance!!,
        name = name!!,
        level = level!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<QuickCreateRoomModel.CreateRoomModel> =
          this.constructorRef ?:
          QuickCreateRoomModel.CreateRoomModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
      // In that example, bits 1, 2 and 4 are still set, so roomserverip, balance and level get
      // empty strings; the final null fills the marker parameter.
      localConstructor.newInstance(
          roomid,
          roomserverip,
          balance,
          name,
          level,
          _mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuickCreateRoomModel.CreateRoomModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output never depends on which keys were present when the object was read.
    writer.beginObject()
    writer.name("roomid")
    stringAdapter.toJson(writer, value_.roomid)
    writer.name("roomserverip")
    stringAdapter.toJson(writer, value_.roomserverip)
    writer.name("balance")
    stringAdapter.toJson(writer, value_.balance)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("level")
    stringAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
