/*
 * Converts ActivitiesNoticesModel to and from JSON with Moshi. fromJson matches each key against a
 * prebuilt options table, reads strings through one nullable adapter and the two numbers through
 * primitive adapters, and stops with an error on a null number. It then copies onto a fresh model
 * only the fields present in the input, so absent keys keep the model's defaults. toJson writes
 * all eight fields in a fixed order.
 */
package com.norrira.lite.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActivitiesNoticesModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActivitiesNoticesModel>() {
    /**
     * selectName returns an index into this list, so the numbered branches in fromJson depend on
     * this exact order; adding or moving a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activityurl", "description",
            "id", "imageurl", "isshare", "releasetime", "releasetimep", "title")

    /**
     * One nullable String adapter reads and writes all six string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(),
            "activityurl")

    /**
     * Primitive adapter for isshare; a JSON null there ends parsing with an error instead of
     * falling back to a default.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "isshare")

    /**
     * Primitive adapter for releasetimep, with the same null handling as isshare.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "releasetimep")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ActivitiesNoticesModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ActivitiesNoticesModel {
        var activityurl: String? = null
        var description: String? = null
        var id: String? = null
        var imageurl: String? = null
        var isshare: Int? = null
        var releasetime: String? = null
        var releasetimep: Long? = null
        var title: String? = null

        // Seen flags let an explicit JSON null still overwrite a string field while a missing key
        // leaves its default. The two numbers need no flag, because a null there throws, so a
        // non-null local already means the key was present.
        var seenActivityurl = false
        var seenDescription = false
        var seenId = false
        var seenImageurl = false
        var seenReleasetime = false
        var seenTitle = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Yields the matching option's index, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    activityurl = nullableStringAdapter.fromJson(reader)
                    seenActivityurl = true
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    seenDescription = true
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    seenId = true
                }
                3 -> {
                    imageurl = nullableStringAdapter.fromJson(reader)
                    seenImageurl = true
                }
                4 -> {
                    isshare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isshare", "isshare",
                            reader)
                }
                5 -> {
                    releasetime = nullableStringAdapter.fromJson(reader)
                    seenReleasetime = true
                }
                6 -> {
                    releasetimep = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releasetimep",
                            "releasetimep", reader)
                }
                7 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    seenTitle = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's whole value, nested objects or arrays included, so
                    // the next loop turn starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starts from a model with its defaults and applies only what was read; for example
        // {"title":null} sets title to null while releasetimep stays 0.
        return ActivitiesNoticesModel().apply {
            if (seenActivityurl) {
                this.activityurl = activityurl
            }
            if (seenDescription) {
                this.description = description
            }
            if (seenId) {
                this.id = id
            }
            if (seenImageurl) {
                this.imageurl = imageurl
            }
            // If isshare never appeared the local is still null, so the default 0 is kept.
            this.isshare = isshare ?: this.isshare
            if (seenReleasetime) {
                this.releasetime = releasetime
            }
            this.releasetimep = releasetimep ?: this.releasetimep
            if (seenTitle) {
                this.title = title
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ActivitiesNoticesModel?) {
        if (value == null) {
            // Null values are rejected here; callers that need nulls must wrap the adapter with
            // nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the options order; whether a null value shows up in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("activityurl")
        nullableStringAdapter.toJson(writer, value.activityurl)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("imageurl")
        nullableStringAdapter.toJson(writer, value.imageurl)
        writer.name("isshare")
        intAdapter.toJson(writer, value.isshare)
        writer.name("releasetime")
        nullableStringAdapter.toJson(writer, value.releasetime)
        writer.name("releasetimep")
        longAdapter.toJson(writer, value.releasetimep)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.endObject()
    }
}
