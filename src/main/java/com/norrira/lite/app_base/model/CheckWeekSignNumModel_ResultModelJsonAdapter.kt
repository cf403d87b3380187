/*
 * Converts CheckWeekSignNumModel.ResultModel to and from a JSON object whose only key is num, and
 * skips any other key. As with the outer model, bit 0 of a mask is cleared when num is read. The
 * mask then decides whether the plain constructor runs or the cached default-argument constructor
 * is called through reflection.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckWeekSignNumModel_ResultModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<CheckWeekSignNumModel.ResultModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("num")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "num")

  @Volatile
  private var constructorRef: Constructor<CheckWeekSignNumModel.ResultModel>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("CheckWeekSignNumModel.ResultModel").append(')') }

  override fun fromJson(reader: JsonReader): CheckWeekSignNumModel.ResultModel {
    var mask = -1
    reader.beginObject()
    // Zero is only a placeholder. When num is absent, the mask makes the constructor ignore this
    // value and use the class default instead.
    var num = 0
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // num is a non-null Int, so a JSON null throws instead of leaving the placeholder in
          // place.
          num = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader)
          mask = mask and 0x00000001.inv()
        }
      }
    }
    reader.endObject()
    // For example, {"num":3} leaves the mask at 0xfffffffe and calls ResultModel(num = 3). {}
    // keeps the mask at -1, so the reflective constructor receives 0 and -1 and applies the
    // default for num.
    val result = if (mask == 0xfffffffe.toInt()) {
      CheckWeekSignNumModel.ResultModel(
        num = num
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val constructorRef =
          this.constructorRef ?: CheckWeekSignNumModel.ResultModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef.newInstance(
          /* num */ num,
          /* mask */ mask,
          /* constructor marker */ null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, `value`: CheckWeekSignNumModel.ResultModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("num")
    intAdapter.toJson(writer, value.num)
    writer.endObject()
  }
}
