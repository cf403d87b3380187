/*
 * Converts SubscriptionOrderModel to and from a JSON object with keys orderid and aToken, sharing
 * one String adapter for both. Reading records each key it sees in a bit mask. With both keys
 * present it calls the two-argument constructor directly. Otherwise it falls back to a reflective
 * constructor that also receives the mask, and caches that constructor after its first lookup.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscriptionOrderModelJsonAdapter(moshi: Moshi): JsonAdapter<SubscriptionOrderModel>() {
	
	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("SubscriptionOrderModel").append(')')
	}

    private val options: JsonReader.Options = JsonReader.Options.of("orderid", "aToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderId")

    @Volatile
    private var constructorRef: Constructor<SubscriptionOrderModel>? = null

    override fun fromJson(reader: JsonReader): SubscriptionOrderModel {
        var `orderId`: String? = null
        var `token`: String? = null
        // Starts with every bit set; reading orderid clears bit 0 and reading aToken clears bit 1.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    `orderId` = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId", "orderid", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    `token` = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "aToken", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when both bits are cleared; {"orderid":"A1"} alone leaves 0xfffffffe, so
        // parsing falls through with token still null.
        if (mask == 0xfffffffc.toInt()) {
            return SubscriptionOrderModel(
				`orderId`!!,
                `token`!!,
            )
        }

        // @Volatile publishes the cached constructor to other threads; two threads racing here
        // just both run the lookup.
        val localConstructor: Constructor<SubscriptionOrderModel> = this.constructorRef ?:
                SubscriptionOrderModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(
			`orderId`,
            `token`,
            mask,
            null,
        )
    }

    /**
     * A null value throws instead of writing JSON null; both keys are always written, orderid
     * first.
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionOrderModel?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderid")
        this.stringAdapter.toJson(writer, `value`.orderId)
        writer.name("aToken")
        this.stringAdapter.toJson(writer, `value`.token)
        writer.endObject()
    }
}
