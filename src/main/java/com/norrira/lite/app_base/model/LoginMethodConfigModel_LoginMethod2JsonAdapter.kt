/*
 * Reads and writes LoginMethodConfigModel.LoginMethod2 as a JSON object with one required boolean
 * key, isShowLogin, through Moshi's streaming reader and writer. fromJson holds the value in a
 * nullable local while it scans the object and builds the model only after the object closes, so
 * the keys can come in any order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginMethodConfigModel_LoginMethod2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginMethodConfigModel.LoginMethod2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isShowLogin")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isShowLogin")

  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("LoginMethodConfigModel.LoginMethod2").append(')') }

  public override fun fromJson(reader: JsonReader): LoginMethodConfigModel.LoginMethod2 {
    var isShowLogin: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other name, which is skipped
      // together with its value.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, and a repeated key overwrites the earlier
          // value, so the last one wins.
          isShowLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowLogin",
              "isShowLogin", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so a missing key is caught here; for example, {"other":1}
    // skips other and then throws missingProperty.
    return LoginMethodConfigModel.LoginMethod2(
        isShowLogin = isShowLogin ?: throw Util.missingProperty("isShowLogin", "isShowLogin",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: LoginMethodConfigModel.LoginMethod2?) {
    // A null model cannot be written directly; callers must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isShowLogin")
    booleanAdapter.toJson(writer, value.isShowLogin)
    writer.endObject()
  }
}
