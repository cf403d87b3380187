/*
 * Converts JSON objects with the keys balance, changeCrystal, changecoin, crystalBalance and
 * ispopup to and from SignInModel.SignResultModel through Moshi. fromJson collects each known key
 * into a nullable local and skips unknown keys. It then builds the model with its no-argument
 * constructor and copies in only the values that were present. toJson always writes all five keys
 * in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SignInModel_SignResultModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignInModel.SignResultModel>() {
  /**
   * Each key's position in this list is the index that selectName returns, so the order must match
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("balance", "changeCrystal",
      "changecoin", "crystalBalance", "ispopup")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "balance")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ispopup")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SignInModel.SignResultModel").append(')') }

  override fun fromJson(reader: JsonReader): SignInModel.SignResultModel {
    var balance: Long? = null
    var changeCrystal: Long? = null
    var changecoin: Long? = null
    var crystalBalance: Long? = null
    var ispopup: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a known key throws the exception built by
          // Util.unexpectedNull. It is not treated like an absent key.
          balance = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance",
              reader)
        }
        1 -> {
          changeCrystal = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("changeCrystal", "changeCrystal", reader)
        }
        2 -> {
          changecoin = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("changecoin", "changecoin", reader)
        }
        3 -> {
          crystalBalance = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("crystalBalance", "crystalBalance", reader)
        }
        4 -> {
          ispopup = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("ispopup", "ispopup", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and then its value are skipped, so extra keys from the server are ignored
          // instead of failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys keep whatever the model sets by default. For example, {"balance":5} yields
    // balance 5 and leaves the other four properties as the constructor set them.
    return SignInModel.SignResultModel().also {
      it.balance = balance ?: it.balance
      it.changeCrystal = changeCrystal ?: it.changeCrystal
      it.changecoin = changecoin ?: it.changecoin
      it.crystalBalance = crystalBalance ?: it.crystalBalance
      it.ispopup = ispopup ?: it.ispopup
    }
  }

  override fun toJson(writer: JsonWriter, value_: SignInModel.SignResultModel?) {
    // Null values can only be written by wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("balance")
    longAdapter.toJson(writer, value_.balance)
    writer.name("changeCrystal")
    longAdapter.toJson(writer, value_.changeCrystal)
    writer.name("changecoin")
    longAdapter.toJson(writer, value_.changecoin)
    writer.name("crystalBalance")
    longAdapter.toJson(writer, value_.crystalBalance)
    writer.name("ispopup")
    stringAdapter.toJson(writer, value_.ispopup)
    writer.endObject()
  }
}
