/*
 * Maps SubscriptionInfo to and from a JSON object with keys amount, returnMoney, shopid and sku,
 * all handled by one nullable string delegate. fromJson never rejects a null; it records which
 * keys appeared and, after the object closes, assigns only those to a fresh instance.
 * googlePayGoods is not among the keys, so it is neither read nor written and stays null on parsed
 * objects.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubscriptionInfoModel_SubscriptionInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionInfoModel.SubscriptionInfo>() {
    /**
     * The keys are listed alphabetically, and their positions are the indices the when branches
     * use. The JSON key is shopid in lower case even though the property is shopId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "returnMoney",
            "shopid", "sku")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "amount")

    /**
     * Capacity 60 is the exact result length: 21 for the prefix, 38 for the nested class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(").append("SubscriptionInfoModel.SubscriptionInfo")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): SubscriptionInfoModel.SubscriptionInfo {
        var amount: String? = null
        var amount_set = false
        var returnMoney: String? = null
        var returnMoney_set = false
        var shopId: String? = null
        var shopId_set = false
        var sku: String? = null
        var sku_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = nullableStringAdapter.fromJson(reader)
                    amount_set = true
                }
                1 -> {
                    returnMoney = nullableStringAdapter.fromJson(reader)
                    returnMoney_set = true
                }
                2 -> {
                    shopId = nullableStringAdapter.fromJson(reader)
                    shopId_set = true
                }
                3 -> {
                    sku = nullableStringAdapter.fromJson(reader)
                    sku_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys keep the empty-string defaults, so {"sku":null} gives sku null but leaves
        // amount, returnMoney and shopId as "".
        return SubscriptionInfoModel.SubscriptionInfo().apply {
            if (amount_set) {
                this.amount = amount
            }
            if (returnMoney_set) {
                this.returnMoney = returnMoney
            }
            if (shopId_set) {
                this.shopId = shopId
            }
            if (sku_set) {
                this.sku = sku
            }
        }
    }

    /**
     * Null properties are passed to the nullable delegate unchanged rather than being replaced by
     * empty strings, and the key for shopId is written as shopid to match fromJson.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionInfoModel.SubscriptionInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value.amount)
        writer.name("returnMoney")
        nullableStringAdapter.toJson(writer, value.returnMoney)
        writer.name("shopid")
        nullableStringAdapter.toJson(writer, value.shopId)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value.sku)
        writer.endObject()
    }
}
