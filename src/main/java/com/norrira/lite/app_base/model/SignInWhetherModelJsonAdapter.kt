/*
 * Moshi adapter for SignInWhetherModel that reads data, code and message and ignores other keys. A
 * bitmask records whether data was present. That choice decides between calling the primary
 * constructor directly and calling the Kotlin default-arguments constructor through reflection.
 * code and message are assigned after construction, since they are not constructor parameters.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInWhetherModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInWhetherModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableResultModelAdapter: JsonAdapter<SignInWhetherModel.ResultModel?> =
      moshi.adapter(SignInWhetherModel.ResultModel::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The reflected default-arguments constructor is looked up once and cached. It is volatile so
   * threads sharing this adapter see the stored reference.
   */
  @Volatile
  private var constructorRef: Constructor<SignInWhetherModel>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SignInWhetherModel").append(')') }

  override fun fromJson(reader: JsonReader): SignInWhetherModel {
    var data: SignInWhetherModel.ResultModel? = null
    var code: Int? = null
    var message: String? = null
    // Bit 0 stands for the data parameter. It starts set, meaning use the default, and is cleared
    // once the key is read.
    var mask0 = -1
    // This flag tells an absent message apart from an explicit JSON null, so that a null in the
    // JSON still overwrites the existing value.
    var message_IsSet = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = nullableResultModelAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // A JSON null for code throws, while a missing code leaves the value the object already
          // had.
          code = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          message_IsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equality holds only when bit 0 is cleared. For example, -1 and 1.inv() gives 0xfffffffe,
    // meaning data was read, so the primary constructor can take it directly.
    if (mask0 == 0xfffffffe.toInt()) {
      val _result = SignInWhetherModel(
          data = data
      )
      _result.code = code ?: _result.code
      if (message_IsSet) {
        _result.message = message
      }
      return _result
    } else {
      var localConstructor: Constructor<SignInWhetherModel>? = constructorRef
      if (localConstructor == null) {
        localConstructor =
            SignInWhetherModel::class.java.getDeclaredConstructor(SignInWhetherModel.ResultModel::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // A mask of -1 tells the synthetic constructor to use the default for data. The trailing
      // null fills the marker parameter.
      val _result = localConstructor.newInstance(data, mask0, null)
      _result.code = code ?: _result.code
      if (message_IsSet) {
        _result.message = message
      }
      return _result
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInWhetherModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableResultModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
