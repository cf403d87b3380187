/*
 * Converts RedPacketHistoryListModel to and from JSON with Moshi. fromJson reads each known key
 * into a local and records in a bit mask which of the six constructor parameters appeared. It then
 * builds the object directly or through the synthetic defaults constructor, and afterwards copies
 * the inherited code and message. toJson writes all eight keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RedPacketHistoryListModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RedPacketHistoryListModel>() {
  /**
   * Key order must match the when branches in fromJson, because selectName returns the position of
   * the matched name; reordering one without the other sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "redsum", "amountsum",
      "bestlucksum", "nickname", "headhrl", "code", "message")

  private val nullableMutableListOfRedPacketHistoryDataAdapter:
      JsonAdapter<MutableList<RedPacketHistoryData>?> = moshi.adapter(Types.newParameterizedType(MutableList::class.java,
      RedPacketHistoryData::class.java), emptySet(), "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redSum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<RedPacketHistoryListModel>? = null

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RedPacketHistoryListModel").append(')') }

  public override fun fromJson(reader: JsonReader): RedPacketHistoryListModel {
    var data: MutableList<RedPacketHistoryData>? = null
    var redSum: String? = null
    var amountSum: String? = null
    var bestLuckSum: String? = null
    var nickname: String? = null
    var headUrl: String? = null
    var code: Int? = null
    var message: String? = null
    var messageSet: Boolean = false
    // Starts with every bit set; each of the first six keys clears its own bit, so a cleared bit
    // means the key was in the JSON even if its value was null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = nullableMutableListOfRedPacketHistoryDataAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          redSum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          amountSum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          bestLuckSum = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          nickname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          headUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          val temp_code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
              reader)
          code = temp_code
        }
        7 -> {
          message = nullableStringAdapter.fromJson(reader)
          messageSet = true
        }
      }
    }
    reader.endObject()
    // 0xffffffc0 has only the low six bits clear, so this matches only when all six constructor
    // keys were present; a body with just "data" and "redsum" leaves mask0 at 0xfffffffc and takes
    // the reflective path.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RedPacketHistoryListModel(data, redSum, amountSum, bestLuckSum, nickname, headUrl)
      .apply {
          // A missing code keeps whatever value the object already holds; message is overwritten
          // only when its key appeared, so an explicit null does replace it.
          this.code = code ?: this.code
          if (messageSet) this.message = message
      }
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RedPacketHistoryListModel> =
          this.constructorRef ?:
          RedPacketHistoryListModel::class.java.getDeclaredConstructor(MutableList::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to take from their declared
      // defaults; the trailing null fills the marker parameter.
      val localInstance = localConstructor.newInstance(
          data,
          redSum,
          amountSum,
          bestLuckSum,
          nickname,
          headUrl,
          mask0,
          null
      ).apply {
          this.code = code ?: this.code
          if (messageSet) this.message = message
      }
      return localInstance
    }
  }

  /**
   * Every key is written even when its value is null; whether those nulls reach the output depends
   * on the writer's null serialization setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RedPacketHistoryListModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableMutableListOfRedPacketHistoryDataAdapter.toJson(writer, value_.data)
    writer.name("redsum")
    nullableStringAdapter.toJson(writer, value_.redSum)
    writer.name("amountsum")
    nullableStringAdapter.toJson(writer, value_.amountSum)
    writer.name("bestlucksum")
    nullableStringAdapter.toJson(writer, value_.bestLuckSum)
    writer.name("nickname")
    nullableStringAdapter.toJson(writer, value_.nickname)
    writer.name("headhrl")
    nullableStringAdapter.toJson(writer, value_.headUrl)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
