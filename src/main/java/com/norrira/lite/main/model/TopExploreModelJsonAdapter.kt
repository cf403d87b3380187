/*
 * Converts TopExploreModel to and from JSON with Moshi. fromJson reads each known key through the
 * field adapters set up in the constructor. It records in a bit mask which constructor-parameter
 * keys appeared, then builds the object with either the plain constructor or a cached reflective
 * defaults constructor. code and message are set as properties afterwards. toJson writes all ten
 * keys in a fixed order, and the cached constructor is the only state kept between calls.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TopExploreModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopExploreModel>() {
  /**
   * The index of each name here is the case number selectName returns in fromJson, so reordering
   * this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hourData", "dayData", "weekData",
      "monthData", "room", "giftSend", "giftReceived", "total", "code", "message")

  private val nullableTopRankHeaderModelAdapter: JsonAdapter<TopRankHeaderModel?> =
      moshi.adapter(TopRankHeaderModel::class.java, emptySet(), "hourData")

  /**
   * One adapter serves room, giftSend, giftReceived and total, decoding a list of lists of
   * RankModel.
   */
  private val mutableListOfMutableListOfRankModelAdapter: JsonAdapter<MutableList<MutableList<TopRankModel.RankModel>>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, TopRankModel.RankModel::class.java)), emptySet(),
      "room")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Looked up on the first fromJson call that lacks a defaulted key. Volatile makes the cached
   * value visible across threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TopExploreModel>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("TopExploreModel").append(')') }

  override fun fromJson(reader: JsonReader): TopExploreModel {
    var hourData: TopRankHeaderModel? = null
    var dayData: TopRankHeaderModel? = null
    var weekData: TopRankHeaderModel? = null
    var monthData: TopRankHeaderModel? = null
    var room: MutableList<MutableList<TopRankModel.RankModel>>? = null
    var giftSend: MutableList<MutableList<TopRankModel.RankModel>>? = null
    var giftReceived: MutableList<MutableList<TopRankModel.RankModel>>? = null
    var total: MutableList<MutableList<TopRankModel.RankModel>>? = null
    var code: Int? = null
    var message: String? = null
    // mask0 starts with every bit set, and each of the first eight keys clears its own bit
    // (hourData bit 0 through total bit 7). A bit still set tells the defaults constructor to use
    // that parameter's default, while mask1 only records whether message appeared.
    var mask0 = -1
    var mask1 = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          hourData = nullableTopRankHeaderModelAdapter.fromJson(reader)
          mask0 = mask0 and (0x1).inv()
        }
        1 -> {
          dayData = nullableTopRankHeaderModelAdapter.fromJson(reader)
          mask0 = mask0 and (0x2).inv()
        }
        2 -> {
          weekData = nullableTopRankHeaderModelAdapter.fromJson(reader)
          mask0 = mask0 and (0x4).inv()
        }
        3 -> {
          monthData = nullableTopRankHeaderModelAdapter.fromJson(reader)
          mask0 = mask0 and (0x8).inv()
        }
        4 -> {
          // A JSON null for any of the four list keys throws, whereas the header keys accept null.
          room = mutableListOfMutableListOfRankModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("room", "room", reader)
          mask0 = mask0 and (0x10).inv()
        }
        5 -> {
          giftSend = mutableListOfMutableListOfRankModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("giftSend", "giftSend", reader)
          mask0 = mask0 and (0x20).inv()
        }
        6 -> {
          giftReceived = mutableListOfMutableListOfRankModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("giftReceived", "giftReceived", reader)
          mask0 = mask0 and (0x40).inv()
        }
        7 -> {
          total = mutableListOfMutableListOfRankModelAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("total", "total", reader)
          mask0 = mask0 and (0x80).inv()
        }
        // code clears no mask bit because it is not a constructor parameter and is applied after
        // construction.
        8 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        9 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 or 0x1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed whole so the loop can move on to the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: TopExploreModel
    // With all eight low bits cleared, mask0 equals 0xffffff00. If, for example, room were absent,
    // bit 4 stays set, giving 0xffffff10 and the reflective path. On this branch every list key
    // was read and rejected null, so the !! operators hold.
    if (mask0 == 0xffffff00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      result = TopExploreModel(
        hourData = hourData,
        dayData = dayData,
        weekData = weekData,
        monthData = monthData,
        room = room!!,
        giftSend = giftSend!!,
        giftReceived = giftReceived!!,
        total = total!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<TopExploreModel> = this.constructorRef ?:
          TopExploreModel::class.java.getDeclaredConstructor(TopRankHeaderModel::class.java,
          TopRankHeaderModel::class.java, TopRankHeaderModel::class.java,
          TopRankHeaderModel::class.java, MutableList::class.java, MutableList::class.java,
          MutableList::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Absent keys arrive as null along with mask0, and the constructor substitutes its default
      // for each parameter whose bit is set. The trailing null fills the marker slot.
      result = localConstructor.newInstance(
          hourData,
          dayData,
          weekData,
          monthData,
          room,
          giftSend,
          giftReceived,
          total,
          mask0,
          null)
    }
    // When code is absent, the value the constructed object already holds is kept.
    result.code = code ?: result.code
    // message is assigned whenever its key appeared, even as an explicit null, and is left
    // untouched when the key is absent.
    if (mask1 and 0x1 != 0) {
      result.message = message
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: TopExploreModel?) {
    // A null top-level value is rejected here; wrapping this adapter with nullSafe() is what
    // allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written on each call, including the nullable headers and message.
    writer.beginObject()
    writer.name("hourData")
    nullableTopRankHeaderModelAdapter.toJson(writer, value_.hourData)
    writer.name("dayData")
    nullableTopRankHeaderModelAdapter.toJson(writer, value_.dayData)
    writer.name("weekData")
    nullableTopRankHeaderModelAdapter.toJson(writer, value_.weekData)
    writer.name("monthData")
    nullableTopRankHeaderModelAdapter.toJson(writer, value_.monthData)
    writer.name("room")
    mutableListOfMutableListOfRankModelAdapter.toJson(writer, value_.room)
    writer.name("giftSend")
    mutableListOfMutableListOfRankModelAdapter.toJson(writer, value_.giftSend)
    writer.name("giftReceived")
    mutableListOfMutableListOfRankModelAdapter.toJson(writer, value_.giftReceived)
    writer.name("total")
    mutableListOfMutableListOfRankModelAdapter.toJson(writer, value_.total)
    writer.name("code")
    intAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
