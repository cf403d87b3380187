/*
 * Converts BroadcastData to and from JSON with Moshi, reading and writing its sixteen properties
 * by name. fromJson walks the object once and matches each key by index against a fixed option
 * list. It collects the values into locals before building the result, so any key order works.
 * Primitive properties reject an explicit JSON null, while object and string properties accept it.
 * toJson writes every property back in the same alphabetical order, passing each value to one of
 * the shared per-type adapters built in the constructor.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BroadcastDataJsonAdapter(moshi: Moshi) : JsonAdapter<BroadcastData>() {
    /**
     * Names are matched by position, from index 0 for balance up to 15 for type. The when branches
     * in fromJson rely on this exact order, so inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "balance", "barid", "baridx", "from", "gift", "lang",
        "luckymoney", "luckymultiple", "message", "moraflag", "morajuid",
        "num", "roominfo", "roomtype", "to", "type"
    )

    /**
     * One Int adapter serves balance, moraflag, num, roomtype and type. The Long adapter below
     * likewise serves barid, baridx, luckymoney, luckymultiple and morajuid.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "balance")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "barid")
    /**
     * Shared by from and to.
     */
    private val nullableRoomUserModelAdapter: JsonAdapter<RoomUserModel?> =
        moshi.adapter(RoomUserModel::class.java, emptySet(), "from")
    private val nullableGiftInfoAdapter: JsonAdapter<GiftInfo?> =
        moshi.adapter(GiftInfo::class.java, emptySet(), "gift")
    /**
     * Shared by lang and message.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "lang")
    private val nullableRoomInfoAdapter: JsonAdapter<RoomInfo?> =
        moshi.adapter(RoomInfo::class.java, emptySet(), "roominfo")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BroadcastData").append(')')
    }

    override fun fromJson(reader: JsonReader): BroadcastData {
        reader.beginObject()
        // A primitive value stays null until its key is read, so null here means the key was
        // absent and the property keeps its default.
        var balanceVal: Int? = null
        var baridVal: Long? = null
        var baridxVal: Long? = null
        // For a nullable property, null is a valid parsed value, so a separate flag records
        // whether the key appeared. An explicit null then overwrites the field, while an absent
        // key leaves the default.
        var fromVal: RoomUserModel? = null; var fromSet = false
        var giftVal: GiftInfo? = null; var giftSet = false
        var langVal: String? = null; var langSet = false
        var luckymoneyVal: Long? = null
        var luckymultipleVal: Long? = null
        var messageVal: String? = null; var messageSet = false
        var moraflagVal: Int? = null
        var morajuidVal: Long? = null
        var numVal: Int? = null
        var roominfoVal: RoomInfo? = null; var roominfoSet = false
        var roomtypeVal: Int? = null
        var toVal: RoomUserModel? = null; var toSet = false
        var typeVal: Int? = null

        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. That branch skips both the name
            // and its value, so extra keys are ignored rather than causing a failure.
            when (reader.selectName(options)) {
                // A JSON null for a primitive property throws the exception built by
                // Util.unexpectedNull, which names the property and the reader path, instead of
                // storing a default.
                0 -> { balanceVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance", "balance", reader) }
                1 -> { baridVal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barid", "barid", reader) }
                2 -> { baridxVal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baridx", "baridx", reader) }
                3 -> { fromVal = nullableRoomUserModelAdapter.fromJson(reader); fromSet = true }
                4 -> { giftVal = nullableGiftInfoAdapter.fromJson(reader); giftSet = true }
                5 -> { langVal = nullableStringAdapter.fromJson(reader); langSet = true }
                6 -> { luckymoneyVal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luckymoney", "luckymoney", reader) }
                7 -> { luckymultipleVal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luckymultiple", "luckymultiple", reader) }
                8 -> { messageVal = nullableStringAdapter.fromJson(reader); messageSet = true }
                9 -> { moraflagVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moraflag", "moraflag", reader) }
                10 -> { morajuidVal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("morajuid", "morajuid", reader) }
                11 -> { numVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("num", "num", reader) }
                12 -> { roominfoVal = nullableRoomInfoAdapter.fromJson(reader); roominfoSet = true }
                13 -> { roomtypeVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomtype", "roomtype", reader) }
                14 -> { toVal = nullableRoomUserModelAdapter.fromJson(reader); toSet = true }
                15 -> { typeVal = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader) }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Starts from a fresh instance and overwrites only what was read. For example,
        // {"type":16,"from":null} yields type 16 and from null, while balance, num and every other
        // field keep their zero or null defaults.
        return BroadcastData().apply {
            balance = balanceVal ?: this.balance
            barid = baridVal ?: this.barid
            baridx = baridxVal ?: this.baridx
            if (fromSet) from = fromVal
            if (giftSet) gift = giftVal
            if (langSet) lang = langVal
            luckymoney = luckymoneyVal ?: this.luckymoney
            luckymultiple = luckymultipleVal ?: this.luckymultiple
            if (messageSet) message = messageVal
            moraflag = moraflagVal ?: this.moraflag
            morajuid = morajuidVal ?: this.morajuid
            num = numVal ?: this.num
            if (roominfoSet) roominfo = roominfoVal
            roomtype = roomtypeVal ?: this.roomtype
            if (toSet) to = toVal
            type = typeVal ?: this.type
        }
    }

    /**
     * Every property name is written even when its value is null. Whether a null key survives in
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: BroadcastData?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("balance"); intAdapter.toJson(writer, value.balance)
        writer.name("barid"); longAdapter.toJson(writer, value.barid)
        writer.name("baridx"); longAdapter.toJson(writer, value.baridx)
        writer.name("from"); nullableRoomUserModelAdapter.toJson(writer, value.from)
        writer.name("gift"); nullableGiftInfoAdapter.toJson(writer, value.gift)
        writer.name("lang"); nullableStringAdapter.toJson(writer, value.lang)
        writer.name("luckymoney"); longAdapter.toJson(writer, value.luckymoney)
        writer.name("luckymultiple"); longAdapter.toJson(writer, value.luckymultiple)
        writer.name("message"); nullableStringAdapter.toJson(writer, value.message)
        writer.name("moraflag"); intAdapter.toJson(writer, value.moraflag)
        writer.name("morajuid"); longAdapter.toJson(writer, value.morajuid)
        writer.name("num"); intAdapter.toJson(writer, value.num)
        writer.name("roominfo"); nullableRoomInfoAdapter.toJson(writer, value.roominfo)
        writer.name("roomtype"); intAdapter.toJson(writer, value.roomtype)
        writer.name("to"); nullableRoomUserModelAdapter.toJson(writer, value.to)
        writer.name("type"); intAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
