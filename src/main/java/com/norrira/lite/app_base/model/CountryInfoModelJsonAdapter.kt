/*
 * Converts CountryInfoModel to and from JSON objects with Moshi, where the JSON key "countryName"
 * maps to the name property. fromJson accepts keys in any order through a precomputed options
 * table and records each property it sees by clearing one bit of an int mask. It then calls the
 * primary constructor directly when all six properties were present. Otherwise it uses Kotlin's
 * defaults constructor, found by reflection and cached. toJson writes the six keys in a fixed
 * order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * JSON adapter for CountryInfoModel.
 */
class CountryInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryInfoModel>() {
    /**
     * Indexes 0 to 5 here must match the when branches and mask bits in fromJson, so reordering
     * keys means updating both.
     */
    private val options =
        JsonReader.Options.of(
            "id",
            "countryName",
            "countryCode",
            "isHot",
            "isoCode",
            "icon",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType ?: Boolean::class.java,
            emptySet(),
            "isHot",
        )

    /**
     * Volatile so a constructor looked up by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountryInfoModel>? = null

    override fun fromJson(reader: JsonReader): CountryInfoModel {
        var id: String? = null
        var name: String? = null
        var countryCode: String? = null
        // A missing isHot leaves false here, but its mask bit stays set, so the defaults
        // constructor uses the declared default instead.
        var isHot = false
        var isoCode: String? = null
        var icon: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys outside options, which are then skipped with their
            // values.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws JsonDataException naming both the property and
                    // the JSON key, rather than falling back to a default.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Each branch clears its own bit: id bit 0, name bit 1, up to icon bit 5.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "countryName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    isHot = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHot", "isHot", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    isoCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isoCode", "isoCode", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all six keys present, the mask is -1 with its low six bits cleared, 0xffffffc0. If
        // only "icon" is missing, bit 5 stays set (0xffffffe0) and the reflective path runs.
        if (mask0 == 0xffffffc0.toInt()) {
            return CountryInfoModel(
                id = id as String,
                name = name as String,
                countryCode = countryCode as String,
                isHot = isHot,
                isoCode = isoCode as String,
                icon = icon as String,
            )
        }

        // Looked up on the first partial object only, then reused.
        var ctor = constructorRef
        if (ctor == null) {
            ctor =
                CountryInfoModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            constructorRef = ctor
        }

        // Missing properties arrive as null or false placeholders; the mask tells the constructor
        // which of them to replace with defaults, and the final null fills the marker parameter.
        return ctor.newInstance(
            id,
            name,
            countryCode,
            isHot,
            isoCode,
            icon,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CountryInfoModel?,
    ) {
        // Null values are rejected here; a nullSafe wrapper must handle them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six keys are always written, with name under "countryName", so fromJson can read the
        // output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("countryName")
        stringAdapter.toJson(writer, value_.name)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("isHot")
        booleanAdapter.toJson(writer, value_.isHot)
        writer.name("isoCode")
        stringAdapter.toJson(writer, value_.isoCode)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }

    override fun toString(): String =

        buildString(38) {
            append("GeneratedJsonAdapter(")
            append("CountryInfoModel")
            append(')')
        }
}
