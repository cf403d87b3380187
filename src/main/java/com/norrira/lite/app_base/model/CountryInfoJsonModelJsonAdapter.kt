/*
 * Maps CountryInfoJsonModel to and from a JSON object with the keys all and hot, and skips unknown
 * keys. Both keys are parsed by the same CountryInfoModel list adapter. fromJson reads all values
 * before creating the object through its no-argument constructor, and then overwrites only the
 * lists that appeared. toJson always writes both lists.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CountryInfoJsonModelJsonAdapter(moshi: Moshi) :
  JsonAdapter<CountryInfoJsonModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("all", "hot")

  /**
   * This single adapter serves both keys; the "all" passed here is only a label.
   */
  private val listOfCountryInfoModelAdapter: JsonAdapter<List<CountryInfoModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountryInfoModel::class.java), emptySet(),
      "all")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CountryInfoJsonModel").append(')') }

  override fun fromJson(reader: JsonReader): CountryInfoJsonModel {
    // A null here after the loop can only mean the key was absent, because an explicit JSON null
    // is rejected below.
    var all: List<CountryInfoModel>? = null
    var hot: List<CountryInfoModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for either list throws instead of replacing the empty default.
        0 -> all = listOfCountryInfoModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("all", "all", reader)
        1 -> hot = listOfCountryInfoModelAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hot", "hot", reader)
      }
    }
    reader.endObject()
    return CountryInfoJsonModel().apply {
      // An absent key keeps the emptyList default; for example, {"hot":[]} leaves all empty.
      this.all = all ?: this.all
      this.hot = hot ?: this.hot
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CountryInfoJsonModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("all")
    listOfCountryInfoModelAdapter.toJson(writer, value.all)
    writer.name("hot")
    listOfCountryInfoModelAdapter.toJson(writer, value.hot)
    writer.endObject()
  }
}
