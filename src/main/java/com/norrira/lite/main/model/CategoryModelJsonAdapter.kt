/*
 * Moshi adapter that reads and writes CategoryModel as a JSON object with the keys id and
 * labelname. fromJson records which keys appeared in a bitmask. It then builds the model with the
 * plain constructor, or, when a key was missing, with Kotlin's default-arguments constructor,
 * which it finds by reflection and caches. toJson writes both keys in a fixed order.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CategoryModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CategoryModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "labelname")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "labelname")

  @Volatile
  private var constructorRef: Constructor<CategoryModel>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CategoryModel").append(')') }

  override fun fromJson(reader: JsonReader): CategoryModel {
    var id: String? = null
    var labelname: String? = null
    // Every bit starts set; reading id clears bit 0 and reading labelname clears bit 1, so a bit
    // left set means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for id throws, while labelname below accepts null.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          labelname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc, and id is then non-null because its bit clears only
    // after a non-null read. With only labelname present the mask is 0xfffffffd, so the else
    // branch runs and id defaults to an empty string.
    return if (mask0 == 0xfffffffc.toInt()) {
      CategoryModel(
          id = id!!,
          labelname = labelname
      )
    } else {
      // The constructor is looked up once and reused; the trailing null fills its marker
      // parameter.
      val localConstructor = this.constructorRef ?:
          CategoryModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      localConstructor.newInstance(id, labelname, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("labelname")
    nullableStringAdapter.toJson(writer, value_.labelname)
    writer.endObject()
  }
}
