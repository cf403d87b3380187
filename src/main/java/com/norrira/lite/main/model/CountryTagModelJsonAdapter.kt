/*
 * Moshi adapter for CountryTagModel that also handles code and message, which are not constructor
 * parameters but properties assigned after the object is built. showCount and data go through a
 * bitmask that chooses between the plain constructor and the cached default-arguments constructor.
 * code and message are then applied the same way on both paths. toJson always writes all four
 * keys.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CountryTagModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CountryTagModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showCount", "data", "code",
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "showCount")

  private val nullableListOfCountryModelAdapter: JsonAdapter<List<CountryModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryModel::class.java),
      emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<CountryTagModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CountryTagModel").append(')') }

  override fun fromJson(reader: JsonReader): CountryTagModel {
    // showCount starts at 0 rather than null so the reflective constructor gets a valid int when
    // the key is absent; the set mask bit still makes the default apply.
    var showCount: Int? = 0
    var data: List<CountryModel>? = null
    var code: Int? = null
    var message: String? = null
    var mask0 = -1
    // Bit 0 of mask1 records that message appeared, because null is a legal message and cannot
    // mark absence. An explicit null therefore overwrites the inherited message, while a missing
    // key leaves it untouched.
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          showCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCount",
              "showCount", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableListOfCountryModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // code needs no mask bit because it is never null once read, so a null local alone means
          // the key was absent.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x1
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both showCount and data were read. A payload with only code leaves the mask
    // at 0xffffffff, so both fields take their defaults via reflection and code is still set
    // afterwards.
    return if (mask0 == 0xfffffffc.toInt()) {
      CountryTagModel(
          showCount = showCount!!,
          data = data
      ).apply {
      if (code != null) {
        this.code = code
      }
      if (mask1 != 0) {
        this.message = message
      }
      }
    } else {
      val localConstructor = this.constructorRef ?:
          CountryTagModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(showCount, data, mask0, null).apply {
      if (code != null) {
        this.code = code
      }
      if (mask1 != 0) {
        this.message = message
      }
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CountryTagModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showCount")
    intAdapter.toJson(writer, value_.showCount)
    writer.name("data")
    nullableListOfCountryModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
