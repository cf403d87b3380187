/*
 * Converts AppConfigModel to and from a JSON object with seven named members through Moshi.
 * fromJson gathers each recognised member into a nullable local, then copies only the ones present
 * onto a freshly built model, so absent members keep that model's own defaults. toJson writes all
 * seven members in a fixed order, reusing the typed adapters built once in the constructor.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppConfigModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppConfigModel>() {
  /**
   * selectName returns a member's position in this list, so "bf" is 0 and "version" is 6, and any
   * other name is -1. The when branches in fromJson depend on that numbering, so adding or
   * reordering a name means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bf", "isOpenShumei", "shuMeiUrl",
      "str", "time", "upt", "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bf")

  /**
   * Shared by isOpenShumei and upt.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOpenShumei")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "time")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("AppConfigModel").append(')') }

  override fun fromJson(reader: JsonReader): AppConfigModel {
    reader.beginObject()
    var bf: String? = null
    var isOpenShumei: Boolean? = null
    var shuMeiUrl: String? = null
    var str: String? = null
    var time: Long? = null
    var upt: Boolean? = null
    var version: Int? = null
    // If a name appears twice, each branch simply reassigns its local, so the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a known member fails here, so null never reaches the model even though
        // the locals are nullable.
        0 -> bf = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bf", "bf", reader)
        1 -> isOpenShumei = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isOpenShumei", "isOpenShumei", reader)
        2 -> shuMeiUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("shuMeiUrl", "shuMeiUrl", reader)
        3 -> str = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("str", "str", reader)
        4 -> time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        5 -> upt = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upt", "upt", reader)
        6 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, leaving the
          // reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starts from the no-argument constructor, and each elvis keeps its default when the member
    // was absent. Example: {"bf":"a","extra":[1]} sets bf to "a", skips extra, and leaves the
    // other six fields as constructed.
    return AppConfigModel().apply {
          this.bf = bf ?: this.bf
          this.isOpenShumei = isOpenShumei ?: this.isOpenShumei
          this.shuMeiUrl = shuMeiUrl ?: this.shuMeiUrl
          this.str = str ?: this.str
          this.time = time ?: this.time
          this.upt = upt ?: this.upt
          this.version = version ?: this.version
        }
  }

  override fun toJson(writer: JsonWriter, value: AppConfigModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written each time, in the same order as the options list.
    writer.beginObject()
    writer.name("bf")
    stringAdapter.toJson(writer, value.bf)
    writer.name("isOpenShumei")
    booleanAdapter.toJson(writer, value.isOpenShumei)
    writer.name("shuMeiUrl")
    stringAdapter.toJson(writer, value.shuMeiUrl)
    writer.name("str")
    stringAdapter.toJson(writer, value.str)
    writer.name("time")
    longAdapter.toJson(writer, value.time)
    writer.name("upt")
    booleanAdapter.toJson(writer, value.upt)
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
