/*
 * Turns UserInfoModel.PowerBean to and from a JSON object with Moshi. fromJson matches each key
 * against a fixed option list, decodes ints, rejects JSON nulls and skips unknown keys. It records
 * in a bitmask which optional keys it saw. If all of them were present it calls the normal
 * constructor. Otherwise it calls a reflective constructor that takes the mask, so unset
 * parameters get their declared defaults; that constructor is looked up once and cached. toJson
 * always writes all four keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norrira.lite.app_base.model.UserInfoModel.PowerBean
import java.lang.reflect.Constructor

internal class UserInfoModel_PowerBeanJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PowerBean>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isverify", "seepost",
            "seeinroom", "seeroom")

    /**
     * One Int adapter decodes all four fields; the name passed here only labels errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "isverify")

    /**
     * Volatile lets other threads see the constructor once it has been stored. Two threads may
     * both look it up, and either result can be used.
     */
    @Volatile
    private var constructorRef: Constructor<PowerBean>? = null

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("UserInfoModel.PowerBean").append(')') }

    override fun fromJson(reader: JsonReader): PowerBean {
        var isverify: Int? = null
        // The optional values start at 0, the same as their constructor defaults.
        var seepost: Int? = 0
        var seeinroom: Int? = 0
        var seeroom: Int? = 0
        // All bits start set, meaning "use the default". Reading a key clears bit 1, 2 or 3 for
        // seepost, seeinroom or seeroom.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // isverify clears no bit because it has no default and is checked when the object
                // is built.
                0 ->
                    isverify = intAdapter.fromJson(reader) ?: throw
                            // A JSON null throws here instead of falling back to a default.
                            Util.unexpectedNull("isverify", "isverify", reader)
                1 -> {
                    seepost = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("seepost", "seepost", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    seeinroom = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("seeinroom", "seeinroom", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    seeroom = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("seeroom", "seeroom", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value are skipped, so nested objects under
                    // unknown keys are passed over too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffff1 means bits 1 to 3 are all cleared, so every optional key was read.
        // For example, JSON with only isverify and seepost leaves the mask at 0xfffffffd, so the
        // else branch runs.
        if (mask0 == 0xfffffff1.toInt()) {
            return PowerBean(
                isverify = isverify ?: throw Util.missingProperty("isverify", "isverify",
                        reader),
                seepost = seepost!!,
                seeinroom = seeinroom!!,
                seeroom = seeroom!!
            )
        } else {
            // Some defaults were used: go through the synthetic constructor that takes the mask
            val localConstructor: Constructor<PowerBean> = this.constructorRef
                ?: PowerBean::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells the constructor which of the passed zeros to replace with defaults.
            // The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                isverify ?: throw Util.missingProperty("isverify", "isverify",
                        reader),
                seepost,
                seeinroom,
                seeroom,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PowerBean?) {
        if (value == null) {
            // A null value throws, so nullable fields need this adapter wrapped in nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        // Values equal to their defaults are still written, so output always has all four keys.
        writer.beginObject()
        writer.name("isverify")
        intAdapter.toJson(writer, value.isverify)
        writer.name("seepost")
        intAdapter.toJson(writer, value.seepost)
        writer.name("seeinroom")
        intAdapter.toJson(writer, value.seeinroom)
        writer.name("seeroom")
        intAdapter.toJson(writer, value.seeroom)
        writer.endObject()
    }
}
