/*
 * Converts RoomBean to and from JSON objects with Moshi. fromJson walks the object's keys, matches
 * each one by its position in options, reads the value with an adapter shared per value type, and
 * clears that key's bit in a 16-bit mask. The mask then decides whether the plain constructor or
 * the defaults-applying constructor builds the result. toJson writes all sixteen names in a fixed
 * order. The keys vediotype, lucknummode, lucknumcost and lucknumset differ from their property
 * names, so a rename must change options, the error names and toJson together.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RoomBean>() {
  /**
   * selectName returns an index into this list, so this order must match the when branches in
   * fromJson and the bit each branch clears: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("background", "dues", "id", "idx",
      "image", "ip", "level", "name", "type", "region", "notice", "mictype", "vediotype",
      "lucknummode", "lucknumcost", "lucknumset")

  /**
   * One adapter per value type is shared by every field of that type; the field name passed here
   * is only the first field that uses it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "background")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dues")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "id")

  /**
   * Caches the reflective constructor lookup that is used when keys are missing. It is volatile so
   * a value stored by one thread is seen by the others, and a race at most repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RoomBean>? = null

  /**
   * The text is exactly 30 characters, which matches the builder's capacity.
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("RoomBean").append(')')
  }

  override fun fromJson(reader: JsonReader): RoomBean {
    var background: String? = null
    // Non-null fields start at their type's zero. That value only reaches the result if the key
    // was read, because a missing key leaves its mask bit set and the constructor default is used
    // instead.
    var dues: Int? = 0
    var id: Long? = 0L
    var idx: Long? = 0L
    var image: String? = null
    var ip: String? = null
    var level: Int? = 0
    var name: String? = null
    var type: Int? = 0
    var region: Int? = 0
    var notice: String? = null
    var mictype: Int? = 0
    var audioType: Int? = 0
    var luckyNumberRange: Int? = 0
    var luckyNumberCost: Int? = 0
    var luckyNumberSettable: Int? = 0
    // All 32 bits start set; bits 0 to 15 stand for the sixteen properties and stay set until that
    // property's key is seen.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          background = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // An explicit JSON null for a non-null property throws rather than falling back to the
          // default, while the nullable String branches accept null and still clear their bit.
          dues = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dues", "dues", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 4.inv()
        }
        3 -> {
          idx = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idx", "idx", reader)
          mask = mask and 8.inv()
        }
        4 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        5 -> {
          ip = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x20.inv()
        }
        6 -> {
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          mask = mask and 0x40.inv()
        }
        7 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x80.inv()
        }
        8 -> {
          type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask = mask and 0x100.inv()
        }
        9 -> {
          region = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region", "region",
              reader)
          mask = mask and 0x200.inv()
        }
        10 -> {
          notice = nullableStringAdapter.fromJson(reader)
          mask = mask and 0x400.inv()
        }
        11 -> {
          mictype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mictype", "mictype",
              reader)
          mask = mask and 0x800.inv()
        }
        12 -> {
          // Error names give the property name first and the JSON key second, and here the two
          // differ.
          audioType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audioType",
              "vediotype", reader)
          mask = mask and 0x1000.inv()
        }
        13 -> {
          luckyNumberRange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "luckyNumberRange", "lucknummode", reader)
          mask = mask and 0x2000.inv()
        }
        14 -> {
          luckyNumberCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "luckyNumberCost", "lucknumcost", reader)
          mask = mask and 0x4000.inv()
        }
        15 -> {
          luckyNumberSettable = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "luckyNumberSettable", "lucknumset", reader)
          mask = mask and 0x8000.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when all 16 low bits were cleared, meaning every key appeared at least
    // once; a repeated key just overwrites the earlier value.
    if (mask == 0xffff0000L.toInt()) {
      // Every local is non-null here because each one started non-null and any null read threw, so
      // these !! calls cannot fail.
      return RoomBean(
          background = background,
          dues = dues!!,
          id = id!!,
          idx = idx!!,
          image = image,
          ip = ip,
          level = level!!,
          name = name,
          type = type!!,
          region = region!!,
          notice = notice,
          mictype = mictype!!,
          audioType = audioType!!,
          luckyNumberRange = luckyNumberRange!!,
          luckyNumberCost = luckyNumberCost!!,
          luckyNumberSettable = luckyNumberSettable!!
      )
    } else {
      // The parameter types follow the property order, then an int mask and the marker type, so
      // this signature must change whenever RoomBean's properties do.
      val localConstructor = this.constructorRef ?: RoomBean::class.java.getDeclaredConstructor(
          String::class.java, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // For each bit still set, the constructor ignores the passed value and uses RoomBean's
      // default. For example, if only ip is missing, mask is 0xffff0020 and ip takes its default
      // null. The trailing null fills the marker slot.
      return localConstructor.newInstance(
          background,
          dues,
          id,
          idx,
          image,
          ip,
          level,
          name,
          type,
          region,
          notice,
          mictype,
          audioType,
          luckyNumberRange,
          luckyNumberCost,
          luckyNumberSettable,
          mask,
          null
      )
    }
  }

  /**
   * A null value is rejected, so callers that need to write null must wrap this adapter with
   * nullSafe.
   */
  override fun toJson(writer: JsonWriter, `value`: RoomBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options and use the JSON keys rather than the
    // property names.
    writer.beginObject()
    writer.name("background")
    nullableStringAdapter.toJson(writer, value.background)
    writer.name("dues")
    intAdapter.toJson(writer, value.dues)
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("idx")
    longAdapter.toJson(writer, value.idx)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("ip")
    nullableStringAdapter.toJson(writer, value.ip)
    writer.name("level")
    intAdapter.toJson(writer, value.level)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("type")
    intAdapter.toJson(writer, value.type)
    writer.name("region")
    intAdapter.toJson(writer, value.region)
    writer.name("notice")
    nullableStringAdapter.toJson(writer, value.notice)
    writer.name("mictype")
    intAdapter.toJson(writer, value.mictype)
    writer.name("vediotype")
    intAdapter.toJson(writer, value.audioType)
    writer.name("lucknummode")
    intAdapter.toJson(writer, value.luckyNumberRange)
    writer.name("lucknumcost")
    intAdapter.toJson(writer, value.luckyNumberCost)
    writer.name("lucknumset")
    intAdapter.toJson(writer, value.luckyNumberSettable)
    writer.endObject()
  }
}
