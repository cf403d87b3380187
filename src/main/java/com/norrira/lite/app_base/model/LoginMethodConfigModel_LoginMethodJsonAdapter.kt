/*
 * Reads and writes LoginMethodConfigModel.LoginMethod as a JSON object with two required boolean
 * keys, isShowLogin and isShowSign. fromJson fills one nullable local per key while it scans,
 * skips unknown names, and builds the model once the object closes. toJson always writes both keys
 * in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LoginMethodConfigModel_LoginMethodJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginMethodConfigModel.LoginMethod>() {
  /**
   * The order of these names fixes the indices 0 and 1 that the when branches below rely on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isShowLogin", "isShowSign")

  /**
   * A single boolean adapter is reused to read and write both keys.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isShowLogin")

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("LoginMethodConfigModel.LoginMethod").append(')') }

  public override fun fromJson(reader: JsonReader): LoginMethodConfigModel.LoginMethod {
    var isShowLogin: Boolean? = null
    var isShowSign: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isShowLogin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowLogin",
              "isShowLogin", reader)
        }
        1 -> {
          // As with isShowLogin, a JSON null throws unexpectedNull, and a later duplicate key
          // replaces the earlier value.
          isShowSign = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowSign",
              "isShowSign", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys must have appeared; for example, {"isShowLogin":true} passes the scan but throws
    // missingProperty for isShowSign here.
    return LoginMethodConfigModel.LoginMethod(
        isShowLogin = isShowLogin ?: throw Util.missingProperty("isShowLogin", "isShowLogin",
            reader),
        isShowSign = isShowSign ?: throw Util.missingProperty("isShowSign", "isShowSign", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: LoginMethodConfigModel.LoginMethod?) {
    // A null model throws instead of writing JSON null, unless the adapter is wrapped with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isShowLogin")
    booleanAdapter.toJson(writer, value.isShowLogin)
    writer.name("isShowSign")
    booleanAdapter.toJson(writer, value.isShowSign)
    writer.endObject()
  }
}
