/*
 * Reads and writes a GiftConfigModel as a flat JSON object with twelve fields: eight integers and
 * four strings. fromJson keeps each known name in a local nullable and skips unknown names. It
 * then builds a default GiftConfigModel and overwrites only the properties that appeared, so
 * absent keys keep the model's defaults. toJson writes all twelve names in a fixed order through
 * the same two delegate adapters. An explicit JSON null for any field is rejected rather than
 * stored.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftConfigModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftConfigModel>() {
    /**
     * The order here fixes the indices selectName returns, from "hot" at 0 to "week" at 11, so
     * adding or reordering a name must be matched in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hot", "imageurl", "luck", "name",
        "price", "propType", "propid", "region", "sort", "state", "type", "week")

    /**
     * One adapter serves all eight Int fields; the name argument only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "hot")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageurl")

    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("GiftConfigModel").append(')') }

    public override fun fromJson(reader: JsonReader): GiftConfigModel {
        // Each local stays null until its key is read, which lets the build step tell a missing
        // key from a present one.
        var hot: Int? = null
        var imageurl: String? = null
        var luck: Int? = null
        var name: String? = null
        var price: String? = null
        var propType: Int? = null
        var propid: String? = null
        var region: Int? = null
        var sort: Int? = null
        var state: Int? = null
        var type: Int? = null
        var week: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the matching index from options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null becomes a JsonDataException from unexpectedNull instead of
                    // silently keeping the default; the same holds for every field below.
                    hot = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hot", "hot",
                        reader)
                }
                1 -> {
                    imageurl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageurl", "imageurl", reader)
                }
                2 -> {
                    luck = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("luck", "luck",
                        reader)
                }
                3 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                }
                4 -> {
                    price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                }
                5 -> {
                    propType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propType",
                        "propType", reader)
                }
                6 -> {
                    propid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("propid",
                        "propid", reader)
                }
                7 -> {
                    region = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("region",
                        "region", reader)
                }
                8 -> {
                    sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort",
                        reader)
                }
                9 -> {
                    state = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                }
                10 -> {
                    type = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                }
                11 -> {
                    week = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("week", "week", reader)
                }
            }
        }
        reader.endObject()
        // Built with the no-argument constructor, then each property is replaced only if its key
        // was read; for example {"hot":3} sets hot to 3 and leaves the other eleven at the
        // constructor's values.
        val result = GiftConfigModel()
        result.hot = hot ?: result.hot
        result.imageurl = imageurl ?: result.imageurl
        result.luck = luck ?: result.luck
        result.name = name ?: result.name
        result.price = price ?: result.price
        result.propType = propType ?: result.propType
        result.propid = propid ?: result.propid
        result.region = region ?: result.region
        result.sort = sort ?: result.sort
        result.state = state ?: result.state
        result.type = type ?: result.type
        result.week = week ?: result.week
        return result
    }

    public override fun toJson(writer: JsonWriter, value_: GiftConfigModel?) {
        // Only non-null models can be written; callers needing null output wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written, including ones still at their defaults, so the output always has
        // all twelve keys.
        writer.name("hot")
        intAdapter.toJson(writer, value_.hot)
        writer.name("imageurl")
        stringAdapter.toJson(writer, value_.imageurl)
        writer.name("luck")
        intAdapter.toJson(writer, value_.luck)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("price")
        stringAdapter.toJson(writer, value_.price)
        writer.name("propType")
        intAdapter.toJson(writer, value_.propType)
        writer.name("propid")
        stringAdapter.toJson(writer, value_.propid)
        writer.name("region")
        intAdapter.toJson(writer, value_.region)
        writer.name("sort")
        intAdapter.toJson(writer, value_.sort)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("week")
        intAdapter.toJson(writer, value_.week)
        writer.endObject()
    }
}
