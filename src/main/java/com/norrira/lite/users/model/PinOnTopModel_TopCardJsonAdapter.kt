/*
 * Reads and writes PinOnTopModel.TopCard as a nine-key JSON object using Moshi's streaming API.
 * The constructor takes one adapter per value type from Moshi, and every field of that type shares
 * it. fromJson matches each key by its index in the options table and gathers values into nullable
 * locals. It then copies only the values it saw onto a new TopCard. toJson writes all nine keys
 * with the same spellings, so its output reads back into the same fields.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * For PinOnTopModel 的服務端數據模型類（TopCard類）自動生成JSON適配器。
 */
class PinOnTopModel_TopCardJsonAdapter : JsonAdapter<PinOnTopModel.TopCard> {

    /**
     * Each name's position is the index selectName returns, so this order must match branches 0 to
     * 8 in fromJson. The keys bidderUserid and headurl differ in case from their properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bidderUserid",
            "biddingState",
            "expiryTime",
            "headurl",
            "idx",
            "nickname",
            "price",
            "purchaseState",
            "setTopId")

    private var longAdapter: JsonAdapter<Long>
    private var booleanAdapter: JsonAdapter<Boolean>
    private var stringAdapter: JsonAdapter<String>
    private var intAdapter: JsonAdapter<Int>

    constructor(moshi: Moshi) : super() {
        // The third argument is a field name Moshi can use in its messages. This adapter also
        // serves expiryTime and price, just as the string adapter also serves nickname and
        // setTopId.
        longAdapter = moshi.adapter(Long::class.java, emptySet(), "bidderUserId")
        booleanAdapter = moshi.adapter(Boolean::class.java, emptySet(), "biddingState")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "headUrl")
        intAdapter = moshi.adapter(Int::class.java, emptySet(), "idx")
    }

    /**
     * The capacity 43 is the exact result length: 20 for GeneratedJsonAdapter, 2 for the
     * parentheses and 21 for PinOnTopModel.TopCard.
     */
    override fun toString(): String = buildString(capacity = 43) {
        append("GeneratedJsonAdapter").append('(').append("PinOnTopModel.TopCard").append(')')
    }

    override fun fromJson(reader: JsonReader) : PinOnTopModel.TopCard = with(reader) {
        beginObject()

        // Each local stays null until its key is read, which is how the construction step below
        // tells a missing key from a present one. A repeated key simply overwrites the earlier
        // value.
        var bidderUserId: Long? = null
        var biddingState: Boolean? = null
        var expiryTime: Long? = null
        var headUrl: String? = null
        var idx: Int? = null
        var nickname: String? = null
        var price: Long? = null
        var purchaseState: Boolean? = null
        var setTopId: String? = null

        while (hasNext()) {
            when (selectName(options)) {
                0 -> {
                    // A JSON null is rejected rather than stored. unexpectedNull builds an error
                    // naming the property and then the JSON key, here bidderUserId and
                    // bidderUserid.
                    bidderUserId = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("bidderUserId", "bidderUserid", this)
                }
                1 -> {
                    biddingState = booleanAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("biddingState", "biddingState", this)
                }
                2 -> {
                    expiryTime = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("expiryTime", "expiryTime", this)
                }
                3 -> {
                    headUrl = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("headUrl", "headurl", this)
                }
                4 -> {
                    idx = intAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("idx", "idx", this)
                }
                5 -> {
                    nickname = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("nickname", "nickname", this)
                }
                6 -> {
                    price = longAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("price", "price", this)
                }
                7 -> {
                    purchaseState = booleanAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("purchaseState", "purchaseState", this)
                }
                8 -> {
                    setTopId = stringAdapter.fromJson(this)
                            ?: throw Util.unexpectedNull("setTopId", "setTopId", this)
                }

                -1 -> {
                    //Unknown name, skip it.
                    skipName()
                    // selectName returns -1 without consuming an unmatched name. Both the name and
                    // its whole value, nested objects or arrays included, must be skipped before
                    // the loop can read the next key.
                    skipValue()
                }
            }
        }
        endObject()
        // For example, {"idx":3,"price":50} yields a TopCard with idx 3 and price 50, while the
        // other seven properties keep what the no-argument constructor set.
        PinOnTopModel.TopCard().apply {
            this.bidderUserId = bidderUserId ?: this.bidderUserId
            this.biddingState = biddingState ?: this.biddingState
            this.expiryTime = expiryTime ?: this.expiryTime
            this.headUrl = headUrl ?: this.headUrl
            this.idx = idx ?: this.idx
            this.nickname = nickname ?: this.nickname
            this.price = price ?: this.price
            this.purchaseState = purchaseState ?: this.purchaseState
            this.setTopId = setTopId ?: this.setTopId
        }
    }

    override fun toJson(writer: JsonWriter, value: PinOnTopModel.TopCard?) {
        with(writer) {
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            beginObject()
            name("bidderUserid")
            longAdapter.toJson(this, value.bidderUserId)
            name("biddingState")
            booleanAdapter.toJson(this, value.biddingState)
            name("expiryTime")
            longAdapter.toJson(this, value.expiryTime)
            name("headurl")
            stringAdapter.toJson(this, value.headUrl)
            name("idx")
            intAdapter.toJson(this, value.idx)
            name("nickname")
            stringAdapter.toJson(this, value.nickname)
            name("price")
            longAdapter.toJson(this, value.price)
            name("purchaseState")
            booleanAdapter.toJson(this, value.purchaseState)
            name("setTopId")
            stringAdapter.toJson(this, value.setTopId)
            endObject()
        }
    }
}
