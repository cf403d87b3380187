/*
 * Reads and writes LoginModel as a JSON object through Moshi, using sub-adapters built once from
 * the Moshi instance given at construction. fromJson gathers six keys into locals and uses a bit
 * mask to track which of the four constructor parameters it saw. It then calls either the plain
 * constructor or the reflective defaults constructor, and sets code and message on the result
 * afterwards. toJson writes all six keys in the same fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norrira.lite.app_base.model.LoginModel.AdditionalData
import com.norrira.lite.app_base.model.LoginModel.LoginToken
import java.lang.reflect.Constructor

class LoginModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginModel>() {
  /**
   * The position of each key here is the index selectName returns in fromJson, so reordering this
   * list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isFirst",
      "token",
      "additionalData",
      "data",
      "code",
      "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFirst")

  private val nullableLoginTokenAdapter: JsonAdapter<LoginModel.LoginToken?> =
      moshi.adapter(LoginModel.LoginToken::class.java, emptySet(), "token")

  private val nullableAdditionalDataAdapter: JsonAdapter<LoginModel.AdditionalData?> =
      moshi.adapter(LoginModel.AdditionalData::class.java, emptySet(), "additionalData")

  private val listOfUserInfoModelAdapter: JsonAdapter<List<UserInfoModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserInfoModel::class.java),
      emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<LoginModel>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter").append('(').append("LoginModel").append(')') }

  override fun fromJson(reader: JsonReader): LoginModel {
    var isFirst0: Boolean? = false
    var token0: LoginToken? = null
    var additionalData0: AdditionalData? = null
    var data0: List<UserInfoModel>? = null
    var code0: Int? = null
    var message0: String? = null

    // All bits start set, and bits 0 to 3 are cleared as isFirst, token, additionalData and data
    // are read; any bit still set makes the defaults constructor use that parameter's declared
    // default.
    var mask0 = -1
    // Set to 1 once "message" was read, so that an explicit null is applied as well
    var message: Int? = null

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected for isFirst and data, while token and additionalData
          // accept null and still count as present.
          isFirst0 = booleanAdapter.fromJson(reader)
          if (isFirst0 == null) {
            throw Util.unexpectedNull("isFirst", "isFirst", reader)
          }
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          token0 = nullableLoginTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          additionalData0 = nullableAdditionalDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          data0 = listOfUserInfoModelAdapter.fromJson(reader)
          if (data0 == null) {
            throw Util.unexpectedNull("data_", "data", reader)
          }
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          code0 = intAdapter.fromJson(reader)
          // code clears no mask bit because it is not a constructor argument; it is only copied
          // onto the built object.
          if (code0 == null) throw Util.unexpectedNull("code", "code", reader)
        }
        5 -> {
          message0 = nullableStringAdapter.fromJson(reader)
          message = 1
        }
        -1 -> {
          // Keys not in options are skipped together with their whole value, nested objects
          // included, so the reader stays aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()

    // Mask = 1111_0000
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // Taken only when mask0 is 0xFFFFFFF0. Example: a body with isFirst and data but no token or
      // additionalData leaves 0xFFFFFFF6, so the else branch runs instead and those two take their
      // defaults.
      LoginModel(
          isFirst = isFirst0 as Boolean,
          token = token0,
          additionalData = additionalData0,
          data = data0 as List<UserInfoModel>
      ).also { it.code = code0 ?: it.code
        // A missing code keeps whatever value the constructor set.
        if (message == 1) it.message = message0 }
    }
    else {
      // Some defaulted parameters were absent: use the synthetic defaults constructor
      val constructorRef = this.constructorRef ?: LoginModel::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          LoginToken::class.java,
          AdditionalData::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
        .also { this.constructorRef = it }

      // The mask is passed unchanged, so for each parameter whose bit is still set the local
      // passed in, such as false or null, is ignored in favour of the default; the trailing null
      // fills the marker parameter.
      constructorRef.newInstance(
          isFirst0,
          token0,
          additionalData0,
          data0,
          mask0,
          null
      ).also { it.code = code0 ?: it.code
        if (message == 1) it.message = message0 }
    }
  }

  override fun toJson(writer: JsonWriter, value_: LoginModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFirst")
    booleanAdapter.toJson(writer, value_.isFirst)
    writer.name("token")
    nullableLoginTokenAdapter.toJson(writer, value_.token)
    writer.name("additionalData")
    nullableAdditionalDataAdapter.toJson(writer, value_.additionalData)
    writer.name("data")
    listOfUserInfoModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
