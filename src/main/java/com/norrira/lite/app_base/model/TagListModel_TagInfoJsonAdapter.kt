/*
 * Converts TagListModel.TagInfo to and from a JSON object with the keys typeId, tagId and tagName,
 * using one Int adapter and one String adapter taken from the given Moshi instance. fromJson
 * accepts the keys in any order, skips unknown keys and throws on a JSON null for any known key.
 * It records each key it sees in a bit mask. When all three keys were seen it calls the
 * constructor directly; otherwise it calls a defaults-aware constructor found once by reflection
 * and cached. toJson writes all three keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TagListModel_TagInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagListModel.TagInfo>() {
    /**
     * selectName returns an index into this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("typeId", "tagId", "tagName")

    /**
     * One adapter serves both typeId and tagId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "typeId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "tagName")

    @Volatile
    private var constructorRef: Constructor<TagListModel.TagInfo>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TagListModel.TagInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): TagListModel.TagInfo {
        // The ints start at 0, not null, because the reflective constructor takes primitive ints
        // and cannot be given null for a missing key; tagName may stay null because its parameter
        // is a reference type.
        var typeId: Int? = 0
        var tagId: Int? = 0
        var tagName: String? = null
        // All bits start set. Bits 0, 1 and 2 are cleared when typeId, tagId and tagName are read.
        // A bit still set marks a key that was absent, so its default is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value are consumed, so the reader stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null throws even though the property has a default; only an
                    // absent key falls back to the default. A repeated key overwrites the earlier
                    // value.
                    typeId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "typeId",
                            "typeId",
                            reader,
                        )

                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    tagId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "tagId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    tagName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tagName",
                            "tagName",
                            reader,
                        )

                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with its low three bits cleared, meaning every key was present. For
        // example, with only typeId and tagName present the mask is 0xfffffffa, so the reflective
        // path runs and tagId gets its default.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TagListModel.TagInfo(typeId as Int, tagId as Int, tagName as String)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: TagListModel.TagInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                
                Int::class.javaPrimitiveType,
                
                String::class.java,
                
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // The arguments follow the parameter order given to getDeclaredConstructor: the three
            // values, then the mask, then a null marker.
            return localConstructor.newInstance(
                typeId,
                tagId,
                tagName,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, info: TagListModel.TagInfo?) {
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order and none are skipped.
        writer.beginObject()
        writer.name("typeId")
        intAdapter.toJson(writer, info.typeId)

        writer.name("tagId")
        intAdapter.toJson(writer, info.tagId)

        writer.name("tagName")
        stringAdapter.toJson(writer, info.tagName)

        writer.endObject()
    }
}
