/*
 * Converts CountryInfo to and from JSON objects whose keys are the Kotlin property names. fromJson
 * accepts keys in any order and records in a bit mask which defaulted properties it saw. If all of
 * them were present, it calls the primary constructor. Otherwise it calls a reflective constructor
 * that fills the missing ones with their defaults. toJson writes each property in declaration
 * order. The reflected constructor is looked up once and cached in a volatile field that all calls
 * share.
 */
package com.norrira.lite.app_base.storage.db.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CountryInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryInfo>() {
    /**
     * The position of each name here is the case number in fromJson's when, so reordering these
     * names breaks the mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id_", "id", "countryCode", "flagUrl", "isHot", "language", "translation",
            "isoCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id_")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isHot")

    private val nullableTranslationAdapter: JsonAdapter<Translation?> =
        moshi.adapter(Translation::class.java, emptySet(), "translation")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "isoCode")

    /**
     * Set lazily in fromJson. It is volatile so a lookup made on one thread is seen by others, and
     * a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CountryInfo>? = null

    override fun fromJson(reader: JsonReader): CountryInfo {
        // id_ and isHot start at primitive values so the reflective constructor gets non-null
        // arguments for its primitive parameters even when the key is absent.
        var id_: Int? = 0
        var isHot: Boolean? = false
        reader.beginObject()
        // Starts with every bit set. Each defaulted property that is present clears bit i, where i
        // is its parameter position.
        var mask0 = -1
        var id: String? = null
        var countryCode: String? = null
        var flagUrl: String? = null
        var language: String? = null
        var translation: Translation? = null
        var isoCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property throws instead of falling back
                    // to the default.
                    id_ = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id_", "id_", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    countryCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    flagUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flagUrl", "flagUrl", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isHot = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHot", "isHot", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    language = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("language", "language", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // translation has no default value, so it has no mask bit
                    translation = nullableTranslationAdapter.fromJson(reader)
                }
                7 -> {
                    // isoCode is nullable, so a JSON null is accepted and still counts as present.
                    isoCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName drops the unmatched key and skipValue drops its whole value,
                    // including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFF40 is every bit set except bits 0 to 5 and bit 7, meaning every defaulted
        // property was seen. Bit 6 belongs to translation, which has no default and so stays set.
        // For example, JSON missing only isoCode leaves 0xFFFFFFC0 and takes the reflective path.
        if (mask0 == 0xFFFFFF40.toInt()) {
            // Every property with a default value was present; call the primary constructor directly.
            return CountryInfo(
                id_ = id_ as Int,
                id = id as String,
                countryCode = countryCode as String,
                flagUrl = flagUrl as String,
                isHot = isHot as Boolean,
                language = language as String,
                translation = translation,
                isoCode = isoCode
            )
        }

        // Some properties were missing; use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<CountryInfo> = this.constructorRef
            ?: CountryInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, String::class.java, Translation::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // The mask tells the constructor which arguments to replace with their defaults. A missing
        // translation is passed as null because it has no default, and the trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(id_,
            id,
            countryCode,
            flagUrl,
            isHot,
            language,
            translation,
            isoCode,
            mask0,
            null)
    }

    override fun toJson(writer: JsonWriter, value_: CountryInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The names written match the options keys, so output read back through fromJson maps each
        // key to the same property.
        writer.beginObject()
        writer.name("id_")
        intAdapter.toJson(writer, value_.id_)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)

        writer.name("flagUrl")
        stringAdapter.toJson(writer, value_.flagUrl)

        writer.name("isHot")
        booleanAdapter.toJson(writer, value_.isHot)

        writer.name("language")
        stringAdapter.toJson(writer, value_.language)

        writer.name("translation")
        nullableTranslationAdapter.toJson(writer, value_.translation)

        writer.name("isoCode")
        nullableStringAdapter.toJson(writer, value_.isoCode)

        writer.endObject()
    }

    /**
     * The capacity 33 is the exact length of the resulting text.
     */
    override fun toString(): String =
        buildString(33) {
            append("GeneratedJsonAdapter(").append("CountryInfo").append(')')
        }
}
