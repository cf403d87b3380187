/*
 * Reads and writes ActiveLoginModel as JSON with Moshi. fromJson matches keys by their position in
 * options and records in a bit mask which of the three constructor parameters appeared. It builds
 * the object directly when all three were present; otherwise a cached reflective constructor
 * applies Kotlin defaults for the rest. code and message are not constructor parameters, so they
 * are assigned afterward. toJson writes all five keys in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ActiveLoginModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveLoginModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isFirst", "token", "data",
      "code", "message")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isFirst")

  private val nullableLoginTokenAdapter: JsonAdapter<LoginModel.LoginToken?> =
      moshi.adapter(LoginModel.LoginToken::class.java, emptySet(), "token")

  private val nullableUserInfoModelAdapter: JsonAdapter<UserInfoModel?> =
      moshi.adapter(UserInfoModel::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Cached on first use; Volatile makes the cached constructor visible across threads, and a race
   * only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ActiveLoginModel>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ActiveLoginModel").append(')') }

  override fun fromJson(reader: JsonReader): ActiveLoginModel {
    var isFirst: Boolean? = false
    var token: LoginModel.LoginToken? = null
    var data: UserInfoModel? = null
    var code: Int? = null
    var message: String? = null
    // All bits start set, and cases 0 to 2 clear bits 0 to 2 as isFirst, token and data are read.
    // Example: if only token is present, -1 and ~2 gives 0xfffffffd, so isFirst and data take
    // their defaults.
    var mask0 = -1
    // Tracks whether message appeared at all, so an explicit null still overwrites the default.
    var message_set: Int = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // kotlin.Boolean cannot be null.
          isFirst = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFirst",
              "isFirst", reader)
          mask0 = mask0 and 0x0000001.inv()
        }
        1 -> {
          token = nullableLoginTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000002.inv()
        }
        2 -> {
          data = nullableUserInfoModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x0000004.inv()
        }
        3 -> {
          // kotlin.Int cannot be null.
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        4 -> {
          message = nullableStringAdapter.fromJson(reader)
          message_set = 0x01
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 were all cleared, so every constructor argument came from JSON
    // and no defaults are needed.
    return if (mask0 == 0xfffffff8.toInt()) {
      @Suppress("DEPRECATION")
      ActiveLoginModel(
          isFirst = isFirst!!,
          token = token,
          data = data
      )
    } else {
      // This constructor takes an extra Int mask and a marker parameter; the mask tells it which
      // arguments to replace with their defaults, and the trailing null fills the marker slot.
      val localConstructor: Constructor<ActiveLoginModel> = this.constructorRef ?:
          ActiveLoginModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          LoginModel.LoginToken::class.java, UserInfoModel::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          isFirst,
          token,
          data,
          mask0,
          null
      )
    }.apply {
      // A missing code keeps the value the model already has.
      this.code = code ?: this.code
      if (message_set != 0) { this.message = message }
    }
  }

  override fun toJson(writer: JsonWriter, value_: ActiveLoginModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isFirst")
    booleanAdapter.toJson(writer, value_.isFirst)
    writer.name("token")
    nullableLoginTokenAdapter.toJson(writer, value_.token)
    writer.name("data")
    nullableUserInfoModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
