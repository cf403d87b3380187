/*
 * Converts a JSON object to a LogEnterRoom and back. fromJson reads keys in any order and skips
 * unknown ones. It records which of the six keys appeared as cleared bits in an int mask. If every
 * key appeared, it calls the constructor directly. Otherwise it passes the mask to the synthetic
 * defaults constructor, found by reflection once and cached, so missing fields take their declared
 * defaults. toJson always writes all six keys.
 */
package com.norrira.lite.users.log

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LogEnterRoomJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LogEnterRoom>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "roomId", "sourcePage",
      "expoList", "expoTime", "sessionId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sessionId")

  @Volatile
  private var constructorRef: Constructor<LogEnterRoom>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LogEnterRoom").append(')') }

  override fun fromJson(reader: JsonReader): LogEnterRoom {
    var userId: String? = null
    var roomId: String? = null
    var sourcePage: String? = null
    var expoList: String? = null
    var expoTime: String? = null
    var sessionId: String? = null
    // Starts as -1 with every bit set; each key read clears its own bit, from bit 0 for userId to
    // bit 5 for sessionId.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The five non-null fields reject an explicit JSON null with a JsonDataException instead
          // of falling back to the default.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
              reader)
          // 0xfffffffe clears bit 0 only, so -1 becomes 0xfffffffe after userId is read.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          roomId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomId", "roomId",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          sourcePage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourcePage",
              "sourcePage", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          expoList = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expoList",
              "expoList", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          expoTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expoTime",
              "expoTime", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // sessionId is the only field that accepts JSON null, so no exception is thrown here.
          sessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 to 5 are all cleared. If expoTime is absent, bit 4 stays set and the
    // mask is 0xffffffd0, which takes the defaults path. The non-null assertions hold because a
    // bit is cleared only after a non-null value is stored.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return LogEnterRoom(
          userId = userId!!,
          roomId = roomId!!,
          sourcePage = sourcePage!!,
          expoList = expoList!!,
          expoTime = expoTime!!,
          sessionId = sessionId
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<LogEnterRoom> = this.constructorRef ?: LogEnterRoom::class.java.getDeclaredConstructor(String::class.java, String::class.java, 
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Volatile makes the cached constructor visible to other threads; two threads racing
          // here only repeat the lookup.
          this.constructorRef = it }
      // Set mask bits tell the synthetic constructor which arguments to replace with defaults, so
      // the nulls passed for missing fields are ignored. The trailing null fills the marker
      // parameter.
      return localConstructor.newInstance(
          userId,
          roomId,
          sourcePage,
          expoList,
          expoTime,
          sessionId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LogEnterRoom?) {
    // Null is rejected here; writing null needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("roomId")
    stringAdapter.toJson(writer, value.roomId)
    writer.name("sourcePage")
    stringAdapter.toJson(writer, value.sourcePage)
    writer.name("expoList")
    stringAdapter.toJson(writer, value.expoList)
    writer.name("expoTime")
    stringAdapter.toJson(writer, value.expoTime)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.endObject()
  }
}
