/*
 * Converts RechargeModel to and from JSON, mapping its four keys to delegate adapters that are
 * obtained once from the Moshi instance at construction. Reading collects each key into a local,
 * then copies the locals onto a fresh default-constructed model, so absent keys keep the class's
 * initial values. The two lists may be null and are assigned only when their key appeared, while
 * code and message reject an explicit JSON null. Writing emits all four keys in a fixed order.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RechargeModelJsonAdapter(
 moshi: Moshi
) : JsonAdapter<RechargeModel>() {
 /**
  * Positions in this list are the indexes matched by the when branches in fromJson, so reordering
  * the names would route values to the wrong field.
  */
 private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "data1",
     "message")

 private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

 private val nullableMutableListOfRechargeCoinItemModelAdapter:
     JsonAdapter<List<RechargeCoinItemModel>?> =
     moshi.adapter(Types.newParameterizedType(MutableList::class.java,
     RechargeCoinItemModel::class.java), emptySet(), "data")

 private val nullableMutableListOfRechargeCoinWeedOutModelAdapter:
     JsonAdapter<List<RechargeCoinWeedOutModel>?> =
     moshi.adapter(Types.newParameterizedType(MutableList::class.java,
     RechargeCoinWeedOutModel::class.java), emptySet(), "data1")

 private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
     "message")

 override fun fromJson(reader: JsonReader): RechargeModel {
  var code: Int? = null
  var data: List<RechargeCoinItemModel>? = null
  var data1: List<RechargeCoinWeedOutModel>? = null
  var message: String? = null
  // These flags tell an absent key from one explicitly set to null, because both cases leave the
  // local list null.
  var data_set = false
  var data1_set = false
  reader.beginObject()
  while (reader.hasNext()) {
   when (reader.selectName(options)) {
    0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
    1 -> {
     data = nullableMutableListOfRechargeCoinItemModelAdapter.fromJson(reader)
     data_set = true
    }
    2 -> {
     data1 = nullableMutableListOfRechargeCoinWeedOutModelAdapter.fromJson(reader)
     data1_set = true
    }
    3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
        "message", reader)
    -1 -> {
     // Unknown name, skip it.
     reader.skipName()
     reader.skipValue()
    }
   }
  }
  reader.endObject()
  // Example: {"code":200} yields code 200, leaves data and data1 at their null defaults and keeps
  // message as the empty string.
  return RechargeModel().apply {
   this.code = code ?: this.code
   if (data_set) {
    this.data = data
   }
   if (data1_set) {
    this.data1 = data1
   }
   this.message = message ?: this.message
  }
 }

 override fun toJson(writer: JsonWriter, value_: RechargeModel?) {
  if (value_ == null) {
    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
  }
   writer.beginObject()
  writer.name("code")
  intAdapter.toJson(writer, value_.code)
  writer.name("data")
  nullableMutableListOfRechargeCoinItemModelAdapter.toJson(writer, value_.data)
  writer.name("data1")
  nullableMutableListOfRechargeCoinWeedOutModelAdapter.toJson(writer, value_.data1)
  writer.name("message")
  stringAdapter.toJson(writer, value_.message)
  writer.endObject()
 }

 /**
  * A capacity of 35 is the exact length of the result: a 21-character prefix, the 13-character
  * type name and the closing parenthesis.
  */
 override fun toString(): String = buildString(35) {
  append("GeneratedJsonAdapter(").append("RechargeModel").append(')')
 }
}
