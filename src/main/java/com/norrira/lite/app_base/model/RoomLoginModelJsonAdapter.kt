/*
 * Converts RoomLoginModel to and from JSON objects with Moshi, and hands each value to a long, int
 * or nullable-string adapter. fromJson reads each known key into a local variable and uses flags
 * and a bit mask to record which keys appeared. It then builds the object in one of two ways:
 * through the one-argument constructor when id was present, or through a reflective defaults
 * constructor when it was not. After that it assigns only the properties that were actually read.
 * The reflective constructor is cached in a volatile field shared by all calls, and toJson writes
 * the same eight keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RoomLoginModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomLoginModel>() {
  /**
   * Each name's position here is the number selectName returns in fromJson, so reordering these
   * strings means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "baridx", "image", "ip",
      "name", "password", "port", "sessionId")

  /**
   * Sub-adapters are looked up once, when this adapter is built, and reused for every read and
   * write.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "baridx")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "port")

  /**
   * Volatile so that a constructor cached by one thread is seen by others; if two threads race,
   * both look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RoomLoginModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RoomLoginModel").append(')')
  }

  public override fun fromJson(reader: JsonReader): RoomLoginModel {
    // id starts at 0 rather than null, so the id!! below cannot fail, and the defaults constructor
    // gets a placeholder when the key is absent.
    var id: Long? = 0
    reader.beginObject()
    // Every bit starts set, meaning "use the default"; only bit 0, for id, is ever cleared.
    var mask0 = -1
    var baridx: String? = null
    // The Set flags separate an absent key, which keeps the object's own default, from an explicit
    // JSON null, which is assigned.
    var baridxSet = false
    var ip: String? = null
    var ipSet = false
    var image: String? = null
    var imageSet = false
    var name: String? = null
    var nameSet = false
    var password: String? = null
    var passwordSet = false
    var port: Int? = null
    var sessionId: String? = null
    var sessionIdSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          // Clearing bit 0 turns -1 into -2, which the check after the loop reads as "id was
          // supplied".
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          baridx = nullableStringAdapter.fromJson(reader)
          baridxSet = true
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          imageSet = true
        }
        3 -> {
          ip = nullableStringAdapter.fromJson(reader)
          ipSet = true
        }
        4 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        5 -> {
          password = nullableStringAdapter.fromJson(reader)
          passwordSet = true
        }
        // port needs no flag, because a JSON null throws and an absent key is handled by the elvis
        // fallback below.
        6 -> {
          // port
          port = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("port", "port", reader)
        }
        7 -> {
          // sessionId
          sessionId = nullableStringAdapter.fromJson(reader)
          sessionIdSet = true
        }
      }
    }
    reader.endObject()
    // -2 means id was read, so the plain constructor can take it directly.
    if (mask0 == -2) {
      val result = RoomLoginModel(id!!)
      if (baridxSet) {
        result.baridx = baridx
      }
      if (imageSet) {
        result.image = image
      }
      if (ipSet) {
        result.ip = ip
      }
      if (nameSet) {
        result.name = name
      }
      if (passwordSet) {
        result.password = password
      }
      // With no port key, port stays null and the constructor's own value is kept.
      result.port = port ?: result.port
      if (sessionIdSet) {
        result.sessionId = sessionId
      }
      return result
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      // Reached when id was absent and mask0 is still -1; the (long, int, marker) constructor uses
      // the int mask to decide which parameters take their declared defaults.
      if (localConstructor == null) {
        localConstructor = RoomLoginModel::class.java
            .getDeclaredConstructor(Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // id is passed as the 0 placeholder and ignored because its mask bit is set; null fills the
      // marker slot.
      val result = localConstructor.newInstance(
          id,
          mask0,
          null
      )
      if (baridxSet) {
        result.baridx = baridx
      }
      if (imageSet) {
        result.image = image
      }
      if (ipSet) {
        result.ip = ip
      }
      if (nameSet) {
        result.name = name
      }
      if (passwordSet) {
        result.password = password
      }
      result.port = port ?: result.port
      if (sessionIdSet) {
        result.sessionId = sessionId
      }
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value: RoomLoginModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("baridx")
    nullableStringAdapter.toJson(writer, value.baridx)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value.ip)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    writer.name("port")
    intAdapter.toJson(writer, value.port)
    writer.name("sessionId")
    nullableStringAdapter.toJson(writer, value.sessionId)
    writer.endObject()
  }
}
