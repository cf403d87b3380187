/*
 * Converts a GiftRoomAllResultModel to and from a JSON object with eleven keys. fromJson first
 * reads every key into a nullable local, then builds the model with its no-arg constructor and
 * copies in only the values that were present, so absent keys keep the model's defaults. from and
 * luckyinstances may legally be JSON null, so each has a separate flag that tells an explicit null
 * apart from a missing key. toJson writes every key in the same order as options.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GiftRoomAllResultModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<GiftRoomAllResultModel>() {
  /**
   * The order sets indices 0 to 10, which the branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "coin", "crystal", "from",
      "giftid", "luckyflag", "luckyinstances", "luckymoney", "luckymultiple", "luckynum",
      "successnum")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "code")

  /**
   * Shared by coin, crystal, luckyflag, luckymoney, luckymultiple and luckynum.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "coin")

  /**
   * Nullable, so a JSON null for from is accepted instead of throwing.
   */
  private val nullableRoomUserModelAdapter: JsonAdapter<RoomUserModel?> =
      moshi.adapter<RoomUserModel?>(RoomUserModel::class.java, emptySet(), "from")

  /**
   * The parameterized type lets Moshi resolve an element adapter for LuckyGiftPrizeModel rather
   * than treating the list as raw.
   */
  private val nullableMutableListOfLuckyGiftPrizeModelAdapter:
      JsonAdapter<MutableList<LuckyGiftPrizeModel>?> =
      moshi.adapter<MutableList<LuckyGiftPrizeModel>?>(Types.newParameterizedType(MutableList::class.java,
      LuckyGiftPrizeModel::class.java), emptySet(), "luckyinstances")

  public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(",
      "GiftRoomAllResultModel", ")") }

  public override fun fromJson(reader: JsonReader): GiftRoomAllResultModel {
    reader.beginObject()
    var code: Int? = null
    var coin: Long? = null
    var crystal: Long? = null
    var from: RoomUserModel? = null
    var giftid: Int? = null
    var luckyflag: Long? = null
    var luckyinstances: MutableList<LuckyGiftPrizeModel>? = null
    var luckymoney: Long? = null
    var luckymultiple: Long? = null
    var luckynum: Long? = null
    var successnum: Int? = null
    // These flags are needed because a null local alone cannot show whether the key was missing or
    // was sent as null.
    var fromSet: Boolean = false
    var luckyinstancesSet: Boolean = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For non-nullable fields, a JSON null throws instead of leaving the default.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> coin = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coin", "coin",
            reader)
        2 -> crystal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crystal",
            "crystal", reader)
        3 -> {
          from = nullableRoomUserModelAdapter.fromJson(reader)
          fromSet = true
        }
        4 -> giftid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("giftid", "giftid",
            reader)
        5 -> luckyflag = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luckyflag",
            "luckyflag", reader)
        6 -> {
          luckyinstances = nullableMutableListOfLuckyGiftPrizeModelAdapter.fromJson(reader)
          luckyinstancesSet = true
        }
        7 -> luckymoney = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luckymoney",
            "luckymoney", reader)
        8 -> luckymultiple = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luckymultiple",
            "luckymultiple", reader)
        9 -> luckynum = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luckynum",
            "luckynum", reader)
        10 -> successnum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("successnum",
            "successnum", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // The no-arg constructor supplies the defaults, and each elvis keeps one when its key was
    // absent; for example, {"code":1} yields code 1 with every other field at its default.
    return GiftRoomAllResultModel().apply {
      this.code = code ?: this.code
      this.coin = coin ?: this.coin
      this.crystal = crystal ?: this.crystal
      // An explicit null overwrites the default here, while a missing key leaves it untouched.
      if (fromSet) {
        this.from = from
      }
      this.giftid = giftid ?: this.giftid
      this.luckyflag = luckyflag ?: this.luckyflag
      if (luckyinstancesSet) {
        this.luckyinstances = luckyinstances
      }
      this.luckymoney = luckymoney ?: this.luckymoney
      this.luckymultiple = luckymultiple ?: this.luckymultiple
      this.luckynum = luckynum ?: this.luckynum
      this.successnum = successnum ?: this.successnum
    }
  }

  public override fun toJson(writer: JsonWriter, value: GiftRoomAllResultModel?): Unit {
    // A null value is rejected, so nullable use needs nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // from and luckyinstances are passed to their nullable adapters even when null.
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("coin")
    longAdapter.toJson(writer, value.coin)
    writer.name("crystal")
    longAdapter.toJson(writer, value.crystal)
    writer.name("from")
    nullableRoomUserModelAdapter.toJson(writer, value.from)
    writer.name("giftid")
    intAdapter.toJson(writer, value.giftid)
    writer.name("luckyflag")
    longAdapter.toJson(writer, value.luckyflag)
    writer.name("luckyinstances")
    nullableMutableListOfLuckyGiftPrizeModelAdapter.toJson(writer, value.luckyinstances)
    writer.name("luckymoney")
    longAdapter.toJson(writer, value.luckymoney)
    writer.name("luckymultiple")
    longAdapter.toJson(writer, value.luckymultiple)
    writer.name("luckynum")
    longAdapter.toJson(writer, value.luckynum)
    writer.name("successnum")
    intAdapter.toJson(writer, value.successnum)
    writer.endObject()
  }
}
