/*
 * Converts RoomInfo to and from a JSON object with Moshi. Reading matches each key against a fixed
 * option table and decodes its value with a shared String, Int or Long adapter. It also clears one
 * bit per property it sees in a mask. When all ten keys appeared, the primary constructor is
 * called directly. Otherwise a reflective defaults constructor, looked up once and cached,
 * receives the mask so missing properties take RoomInfo's defaults. Writing emits all ten keys in
 * one fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoomInfo>() {
  /**
   * Key order here fixes the indices that selectName returns, so it must stay aligned with the
   * when branches and the mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "dues", "id",
      "idx", "image", "ip", "level", "name", "region", "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "background")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dues")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * Cached reflective constructor; volatile so a lookup done on one thread is seen by others,
   * though concurrent first calls may each perform it.
   */
  @Volatile
  private var constructorRef: Constructor<RoomInfo>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RoomInfo)"

  @Suppress("UNUSED_ANONYMOUS_PARAMETER")
  override fun fromJson(reader: JsonReader): RoomInfo = reader.run {
    // Placeholders: numbers start at zero and strings at null; an untouched one is passed only
    // where its mask bit tells the constructor to use the default instead.
    var background: String? = null
    var dues: Int? = 0
    var id: Long? = 0.toLong()
    var idx: Long? = 0.toLong()
    var image: String? = null
    var ip: String? = null
    var level: Int? = 0
    var name: String? = null
    var region: Int? = 0
    var type: Int? = 0
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any property throws rather than falling back to the default;
        // only an absent key gets the default.
        0 -> {
          background = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("background",
              "background", reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          dues = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dues", "dues",
              reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          idx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idx", "idx", reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image",
              reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          ip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ip", "ip", reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          region = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
              reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0x200.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          skipName()
          // The value must be skipped too, or the reader would treat it as the next key.
          skipValue()
        }
      }
    }
    endObject()
    // Clearing all ten low bits of -1 gives 0xFFFFFC00, which is -1024. If only name is missing,
    // bit 0x80 stays set, the mask is -896, and the else branch runs.
    if (mask0 == -1024) {
      // All properties were present.
      RoomInfo(
          background = background as String,
          dues = dues as Int,
          id = id as Long,
          idx = idx as Long,
          image = image as String,
          ip = ip as String,
          level = level as Int,
          name = name as String,
          region = region as Int,
          type = type as Int
      )
    } else {
      // Some properties are missing: use the defaults constructor with the mask.
      val localConstructor: Constructor<RoomInfo> = this@RoomInfoJsonAdapter.constructorRef
          ?: RoomInfo::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
              Long::class.javaPrimitiveType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@RoomInfoJsonAdapter.constructorRef = it }
      // Kotlin's defaults constructor takes the ten values, the mask and a marker; each set bit
      // makes it substitute that property's default, so a null string placeholder never reaches a
      // field.
      localConstructor.newInstance(
          background,
          dues,
          id,
          idx,
          image,
          ip,
          level,
          name,
          region,
          type,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoomInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, defaults included, so reading this output back clears every mask
    // bit and takes the direct constructor path.
    writer.beginObject()
    writer.name("background")
    stringAdapter.toJson(writer, value_.background)
    writer.name("dues")
    intAdapter.toJson(writer, value_.dues)
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("idx")
    longAdapter.toJson(writer, value_.idx)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("ip")
    stringAdapter.toJson(writer, value_.ip)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("region")
    intAdapter.toJson(writer, value_.region)
    writer.name("type")
    intAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
