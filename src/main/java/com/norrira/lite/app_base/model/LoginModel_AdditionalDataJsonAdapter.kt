/*
 * Reads and writes LoginModel.AdditionalData as a JSON object with the keys userid and
 * activeToken. fromJson fills two locals and clears one mask bit per key found. It then uses the
 * plain constructor when both keys were present and the cached reflective defaults constructor
 * otherwise. toJson writes both keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.app_base.model.LoginModel.AdditionalData
import java.lang.reflect.Constructor

class LoginModel_AdditionalDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginModel.AdditionalData>() {
  /**
   * The JSON key is userid in lowercase, while the Kotlin property is userId; the null error in
   * fromJson names both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userid", "activeToken")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "activeToken")

  @Volatile
  private var constructorRef: Constructor<AdditionalData>? = null

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter").append('(').append("LoginModel.AdditionalData").append(')') }

  override fun fromJson(reader: JsonReader): AdditionalData {
    var userId0: Long? = 0L
    var activeToken0: String? = null
    var mask0 = -1

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId0 = longAdapter.fromJson(reader)
          // Both keys reject an explicit null with an error naming the property and the JSON key;
          // only a missing key falls back to a default.
          if (userId0 == null) {
            throw Util.unexpectedNull("userId", "userid", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          activeToken0 = stringAdapter.fromJson(reader)
          if (activeToken0 == null) {
            throw Util.unexpectedNull("activeToken", "activeToken", reader)
          }
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Mask = 1111_1100
    return if (mask0 == 0xFFFFFFFC.toInt()) {
      // Reached when mask0 is 0xFFFFFFFC, meaning both low bits were cleared. With only userid
      // present the mask stays 0xFFFFFFFE, so the else branch runs and activeToken takes its
      // default.
      AdditionalData(userId0 as Long, activeToken0 as String)
    }
    else {
      // Looked up once and cached in constructorRef; its last two parameters are the mask and the
      // marker, which are passed below as mask0 and null.
      val localConstructor = constructorRef ?: AdditionalData::class.java.getDeclaredConstructor(
          Long::class.javaPrimitiveType,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { constructorRef = it }

      localConstructor.newInstance(
          userId0,
          activeToken0,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userid")
    longAdapter.toJson(writer, value_.userId)
    writer.name("activeToken")
    stringAdapter.toJson(writer, value_.activeToken)
    writer.endObject()
  }
}
