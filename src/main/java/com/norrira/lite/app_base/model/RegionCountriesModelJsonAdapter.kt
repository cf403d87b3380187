/*
 * Reads and writes RegionCountriesModel as a JSON object with five fixed keys. fromJson matches
 * each key against options into local variables and clears one bit of mask0 for each key it sees.
 * It then calls the primary constructor when every key arrived. Otherwise it calls a Kotlin
 * defaults constructor, found once by reflection and cached in constructorRef, which receives
 * mask0. toJson writes the same five keys back through the two delegate adapters.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionCountriesModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegionCountriesModel>() {
    /**
     * The key order fixes the indexes that selectName returns, so entry n must match branch n in
     * fromJson and bit 1 shl n in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countriesId", "countriesCode", "areaCode", "region", "regionCode")

    /**
     * One Int delegate serves all three Int properties, and one String delegate serves both String
     * properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "countriesId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "countriesCode")

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads; concurrent
     * first lookups may each store an equivalent reference.
     */
    @Volatile
    private var constructorRef: Constructor<RegionCountriesModel>? = null

    /**
     * Capacity 42 is exactly the length of the text built here.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RegionCountriesModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RegionCountriesModel {
        var countriesId = 0
        var countriesCode: String? = null
        var areaCode = 0
        var region: String? = null
        var regionCode = 0
        reader.beginObject()
        // Starts with all bits set, and each key that is read clears its own bit; for example,
        // reading only countriesId and region gives -1 and ~1 and ~8 = -10.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not cause an error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for this required property throws through
                    // Util.unexpectedNull, which names the property and the reader's path; the
                    // other branches do the same.
                    countriesId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countriesId", "countriesId", reader)
                    // A repeated key overwrites the earlier value, and clearing the bit again
                    // changes nothing.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    countriesCode = stringAdapter.fromJson(reader)
                    if (countriesCode == null) {
                        throw Util.unexpectedNull("countriesCode", "countriesCode", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    areaCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("areaCode", "areaCode", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    region = stringAdapter.fromJson(reader)
                    if (region == null) {
                        throw Util.unexpectedNull("region", "region", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    regionCode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("regionCode", "regionCode", reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // Every property was present, so the primary constructor can be used without defaults
        if (mask0 == -32) {
            // The String casts hold because each String branch either stored a non-null value or
            // threw.
            return RegionCountriesModel(countriesId, countriesCode as String, areaCode, region as String, regionCode)
        } else {
            // The defaults constructor takes the five values, then the mask, then a marker, so its
            // parameter list must follow the property order exactly.
            val constructor = this.constructorRef
                ?: RegionCountriesModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Missing Strings are passed as null and missing Ints as 0, and the bits still set in
            // mask0 tell the constructor to use the parameter defaults in their place.
            val objectInstance = constructor.newInstance(countriesId, countriesCode, areaCode, region, regionCode, mask0, null)
            return objectInstance
        }
    }

    /**
     * Always writes all five keys, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: RegionCountriesModel?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("countriesId")
            intAdapter.toJson(writer, value_.countriesId)
            writer.name("countriesCode")
            stringAdapter.toJson(writer, value_.countriesCode)
            writer.name("areaCode")
            intAdapter.toJson(writer, value_.areaCode)
            writer.name("region")
            stringAdapter.toJson(writer, value_.region)
            writer.name("regionCode")
            intAdapter.toJson(writer, value_.regionCode)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
