/*
 * Converts AdminDemotionModel to and from a JSON object with one optional "userid" string. Reading
 * matches keys against a prepared option list, skips unknown keys, and records in a bit mask which
 * fields appeared. When every field appeared, the plain constructor is called. Otherwise a
 * reflective constructor that fills in defaults is looked up once, cached and reused.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdminDemotionModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdminDemotionModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userid")

  @Volatile
  private var constructorRef: Constructor<AdminDemotionModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AdminDemotionModel").append(')') 
  }

  override fun fromJson(reader: JsonReader): AdminDemotionModel {
    var userid: String? = null
    // All bits set. Bit 0 is cleared once "userid" is read, so -2 means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return AdminDemotionModel(
        userid = userid,
      )
    } else {
      // Kotlin's default-argument constructor takes the values, the mask and a marker. Set mask
      // bits tell it which parameters get their declared default.
      val localConstructorRef = this.constructorRef ?:
          AdminDemotionModel::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructorRef.newInstance(
        userid,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AdminDemotionModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    nullableStringAdapter.toJson(writer, value.userid)
    writer.endObject()
  }
}
