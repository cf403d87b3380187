/*
 * Converts BannedUserModel to and from JSON objects with Moshi. fromJson matches keys against a
 * fixed name table and reads values through per-type delegate adapters. It then builds the model
 * through the primary constructor, or through a cached reflective defaults constructor when some
 * constructor arguments were absent, and assigns the four remaining properties afterwards. toJson
 * writes all seven keys in table order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannedUserModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BannedUserModel>() {
  /**
   * The position of each name here is the case number that selectName returns in fromJson, so
   * reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dyid", "DeblockingTime",
      "blockingMsg", "data", "index", "code", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "dyid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "DeblockingTime")

  private val nullableBannedUserModelAdapter: JsonAdapter<BannedUserModel?> =
      moshi.adapter(BannedUserModel::class.java, emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Caches the defaults constructor after its first lookup; two threads racing at worst both look
   * it up and store an equal value.
   */
  @Volatile
  private var constructorRef: Constructor<BannedUserModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("BannedUserModel").append(')') }

  override fun fromJson(reader: JsonReader): BannedUserModel {
    // Starts at 0 rather than null so a primitive int can still be passed to the defaults
    // constructor when the key is absent.
    var dyid: Int? = 0
    var deblockingTime: String? = null
    var blockingMsg: String? = null
    var data: BannedUserModel? = null
    var index: Int? = null
    var code: Int? = null
    var message: String? = null
    // Bits 0, 1 and 2 stay set until dyid, DeblockingTime and blockingMsg are read; each bit still
    // set tells the defaults constructor to use that parameter's default.
    var mask0 = -1
    // These flags separate an explicit JSON null from an absent key: null overwrites the property,
    // while absence keeps its initial value.
    var dataSet = false
    var messageSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          dyid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dyid", "dyid", reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          deblockingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "DeblockingTime", "DeblockingTime", reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          blockingMsg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blockingMsg",
              "blockingMsg", reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          data = nullableBannedUserModelAdapter.fromJson(reader)
          dataSet = true
        }
        4 -> {
          index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
              reader)
        }
        5 -> {
          code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        6 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, so all three keys were present; with only dyid and
    // blockingMsg read, mask0 is -6 and the else branch runs.
    if (mask0 == -8) {
      val result = BannedUserModel(
          dyid = dyid!!,
          deblockingTime = deblockingTime!!,
          blockingMsg = blockingMsg!!
      )
      if (dataSet) {
        result.data = data
      }
      // A read of index or code can't yield null, so null here only means the key was absent and
      // the property keeps its value.
      result.index = index ?: result.index
      result.code = code ?: result.code
      if (messageSet) {
        result.message = message
      }
      return result
    } else {
      val localConstructor: Constructor<BannedUserModel> = this.constructorRef ?:
          BannedUserModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // An absent deblockingTime or blockingMsg is passed as null, which the constructor ignores
      // because its mask bit selects the default.
      val result = localConstructor.newInstance(
          dyid,
          deblockingTime,
          blockingMsg,
          mask0,
          null
      )
      if (dataSet) {
        result.data = data
      }
      result.index = index ?: result.index
      result.code = code ?: result.code
      if (messageSet) {
        result.message = message
      }
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: BannedUserModel?) {
    // Callers must wrap this adapter with nullSafe to write null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dyid")
    intAdapter.toJson(writer, value_.dyid)
    writer.name("DeblockingTime")
    stringAdapter.toJson(writer, value_.deblockingTime)
    writer.name("blockingMsg")
    stringAdapter.toJson(writer, value_.blockingMsg)
    writer.name("data")
    nullableBannedUserModelAdapter.toJson(writer, value_.data)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
