/*
 * Moshi adapter for SignInWhetherModel.ResultModel that reads state and timelong and skips unknown
 * keys. Each key that is read clears its own bit in mask0. When both keys are present the data
 * class constructor is called directly. Otherwise a cached, reflected default-arguments
 * constructor receives the mask so that Kotlin fills in the defaults for missing keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignInWhetherModel_ResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInWhetherModel.ResultModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("state", "timelong")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "state")

  @Volatile
  private var constructorRef: Constructor<SignInWhetherModel.ResultModel>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("SignInWhetherModel.ResultModel").append(')') }

  override fun fromJson(reader: JsonReader): SignInWhetherModel.ResultModel {
    // These 0 values are only placeholders. Missing keys get their values from the constructor
    // defaults through the mask, not from these locals.
    var state: Int? = 0
    var timelong: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("state", "state", reader)
          // Clearing bit 0 marks state as supplied.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          timelong = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("timelong", "timelong", reader)
          // Clearing bit 1 marks timelong as supplied.
          mask0 = mask0 and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared, so both keys were present. If only state was read,
    // mask0 is -2 and the reflective path runs instead.
    if (mask0 == 0xfffffffc.toInt()) {
      return SignInWhetherModel.ResultModel(
          state = state as Int,
          timelong = timelong as Int
      )
    } else {
      var localConstructor: Constructor<SignInWhetherModel.ResultModel>? = constructorRef
      if (localConstructor == null) {
        localConstructor =
            SignInWhetherModel.ResultModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // Bits still set in mask0 make the constructor ignore the passed placeholder for that
      // parameter and use its declared default.
      return localConstructor.newInstance(state, timelong, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInWhetherModel.ResultModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    intAdapter.toJson(writer, value_.state)
    writer.name("timelong")
    intAdapter.toJson(writer, value_.timelong)
    writer.endObject()
  }
}
