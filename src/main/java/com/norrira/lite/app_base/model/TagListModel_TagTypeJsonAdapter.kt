/*
 * Converts TagListModel.TagType to and from a JSON object with the keys tagId, tagName and icon,
 * using Int and String adapters from the given Moshi instance. tagId is required: if it is absent,
 * fromJson throws a missing-property error, and only the defaulted tagName and icon are tracked in
 * the bit mask. Unknown keys are skipped, and a JSON null for any known key throws. If tagName and
 * icon were both present the constructor is called directly; otherwise a reflective constructor is
 * looked up once and cached. toJson writes all three keys.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TagListModel_TagTypeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TagListModel.TagType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tagId", "tagName", "icon")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "tagId")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "tagName")

    @Volatile
    private var constructorRef: Constructor<TagListModel.TagType>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("TagListModel.TagType").append(')')
    }

    override fun fromJson(reader: JsonReader): TagListModel.TagType {
        // tagId starts as null so that its absence can be detected. icon starts at 0 because its
        // reflective constructor parameter is a primitive int.
        var tagId: Int? = null
        var tagName: String? = null
        var icon: Int? = 0
        // Bit 0 belongs to tagId but is never cleared. Bits 1 and 2 are cleared when tagName and
        // icon are read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Reading tagId leaves the mask unchanged; whether it was present is checked later
                // through null.
                0 -> tagId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "tagId", reader)
                1 -> {
                    tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "tagName",
                        "tagName",
                        reader,
                    )

                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    icon = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. With tagName and icon both present the
        // direct branch runs; if icon is missing the mask is 0xfffffffd and the reflective branch
        // supplies icon's default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TagListModel.TagType(
                tagId = tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
                tagName = tagName as String,
                icon = icon as Int,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: TagListModel.TagType::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            // tagId is checked for presence on this path as well, before reflection builds the
            // object.
            return localConstructor.newInstance(
                tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
                tagName,
                icon,
                mask0,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    /**
     * Throws on null; all three keys are always written for a non-null value.
     */
    override fun toJson(writer: JsonWriter, type: TagListModel.TagType?) {
        if (type == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tagId")
        intAdapter.toJson(writer, type.tagId)

        writer.name("tagName")
        stringAdapter.toJson(writer, type.tagName)

        writer.name("icon")
        intAdapter.toJson(writer, type.icon)

        writer.endObject()
    }
}
