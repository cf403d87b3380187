/*
 * Converts BannerInfoModel to and from a JSON object with ten fixed keys, using Moshi's shared Int
 * and String adapters for the values. fromJson accepts the keys in any order and records in a
 * bitmask which ones arrived. When all ten are present it calls the primary constructor directly.
 * Otherwise it calls Kotlin's synthetic defaults constructor, cached in constructorRef, so missing
 * keys take the model's declared defaults. toJson emits the same ten keys in one fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerInfoModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BannerInfoModel>() {

    /**
     * A name's index in this list is the value selectName returns below and also the mask bit
     * cleared for it, so reordering names means renumbering the when branches and mask bits
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jumptype", "type", "imageurl", "url",
        "title", "id", "barid", "roomserverip", "extype", "isshare")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "jumptype")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageurl")

    /**
     * Only url may be JSON null; every other String key goes through stringAdapter and throws on
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "url")

    /**
     * Filled on the first partial object and reused afterwards, so the reflective lookup is not
     * repeated; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<BannerInfoModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(BannerInfoModel)"
    }

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): BannerInfoModel {
        // These starting values reach the constructor only for absent keys, where the defaults
        // constructor ignores them because the matching mask bit is still set.
        var jumptype: Int? = 0
        var type: Int? = 0
        var imageurl: String? = null
        var url: String? = null
        var title: String? = null
        var id: String? = null
        var barid: String? = null
        var roomserverip: String? = null
        var extype: Int? = 0
        var isshare: Int? = 0
        // All 32 bits start set, and reading the key at option index n clears bit n, so bits 0 to
        // 9 end up marking which keys were missing.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed whole, name and value, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to the default, and a
                    // repeated key simply overwrites the earlier value.
                    jumptype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jumptype", "jumptype", reader)
                    mask = mask and 0x0000_0001.inv()
                }
                1 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and 0x0000_0002.inv()
                }
                2 -> {
                    imageurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageurl", "imageurl",
                        reader)
                    mask = mask and 0x0000_0004.inv()
                }
                3 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x0000_0008.inv()
                }
                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 0x0000_0010.inv()
                }
                5 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0x0000_0020.inv()
                }
                6 -> {
                    barid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barid", "barid", reader)
                    mask = mask and 0x0000_0040.inv()
                }
                7 -> {
                    roomserverip = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomserverip",
                        "roomserverip", reader)
                    mask = mask and 0x0000_0080.inv()
                }
                8 -> {
                    extype = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("extype", "extype", reader)
                    mask = mask and 0x0000_0100.inv()
                }
                9 -> {
                    isshare = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isshare", "isshare", reader)
                    mask = mask and 0x0000_0200.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff_fc00 is -1 with the low ten bits cleared, meaning every key arrived. If only
        // jumptype and url are present, the mask is -1 and not 0x1 and not 0x8, which is
        // 0xfffffff6, so the reflective path runs.
        if (mask == 0xffff_fc00.toInt()) {
            // All parameters present, we can just return the result
            return BannerInfoModel(
                jumptype = jumptype!!,
                type = type!!,
                imageurl = imageurl!!,
                url = url,
                title = title!!,
                id = id!!,
                barid = barid!!,
                roomserverip = roomserverip!!,
                extype = extype!!,
                isshare = isshare!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: BannerInfoModel::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructorRef = it
            }
            // The mask is passed as the bitmask argument so its set bits select declared defaults,
            // and the trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return localConstructor.newInstance(
                jumptype,
                type,
                imageurl,
                url,
                title,
                id,
                barid,
                roomserverip,
                extype,
                isshare,
                mask,
                null
            )
        }
    }

    /**
     * Rejects null rather than writing JSON null. Keys use the same names that fromJson reads, so
     * its output parses back into an equal set of values.
     */
    override fun toJson(writer: JsonWriter, value_: BannerInfoModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jumptype")
        intAdapter.toJson(writer, value_.jumptype)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("imageurl")
        stringAdapter.toJson(writer, value_.imageurl)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("barid")
        stringAdapter.toJson(writer, value_.barid)
        writer.name("roomserverip")
        stringAdapter.toJson(writer, value_.roomserverip)
        writer.name("extype")
        intAdapter.toJson(writer, value_.extype)
        writer.name("isshare")
        intAdapter.toJson(writer, value_.isshare)
        writer.endObject()
    }
}
