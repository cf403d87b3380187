/*
 * Converts WornBadgeModel to and from a JSON object with the keys level, medalid, name and type
 * using Moshi. When reading, each key is matched to an index through the options table and decoded
 * with either the Int adapter or the nullable String adapter. Unknown keys are skipped. The result
 * starts from a default WornBadgeModel and only the fields that were present are overwritten. When
 * writing, all four keys are always emitted, and a null model is rejected.
 */
package com.norrira.lite.users.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WornBadgeModelJsonAdapter(moshi: Moshi) : JsonAdapter<WornBadgeModel>() {
    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("WornBadgeModel")
            append(')')
        }
    }

    /**
     * The order of these names fixes the indexes that selectName returns, so reordering them means
     * changing the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "level",
        "medalid",
        "name",
        "type",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
        emptySet(), "level")

    /**
     * Only name goes through this adapter, so name alone may be null in JSON. A null level,
     * medalid or type throws instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): WornBadgeModel {
        var level: Int? = null
        var medalid: Int? = null
        var name: String? = null
        var type: Int? = null
        // A null name is a valid value, so this flag is what separates an explicit "name": null
        // from a missing key.
        var nameKey: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, which sends it to the skip branch.
            when (reader.selectName(options)) {
                0 ->
                    level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                        "level", reader)
                1 ->
                    medalid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medalid",
                        "medalid", reader)
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameKey = true
                }
                3 ->
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep whatever WornBadgeModel's constructor set. For example, {"level":3}
        // changes only level.
        return WornBadgeModel().apply {
            this.level = level ?: this.level
            this.medalid = medalid ?: this.medalid
            // An explicit "name": null replaces the default with null. If the key is absent, the
            // default stays.
            if (nameKey) {
                this.name = name
            }
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: WornBadgeModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds a default value, so reading the output back sets
        // all four fields.
        writer.beginObject()
        writer.name("level")
        intAdapter.toJson(writer, value_.level)
        writer.name("medalid")
        intAdapter.toJson(writer, value_.medalid)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
