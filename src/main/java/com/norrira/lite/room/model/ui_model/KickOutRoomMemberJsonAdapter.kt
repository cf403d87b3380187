/*
 * Converts KickOutRoomMember to and from a JSON object with keys userid and followtype, handing
 * each value to Moshi's Long and Int adapters. Reading records which keys appeared in a bit mask.
 * When both keys appear it calls the plain constructor. Otherwise it looks up the synthetic
 * defaults constructor once and caches it. Writing emits both keys and rejects a null value.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KickOutRoomMemberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KickOutRoomMember>() {
  /**
   * The index order here fixes the selectName results 0 and 1 handled in fromJson, so reordering
   * the names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userid", "followtype")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "userid")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "followtype")

  /**
   * Cached after the first lookup and volatile so other threads see the stored reference; a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<KickOutRoomMember>? = null

  override fun toString(): String = "GeneratedJsonAdapter(KickOutRoomMember)"

  override fun fromJson(reader: JsonReader): KickOutRoomMember {
    var userid: Long? = 0L
    var followtype: Int? = 0
    // Each cleared bit marks a parameter that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid",
              "userid", reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          followtype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followtype",
              "followtype", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is ...11111100 in two's complement, with bits 0 and 1 cleared, so both keys were read;
    // JSON with only userid leaves -2 and falls through.
    if (mask0 == -4) {
      // Every parameter was present, so the constructor can be called directly.
      return KickOutRoomMember(
          userid = userid as Long,
          followtype = followtype as Int)
    }
    // Otherwise let the synthetic defaults constructor fill in the missing values.
    val localConstructor: Constructor<KickOutRoomMember> = this.constructorRef
        ?: KickOutRoomMember::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with defaults, and the trailing
    // null fills the marker slot.
    return localConstructor.newInstance(userid, followtype, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: KickOutRoomMember?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    longAdapter.toJson(writer, value.userid)
    writer.name("followtype")
    intAdapter.toJson(writer, value.followtype)
    writer.endObject()
  }
}
