/*
 * Converts ReportModel.DataBean to and from a JSON object with a single required string id.
 * Parsing skips unknown keys and throws on an explicit null id. Because id has no default, it also
 * throws when the key is missing. Writing emits only id.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReportModel_DataBeanJsonAdapter(
 moshi: Moshi
) : JsonAdapter<ReportModel.DataBean>() {
 private val options: JsonReader.Options = JsonReader.Options.of("id")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
     "id")

 override fun fromJson(reader: JsonReader): ReportModel.DataBean {
  var id: String? = null
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // This check runs after endObject, so a null id here means the key never appeared.
  return ReportModel.DataBean(
               id ?: throw Util.missingProperty("id", "id", reader)
         )
 }

 override fun toJson(writer: JsonWriter, value_: ReportModel.DataBean?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
   writer.beginObject()
  writer.name("id")
  stringAdapter.toJson(writer, value_.id)
  writer.endObject()
 }

 /**
  * A capacity of 42 matches the 21-character prefix, the 20-character type name and the closing
  * parenthesis.
  */
 override fun toString(): String = buildString(42) {
  append("GeneratedJsonAdapter(").append("ReportModel.DataBean").append(')')
 }
}
