/*
 * Reads and writes SilenceModel.UserBean as a JSON object with keys name and uid, the shape nested
 * under from and to in SilenceModel's JSON. Reading skips unknown keys, then fills a fresh
 * UserBean with only the fields that appeared. Writing always emits both keys and throws on a null
 * bean.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SilenceModel_UserBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SilenceModel.UserBean>() {
  /**
   * Positions 0 and 1 match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "uid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "uid")

  override fun toString(): String = "GeneratedJsonAdapter(SilenceModel.UserBean)"

  override fun fromJson(reader: JsonReader): SilenceModel.UserBean {
    var name: String? = null
    var nameSet = false
    var uid: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          nameSet = true
        }
        // uid must be a number; a JSON null throws a JsonDataException naming the key.
        1 -> uid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SilenceModel.UserBean().apply {
      if (nameSet) {
        this.name = name
      }
      // An absent uid keeps the default 0 set by the UserBean constructor.
      this.uid = uid ?: this.uid
    }
  }

  override fun toJson(writer: JsonWriter, value: SilenceModel.UserBean?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("uid")
    intAdapter.toJson(writer, value.uid)
    writer.endObject()
  }
}
