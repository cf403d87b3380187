/*
 * Reads and writes RegionModel as a JSON object with the keys name and code. fromJson tracks only
 * code in mask0 because name has no default. It uses the primary constructor when code was
 * present, and otherwise a reflected defaults constructor that is cached after its first use.
 * toJson writes both keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionModelJsonAdapter(moshi: Moshi) : JsonAdapter<RegionModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    /**
     * This is a nullable delegate, so a JSON null for name is stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    /**
     * Set on the first input that lacks code, then reused for later inputs.
     */
    @Volatile
    private var constructorRef: Constructor<RegionModel>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RegionModel")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RegionModel {
        var str: String? = null
        var intValue = 0
        reader.beginObject()
        // Only bit 1 is ever cleared, so mask0 ends as either -1 (code missing) or -3 (code
        // present).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no mask update here, so a missing or null name simply reaches the
                // constructor as null.
                0 -> str = nullableStringAdapter.fromJson(reader)
                1 -> {
                    intValue = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // "code" was present, so its default value is not needed
        if (mask0 == -3) {
            return RegionModel(str, intValue)
        } else {
            val constructor = this.constructorRef
                ?: RegionModel::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // With mask0 = -1, bit 1 is set, so the constructor ignores the 0 passed in and uses
            // code's default of 0.
            val objectInstance = constructor.newInstance(str, intValue, mask0, null)
            return objectInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: RegionModel?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("name")
            // name is written even when it is null; whether null appears in the output depends on
            // the writer's serializeNulls setting.
            nullableStringAdapter.toJson(writer, value_.name)
            writer.name("code")
            intAdapter.toJson(writer, value_.code)
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }
}
