/*
 * Converts a JSON object with fourteen fixed keys to and from a GiftRoomModel, passing each value
 * to a Moshi adapter that is looked up once in the constructor. fromJson stores each recognised
 * key in a local variable. It then builds a default GiftRoomModel and overwrites only the fields
 * the input supplied, so absent keys keep the constructor defaults. Numeric fields reject a JSON
 * null. The three object fields and the list field accept null and use a flag to tell an explicit
 * null from a missing key. toJson writes all fourteen keys in one fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class GiftRoomModelJsonAdapter(moshi: Moshi) : JsonAdapter<GiftRoomModel>() {

    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the numbered branches in fromJson: 0 is coin and 13 is type.
     */
    private val options = JsonReader.Options.of(
            "coin",
            "crystal",
            "from",
            "giftType",
            "giftid",
            "luckyflag",
            "luckyinstances",
            "luckymoney",
            "luckymultiple",
            "luckynum",
            "number",
            "roominfo",
            "to",
            "type"
    )

    /**
     * One instance serves all six Long fields: coin, crystal, luckyflag, luckymoney, luckymultiple
     * and luckynum.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "coin")

    /**
     * Shared by both the from and to fields.
     */
    private val nullableRoomUserModelAdapter: JsonAdapter<RoomUserModel?> = moshi.adapter(RoomUserModel::class.java, emptySet(), "from")

    /**
     * Shared by giftType, giftid, number and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "giftType")

    /**
     * Built from a parameterized List type so Moshi resolves an adapter for the
     * LuckyGiftPrizeModel elements rather than a raw list.
     */
    private val nullableListOfLuckyGiftPrizeModelAdapter = moshi.adapter<List<LuckyGiftPrizeModel>?>(
            Types.newParameterizedType(List::class.java, LuckyGiftPrizeModel::class.java),
            emptySet(),
            "luckyinstances"
    )

    private val nullableGiftRoomInfoAdapter: JsonAdapter<GiftRoomInfo?> = moshi.adapter(GiftRoomInfo::class.java, emptySet(), "roominfo")

    /**
     * The capacity 35 is the exact length of the result: 21 characters of prefix, 13 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
            StringBuilder(35).apply {
                append("GeneratedJsonAdapter(GiftRoomModel)")
            }.toString()

    override fun fromJson(reader: JsonReader): GiftRoomModel {
        return reader.run {
            // Each local stays null until its key is read, and null later means the model's
            // default is kept.
            var coin: Long? = null
            var crystal: Long? = null
            var from: RoomUserModel? = null
            var giftType: Int? = null
            var giftid: Int? = null
            var luckyflag: Long? = null
            var luckyinstances:  List<LuckyGiftPrizeModel>? = null
            var luckymoney: Long? = null
            var luckymultiple: Long? = null
            var luckynum: Long? = null
            var number: Int? = null
            var roominfo: GiftRoomInfo? = null
            var to: RoomUserModel? = null
            var type: Int? = null

            // For the nullable fields a null local cannot tell a missing key from an explicit JSON
            // null, so these flags record that the key was present.
            var fromSet = false
            var luckyinstancesSet = false
            var roominfoSet = false
            var toSet = false

            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A JSON null for a numeric field makes the adapter return null, and the
                    // exception built by unexpectedNull is thrown naming the field and the
                    // reader's path.
                    0 -> coin = longAdapter.fromJson(this)
                    ?: throw unexpectedNull("coin", "coin", this)
                    1 -> crystal = longAdapter.fromJson(this)
                    ?: throw unexpectedNull("crystal", "crystal", this)
                    2 -> {
                        from = nullableRoomUserModelAdapter.fromJson(this)
                        fromSet = true
                    }
                    3 -> giftType = intAdapter.fromJson(this)
                    ?: throw unexpectedNull("giftType", "giftType", this)
                    4 -> giftid = intAdapter.fromJson(this)
                    ?: throw unexpectedNull("giftid", "giftid", this)
                    5 -> luckyflag = longAdapter.fromJson(this)
                    ?: throw unexpectedNull("luckyflag", "luckyflag", this)
                    6 -> {
                        luckyinstances = nullableListOfLuckyGiftPrizeModelAdapter.fromJson(this)
                        luckyinstancesSet = true
                    }
                    7 -> luckymoney = longAdapter.fromJson(this)
                    ?: throw unexpectedNull("luckymoney", "luckymoney", this)
                    8 -> luckymultiple = longAdapter.fromJson(this)
                    ?: throw unexpectedNull("luckymultiple", "luckymultiple", this)
                    9 -> luckynum = longAdapter.fromJson(this)
                    ?: throw unexpectedNull("luckynum", "luckynum", this)
                    10 -> number = intAdapter.fromJson(this)
                    ?: throw unexpectedNull("number", "number", this)
                    11 -> {
                        roominfo = nullableGiftRoomInfoAdapter.fromJson(this)
                        roominfoSet = true
                    }
                    12 -> {
                        to = nullableRoomUserModelAdapter.fromJson(this)
                        toSet = true
                    }
                    13 -> type = intAdapter.fromJson(this)
                    ?: throw unexpectedNull("type", "type", this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        // skipName has already consumed the unknown key, and skipping its value,
                        // even a nested object or array, leaves the reader on the next name.
                        skipValue()
                    }
                }
            }
            endObject()
            // Starting from a default-constructed model lets absent keys keep their initial
            // values; for example, {"coin":5} sets coin to 5 and leaves the other thirteen fields
            // as constructed.
            GiftRoomModel().apply {
                this.coin = coin ?: this.coin
                this.crystal = crystal ?: this.crystal
                // Only the flag decides: {"from":null} overwrites from with null, while a missing
                // from key leaves the default untouched.
                from.let {
                    if (fromSet) this.from = it
                }
                this.giftType = giftType ?: this.giftType
                this.giftid = giftid ?: this.giftid
                this.luckyflag = luckyflag ?: this.luckyflag
                luckyinstances.let {
                    if (luckyinstancesSet) this.luckyinstances = it
                }
                this.luckymoney = luckymoney ?: this.luckymoney
                this.luckymultiple = luckymultiple ?: this.luckymultiple
                this.luckynum = luckynum ?: this.luckynum
                this.number = number ?: this.number
                roominfo.let {
                    if (roominfoSet) this.roominfo = it
                }
                to.let {
                    if (toSet) this.to = it
                }
                this.type = type ?: this.type
            }
        }
    }

    /**
     * A null model throws here instead of producing JSON null, so callers that need nulls must use
     * a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, model: GiftRoomModel?) {

        if (model == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key name is written unconditionally, in the same order as options; null object or
        // list values are handed to their adapters as they are.
        writer.beginObject()
        writer.name("coin")
        longAdapter.toJson(writer, model.coin)
        writer.name("crystal")
        longAdapter.toJson(writer, model.crystal)
        writer.name("from")
        nullableRoomUserModelAdapter.toJson(writer, model.from)
        writer.name("giftType")
        intAdapter.toJson(writer, model.giftType)
        writer.name("giftid")
        intAdapter.toJson(writer, model.giftid)
        writer.name("luckyflag")
        longAdapter.toJson(writer, model.luckyflag)
        writer.name("luckyinstances")
        nullableListOfLuckyGiftPrizeModelAdapter.toJson(writer, model.luckyinstances)
        writer.name("luckymoney")
        longAdapter.toJson(writer, model.luckymoney)
        writer.name("luckymultiple")
        longAdapter.toJson(writer, model.luckymultiple)
        writer.name("luckynum")
        longAdapter.toJson(writer, model.luckynum)
        writer.name("number")
        intAdapter.toJson(writer, model.number)
        writer.name("roominfo")
        nullableGiftRoomInfoAdapter.toJson(writer, model.roominfo)
        writer.name("to")
        nullableRoomUserModelAdapter.toJson(writer, model.to)
        writer.name("type")
        intAdapter.toJson(writer, model.type)
        writer.endObject()
    }
}
