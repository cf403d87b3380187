/*
 * Reads and writes SignInCoinModel JSON with Moshi. fromJson collects code, data and message into
 * nullable locals and skips unknown keys. It then builds the model with its no-argument
 * constructor and assigns only the keys that were read. toJson writes all three keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SignInCoinModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInCoinModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "data")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SignInCoinModel").append(')') }

  public override fun fromJson(reader: JsonReader): SignInCoinModel {
    var code: String? = null
    var data_: Long? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // All three properties are non-null, so an explicit JSON null for any of them throws
        // instead of falling back to the initial value.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)

        1 -> data_ = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves the property's initializer value in place; for example, {"code":"ok"}
    // gives data 0, and message keeps its empty initial value.
    return SignInCoinModel().apply {
      this.code = code ?: this.code
      this.data = data_ ?: this.data
      this.message = message ?: this.message
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SignInCoinModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("data")
    longAdapter.toJson(writer, value_.data)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
