/*
 * Reads and writes ReportModel JSON, where data is a constructor parameter with a default, while
 * code and message are inherited mutable properties set after construction. fromJson records in a
 * bit mask whether data was present. If it was, fromJson calls the primary constructor directly;
 * otherwise it reflectively calls the synthetic defaults constructor so that Kotlin supplies the
 * default. That constructor is looked up once and cached in a volatile field reused by later
 * calls. toJson writes data, code and message in that order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReportModelJsonAdapter(
 moshi: Moshi
) : JsonAdapter<ReportModel>() {
 private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

 private val nullableDataBeanAdapter: JsonAdapter<ReportModel.DataBean?> =
     moshi.adapter(ReportModel.DataBean::class.java, emptySet(), "data")

 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

 private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
     emptySet(), "message")

 @Volatile
 private var constructorRef: Constructor<ReportModel>? = null

 override fun fromJson(reader: JsonReader): ReportModel {
  var data: ReportModel.DataBean? = null
  var code: Int? = null
  var message: String? = null
  // With all bits set, every defaultable parameter counts as missing; clearing bit 0 marks data as
  // supplied.
  var mask0 = -1
  var message_set = false
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> {
     data = nullableDataBeanAdapter.fromJson(reader)
     mask0 = mask0 and 0xfffffffe.toInt()
    }
    1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
    2 -> {
     message = nullableStringAdapter.fromJson(reader)
     message_set = true
    }
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // Example: {"data":{"id":"7"}} clears bit 0 and leaves 0xfffffffe, so the direct constructor
  // path runs.
  if (mask0 == 0xfffffffe.toInt()) {
    return ReportModel(
               data
         ).apply {
     this.code = code ?: this.code
     if (message_set) {
       this.message = message
     }
    }
  } else {
   // The looked-up signature takes data, the mask and the marker type, and the marker argument is
   // passed as null.
   val localConstructor: Constructor<ReportModel> = this.constructorRef ?:
       ReportModel::class.java.getDeclaredConstructor(ReportModel.DataBean::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
       this.constructorRef = it }
    return localConstructor.newInstance(
               data,
         mask0, null).apply {
     this.code = code ?: this.code
     if (message_set) {
       this.message = message
     }
    }
  }
 }

 override fun toJson(writer: JsonWriter, value_: ReportModel?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
   writer.beginObject()
  writer.name("data")
  nullableDataBeanAdapter.toJson(writer, value_.data)
  writer.name("code")
  intAdapter.toJson(writer, value_.code)
  writer.name("message")
  nullableStringAdapter.toJson(writer, value_.message)
  writer.endObject()
 }

 override fun toString(): String = buildString(33) {
  append("GeneratedJsonAdapter(").append("ReportModel").append(')')
 }
}
