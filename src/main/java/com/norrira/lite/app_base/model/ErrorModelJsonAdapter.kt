/*
 * Converts ErrorModel to and from a JSON object whose nine string properties sit under fixed keys
 * such as Code and MessgeEn. The options table and the when branches in fromJson use one shared
 * index order, so key i fills its variable and clears bit i of mask0. Once the object ends, the
 * mask decides between the plain constructor and a reflective one used when keys were absent.
 * toJson writes the same keys back in that order through the one shared string adapter.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorModelJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorModel>() {
  /**
   * The index order here must match the when branches in fromJson and the bit each branch clears;
   * selectName returns the index of a listed key, or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "MessgeEn",
      "MessgeME", "MessgeTr", "MessgeIn", "MessgePT", "MessgeES", "MessgeHi", "MessgeUr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  /**
   * Found by reflection the first time a key is missing, then reused; threads that arrive together
   * on that first call may each repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ErrorModel>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ErrorModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ErrorModel {
      var code: String? = null
      var msgEn: String? = null
      var msgAr: String? = null
      var msgTr: String? = null
      var msgIn: String? = null
      var msgPt: String? = null
      var msgEs: String? = null
      var msgHi: String? = null
      var msgUr: String? = null

      reader.beginObject()
      // Starts with all 32 bits set, and each of the nine branches clears its own bit, so any of
      // bits 0 to 8 still set marks a key not seen. A repeated key overwrites its variable and
      // clears the same bit again.
      var mask0 = -1
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown keys are skipped together with their whole value, so extra fields in
                  // the payload do not fail parsing.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // An explicit JSON null throws the exception built by Util.unexpectedNull, which
                  // names both the property and its key; an absent key is instead left to the
                  // mask.
                  code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
                      reader)
                  mask0 = mask0 and 0xfffffffe.toInt()
              }
              1 -> {
                  msgEn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgEn",
                      "MessgeEn", reader)
                  mask0 = mask0 and 0xfffffffd.toInt()
              }
              2 -> {
                  msgAr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgAr",
                      "MessgeME", reader)
                  mask0 = mask0 and 0xfffffffb.toInt()
              }
              3 -> {
                  msgTr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgTr",
                      "MessgeTr", reader)
                  mask0 = mask0 and 0xfffffff7.toInt()
              }
              4 -> {
                  msgIn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgIn",
                      "MessgeIn", reader)
                  mask0 = mask0 and 0xffffffef.toInt()
              }
              5 -> {
                  msgPt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgPt",
                      "MessgePT", reader)
                  mask0 = mask0 and 0xffffffdf.toInt()
              }
              6 -> {
                  msgEs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgEs",
                      "MessgeES", reader)
                  mask0 = mask0 and 0xffffffbf.toInt()
              }
              7 -> {
                  msgHi = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgHi",
                      "MessgeHi", reader)
                  mask0 = mask0 and 0xffffff7f.toInt()
              }
              8 -> {
                  msgUr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgUr",
                      "MessgeUr", reader)
                  mask0 = mask0 and 0xfffffeff.toInt()
              }
          }
      }
      reader.endObject()
      // Equal only when bits 0 to 8 are all cleared, meaning every key appeared: -1 with its low
      // nine bits cleared is 0xfffffe00. With only Code and MessgeEn present, mask0 ends as
      // 0xfffffffc and the else branch runs.
      return if (mask0 == 0xfffffe00.toInt()) {
          ErrorModel(code as String, msgEn as String, msgAr as String, msgTr as String,
              msgIn as String, msgPt as String, msgEs as String, msgHi as String,
              msgUr as String)
      } else {
          // Some fields were absent: go through the synthetic defaults constructor
          @Suppress("UNCHECKED_CAST", "RedundantSuppression")
          val localConstructor: Constructor<ErrorModel> = this.constructorRef
              ?: ErrorModel::class.java.getDeclaredConstructor(
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, String::class.java, String::class.java, String::class.java,
                  String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                  Util.DEFAULT_CONSTRUCTOR_MARKER)
                  .also { this.constructorRef = it }
          // Absent properties are passed as null with their mask bit still set. Under Kotlin's
          // default-argument convention a set bit makes the constructor use that parameter's
          // default, and null fills the marker slot.
          localConstructor.newInstance(code, msgEn, msgAr, msgTr, msgIn, msgPt, msgEs, msgHi,
              msgUr, 0, mask0, null)
      }
  }

  override fun toJson(writer: JsonWriter, model: ErrorModel?) {
      // A null model is rejected rather than written as JSON null; callers that need null output
      // must wrap the adapter with nullSafe().
      if (model == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // All nine keys are always written in the options order, each value going through the same
      // string adapter.
      writer.name("Code")
      stringAdapter.toJson(writer, model.code)
      writer.name("MessgeEn")
      stringAdapter.toJson(writer, model.msgEn)
      writer.name("MessgeME")
      stringAdapter.toJson(writer, model.msgAr)
      writer.name("MessgeTr")
      stringAdapter.toJson(writer, model.msgTr)
      writer.name("MessgeIn")
      stringAdapter.toJson(writer, model.msgIn)
      writer.name("MessgePT")
      stringAdapter.toJson(writer, model.msgPt)
      writer.name("MessgeES")
      stringAdapter.toJson(writer, model.msgEs)
      writer.name("MessgeHi")
      stringAdapter.toJson(writer, model.msgHi)
      writer.name("MessgeUr")
      stringAdapter.toJson(writer, model.msgUr)
      writer.endObject()
  }
}
