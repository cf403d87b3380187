/*
 * Converts between JSON objects and SearchUserModel with Moshi, matching nine known keys by
 * position in options and skipping any others. fromJson fills one local per key and clears bit i
 * of mask when key i is read, so mask records which keys were absent. When all nine keys were
 * read, the primary constructor is called. Otherwise a defaults constructor, found by reflection
 * and cached in constructorRef, receives mask so that absent parameters take their declared
 * defaults.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SearchUserModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchUserModel>() {
  /**
   * Each index is a selectName result handled in fromJson, and index i maps to bit i of mask, so
   * the key order must stay in step with both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idx", "id", "nickname", "sex",
      "vip", "viplevel", "headurl", "role", "isprettyid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "idx")

  /**
   * Non-null Int adapter: a JSON null for vip, viplevel, role or isprettyid makes fromJson throw
   * through Util.unexpectedNull.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "vip")

  @Volatile
  private var constructorRef: Constructor<SearchUserModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SearchUserModel").append(')') }

  public override fun fromJson(reader: JsonReader): SearchUserModel {
    var idx: String? = null
    var id: String? = null
    var nickname: String? = null
    var sex: String? = null
    // These zeros only fill primitive slots. When a key is absent its mask bit stays set and the
    // constructor substitutes the declared default, so the model never receives these zeros.
    var vip: Int? = 0
    var viplevel: Int? = 0
    var headurl: String? = null
    var role: Int? = 0
    var isprettyid: Int? = 0
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          idx = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }

        1 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }

        2 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }

        3 -> {
          sex = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }

        4 -> {
          vip = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("vip", "vip", reader)
          mask = mask and 0xffffffef.toInt()
        }

        5 -> {
          viplevel = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("viplevel", "viplevel", reader)
          mask = mask and 0xffffffdf.toInt()
        }

        6 -> {
          headurl = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffbf.toInt()
        }

        7 -> {
          role = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("role", "role", reader)
          mask = mask and 0xffffff7f.toInt()
        }

        8 -> {
          isprettyid = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("isprettyid", "isprettyid", reader)
          mask = mask and 0xfffffeff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has the low nine bits cleared, which means every key was read. The !! casts
    // cannot fail here, because each Int key throws on null.
    if (mask == 0xfffffe00.toInt()) {
      return SearchUserModel(
        idx = idx,
        id = id,
        nickname = nickname,
        sex = sex,
        vip = vip!!,
        viplevel = viplevel!!,
        headurl = headurl,
        role = role!!,
        isprettyid = isprettyid!!
      )
    }
    // The parameter types list the nine properties, then an int for the mask, then the marker
    // type. For example, JSON with only id and vip leaves the low mask bits at 0x1ED, so the other
    // seven parameters take their defaults.
    val localConstructor: Constructor<SearchUserModel> = this.constructorRef ?:
        SearchUserModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
      idx,
      id,
      nickname,
      sex,
      vip,
      viplevel,
      headurl,
      role,
      isprettyid,
      mask,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SearchUserModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idx")
    nullableStringAdapter.toJson(writer, value_.idx)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("sex")
    nullableStringAdapter.toJson(writer, value_.sex)
    writer.name("vip")
    intAdapter.toJson(writer, value_.vip)
    writer.name("viplevel")
    intAdapter.toJson(writer, value_.viplevel)
    writer.name("headurl")
    nullableStringAdapter.toJson(writer, value_.headurl)
    writer.name("role")
    intAdapter.toJson(writer, value_.role)
    writer.name("isprettyid")
    intAdapter.toJson(writer, value_.isprettyid)
    writer.endObject()
  }
}
