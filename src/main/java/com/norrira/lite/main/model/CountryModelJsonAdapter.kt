/*
 * Moshi adapter that maps CountryModel to and from a JSON object with the keys cid, hotico and
 * name, all read and written through one non-null String adapter. fromJson tracks which keys are
 * present in a bitmask and uses the plain constructor only when all three appeared. Otherwise it
 * calls the cached default-arguments constructor, so missing fields take their defaults.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CountryModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cid", "hotico", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cid")

  @Volatile
  private var constructorRef: Constructor<CountryModel>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("CountryModel").append(')') }

  override fun fromJson(reader: JsonReader): CountryModel {
    var cid: String? = null
    var hotico: String? = null
    var name: String? = null
    // Bits 0, 1 and 2 clear as cid, hotico and name are read; an explicit null for any of them
    // throws instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          hotico = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hotico", "hotico",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys present gives 0xfffffff8. If hotico is missing, the mask is 0xfffffffa; bit 1
    // stays set, and the reflective call below gives hotico an empty string.
    return if (mask0 == 0xfffffff8.toInt()) {
      CountryModel(
          cid = cid!!,
          hotico = hotico!!,
          name = name!!
      )
    } else {
      val localConstructor = this.constructorRef ?:
          CountryModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(cid, hotico, name, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountryModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cid")
    stringAdapter.toJson(writer, value_.cid)
    writer.name("hotico")
    stringAdapter.toJson(writer, value_.hotico)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
