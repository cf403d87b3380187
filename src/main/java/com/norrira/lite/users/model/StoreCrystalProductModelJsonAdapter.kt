/*
 * Converts StoreCrystalProductModel to and from a JSON object through Moshi, reusing four delegate
 * adapters that are looked up once at construction. fromJson collects values into nullable locals,
 * matched by their index in options, and builds the model only after the closing brace, so keys
 * missing from the JSON keep the model's defaults. Every field except waresName rejects an
 * explicit null. toJson writes all nine keys and refuses a null model.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreCrystalProductModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreCrystalProductModel>() {
    /**
     * The key order here defines the indices that selectName returns and that the when branches
     * below rely on, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "picUrl", "price",
            "shopId", "sort", "state", "timeLong", "waresId", "waresName")

    /**
     * This one delegate serves both id and timeLong, just as stringAdapter serves picUrl and
     * shopId, and intAdapter serves price, sort, state and waresId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "picUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "price")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "waresName")

    /**
     * Capacity 46 is the exact length of the result: 21 characters of prefix, 24 of the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StoreCrystalProductModel").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreCrystalProductModel {
        var id: Long? = null
        var picUrl: String? = null
        var price: Int? = null
        var shopId: String? = null
        var sort: Int? = null
        var state: Int? = null
        var timeLong: Long? = null
        var waresId: Int? = null
        var waresName: String? = null
        var waresName_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a non-nullable field throws here instead of keeping the default,
                // so {"id":null} fails while a missing id yields 0.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> picUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picUrl",
                        "picUrl", reader)
                2 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                3 -> shopId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shopId",
                        "shopId", reader)
                4 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                        reader)
                5 -> state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                6 -> timeLong = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeLong",
                        "timeLong", reader)
                7 -> waresId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("waresId",
                        "waresId", reader)
                8 -> {
                    waresName = nullableStringAdapter.fromJson(reader)
                    waresName_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each non-null local overwrites the default from the no-argument constructor, so input
        // {"price":5} gives price 5, id 0, and picUrl, shopId and waresName all empty.
        return StoreCrystalProductModel().apply {
            this.id = id ?: this.id
            this.picUrl = picUrl ?: this.picUrl
            this.price = price ?: this.price
            this.shopId = shopId ?: this.shopId
            this.sort = sort ?: this.sort
            this.state = state ?: this.state
            this.timeLong = timeLong ?: this.timeLong
            this.waresId = waresId ?: this.waresId
            // Only a key that is present changes waresName: {"waresName":null} stores null, while
            // an absent key leaves the empty-string default.
            if (waresName_set) {
                this.waresName = waresName
            }
        }
    }

    /**
     * A null model throws rather than producing JSON null, and waresName goes through the nullable
     * delegate, so it may be written as null.
     */
    override fun toJson(writer: JsonWriter, value: StoreCrystalProductModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("picUrl")
        stringAdapter.toJson(writer, value.picUrl)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("shopId")
        stringAdapter.toJson(writer, value.shopId)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.name("state")
        intAdapter.toJson(writer, value.state)
        writer.name("timeLong")
        longAdapter.toJson(writer, value.timeLong)
        writer.name("waresId")
        intAdapter.toJson(writer, value.waresId)
        writer.name("waresName")
        nullableStringAdapter.toJson(writer, value.waresName)
        writer.endObject()
    }
}
