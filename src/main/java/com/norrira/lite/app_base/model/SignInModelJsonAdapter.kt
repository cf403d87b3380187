/*
 * Reads and writes SignInModel JSON with Moshi. data is a constructor parameter, so bit 0 of mask0
 * tracks whether it was read, and that bit chooses between the primary constructor and a cached
 * defaults constructor. code and message are assigned on the instance afterwards. toJson writes
 * data, code and message in that order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignInModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "code", "message")

  private val nullableSignResultModelAdapter: JsonAdapter<SignInModel.SignResultModel?> =
      moshi.adapter(SignInModel.SignResultModel::class.java, emptySet(), "data")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  @Volatile
  private var constructorRef: Constructor<SignInModel>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("SignInModel").append(')') }

  public override fun fromJson(reader: JsonReader): SignInModel {
    var data_: SignInModel.SignResultModel? = null
    var code: Int? = null
    var message: String? = null
    // mask0 starts with all bits set and loses bit 0 when data is read. mask1 records whether
    // message was present, because message accepts null and a null local alone cannot tell an
    // absent key from an explicit null.
    var mask0 = -1
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = nullableSignResultModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        // code is non-null, so a JSON null throws. When the key is absent, the instance keeps the
        // code it was built with.
        1 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)

        2 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or (1 shl 1)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":1} leaves mask0 at -1, so the defaults constructor gets data_ as null
    // with bit 0 set and uses the declared default for data instead.
    val instance = if (mask0 == 0xfffffffe.toInt()) {
      // The constructor parameter was read, so the primary constructor is enough.
      SignInModel(data_)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<SignInModel> = this.constructorRef ?:
          SignInModel::class.java.getDeclaredConstructor(SignInModel.SignResultModel::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
        data_,
        mask0,
        null
      )
    }
    instance.apply {
      this.code = code ?: this.code
      // {"message":null} sets message to null, while a missing key leaves the instance's value
      // untouched.
      if (mask1 and (1 shl 1) != 0) {
        this.message = message
      }
    }
    return instance
  }

  public override fun toJson(writer: JsonWriter, value_: SignInModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableSignResultModelAdapter.toJson(writer, value_.data)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
