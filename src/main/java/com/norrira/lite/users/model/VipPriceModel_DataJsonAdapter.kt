/*
 * Converts one VipPriceModel.Data, the element type of VipPriceModel.data, to and from a JSON
 * object with the keys picurl, price, promotionprice, renew, shopid and waresname. fromJson
 * gathers recognised keys into nullable locals and skips any other key together with its value. It
 * copies only the keys it found onto a new Data, whose initializers supply 0 or the empty string
 * for the rest. Every field is non-nullable, so a JSON null for any key throws instead of falling
 * back. One int adapter and one string adapter are each shared by three fields.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class VipPriceModel_DataJsonAdapter(moshi: Moshi) : JsonAdapter<VipPriceModel.Data>() {
    /**
     * selectName returns the position in this list, so the branches below rely on picurl being 0
     * and waresname being 5. toJson writes the keys in this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("picurl", "price",
            "promotionprice", "renew", "shopid", "waresname")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "picUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): VipPriceModel.Data {
        var picUrl: String? = null
        var price: Int? = null
        var promotionPrice: Int? = null
        var renew: Int? = null
        var shopId: String? = null
        var waresName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl",
                        "picurl", reader)
                1 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                // intAdapter reads JSON numbers as Int; a fractional or out-of-range number makes
                // the reader throw rather than round.
                2 -> promotionPrice = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("promotionPrice", "promotionprice", reader)
                3 -> renew = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("renew",
                        "renew", reader)
                4 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId",
                        "shopid", reader)
                5 -> waresName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waresName",
                        "waresname", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"price":1999,"promotionprice":999,"extra":1} gives price 1999 and
        // promotionPrice 999 and skips extra. renew stays 0, and picUrl, shopId and waresName stay
        // empty strings.
        return VipPriceModel.Data().apply {
            this.picUrl = picUrl ?: this.picUrl
            this.price = price ?: this.price
            this.promotionPrice = promotionPrice ?: this.promotionPrice
            this.renew = renew ?: this.renew
            this.shopId = shopId ?: this.shopId
            this.waresName = waresName ?: this.waresName
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: VipPriceModel.Data?) {
        // A null item is rejected; wrap the adapter with nullSafe() where null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("picurl")
        stringAdapter.toJson(writer, value_.picUrl)
        writer.name("price")
        intAdapter.toJson(writer, value_.price)
        writer.name("promotionprice")
        intAdapter.toJson(writer, value_.promotionPrice)
        writer.name("renew")
        intAdapter.toJson(writer, value_.renew)
        writer.name("shopid")
        stringAdapter.toJson(writer, value_.shopId)
        writer.name("waresname")
        stringAdapter.toJson(writer, value_.waresName)
        writer.endObject()
    }

    /**
     * 40 is the exact result length: 21 for the prefix, 18 for VipPriceModel.Data and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VipPriceModel.Data").append(')')
    }
}
