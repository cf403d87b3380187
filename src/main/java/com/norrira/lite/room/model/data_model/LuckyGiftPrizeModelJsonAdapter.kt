/*
 * Converts LuckyGiftPrizeModel to and from JSON with Moshi. fromJson reads the four int keys in
 * any order and records in a bit mask which ones appeared. When all four appear, it calls the
 * constructor directly. Otherwise it reflectively calls Kotlin's synthetic default-argument
 * constructor, so the missing fields get their declared defaults. toJson always writes all four
 * keys in a fixed order.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LuckyGiftPrizeModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LuckyGiftPrizeModel>() {

    /**
     * The position in this list is the index selectName returns, so fromJson reads 0 as llevel, 1
     * as lnumtime, 2 as lmultiple and 3 as lreward.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("llevel", "lnumtime", "lmultiple", "lreward")

    /**
     * One Int adapter serves all four fields, and the "level" argument is only the field name
     * Moshi uses in error messages.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "level")

    @Volatile
    private var constructorRef: Constructor<LuckyGiftPrizeModel>? = null

    override fun fromJson(reader: JsonReader): LuckyGiftPrizeModel {
        var level: Int? = null
        var times: Int? = null
        var multiple: Int? = null
        var reward: Int? = null
        reader.beginObject()
        // Each cleared bit marks a parameter that was read from the JSON
        var mask0 = -1
        // A repeated key overwrites the earlier value and clears the same bit again, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws through Util.unexpectedNull instead of falling back to 0.
                    level =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "level", "llevel", reader
                        )
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    times =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "times", "lnumtime", reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->{
                    multiple =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "multiple", "lmultiple", reader
                        )
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    reward =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reward", "lreward", reader
                        )
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // For example, with only llevel and lreward present, the mask goes from 0xffffffff to
        // 0xfffffffe and then to 0xfffffff6, which fails this test, so the reflective path runs.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters required by the canonical constructor are present
            return LuckyGiftPrizeModel(
                level = level ?: 0,
                times = times ?: 0,
                multiple = multiple ?: 0,
                reward = reward ?: 0,
            )
        }
        // The synthetic constructor takes the four ints, the mask and a marker, and each set bit
        // tells it to use that parameter's default instead of the value passed in.
        val localConstructor: Constructor<LuckyGiftPrizeModel> =
            this.constructorRef ?: LuckyGiftPrizeModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // With mask 0xfffffff6, bits 1 and 2 are still set, so times and multiple take their
        // defaults and the 0s passed for them are ignored.
        return localConstructor.newInstance(
            level ?: 0,
            times ?: 0,
            multiple ?: 0,
            reward ?: 0,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LuckyGiftPrizeModel?) {
        // Null input throws, so callers must wrap this adapter with nullSafe() to write a null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("llevel")
        intAdapter.toJson(writer, value.level)
        writer.name("lnumtime")
        intAdapter.toJson(writer, value.times)
        writer.name("lmultiple")
        intAdapter.toJson(writer, value.multiple)
        writer.name("lreward")
        intAdapter.toJson(writer, value.reward)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(LuckyGiftPrizeModel)") }
}
