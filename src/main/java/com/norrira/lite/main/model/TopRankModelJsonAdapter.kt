/*
 * Converts TopRankModel objects to and from JSON objects with Moshi. fromJson reads keys in any
 * order into local variables and builds the object only after the closing brace. The first nine
 * keys are constructor parameters: a bit mask records which of them appeared. If all nine
 * appeared, the plain constructor is used; otherwise a cached reflective constructor fills in
 * defaults for the missing ones. The properties code and message are assigned after construction.
 * toJson writes every key back in a fixed order.
 */
package com.norrira.lite.main.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TopRankModelJsonAdapter(moshi: Moshi) : JsonAdapter<TopRankModel>() {
    /**
     * selectName returns a key's position in this list, or -1 for an unlisted key, so the order
     * here must match the when branches in fromJson and the mask bit numbers.
     */
    private val options = 
        JsonReader.Options.of("pernumber", "str", "type", "imageurl", "perheadframeurl", "roomid",
        "barname", "roomserverip", "data", "code", "message")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "pernumber")
    private val nullableListOfRankModelAdapter =
        moshi.adapter<List<TopRankModel.RankModel>?>(Types.newParameterizedType(List::class.java, TopRankModel.RankModel::class.java), emptySet(), "data")
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "code")

    /**
     * Lazily looked-up constructor that applies defaults, cached across calls; it is volatile so
     * other threads see the stored reference, and a race at worst repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TopRankModel>? = null

    /**
     * The capacity 34 is the exact length of the text: 21 characters of prefix, 12 of type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TopRankModel").append(')')
    }

    override fun fromJson(reader: JsonReader): TopRankModel {
        var pernumber: String? = null
        var str: String? = null
        var type: String? = null
        var imageurl: String? = null
        var perheadframeurl: String? = null
        var roomid: String? = null
        var barname: String? = null
        var roomserverip: String? = null
        var data: List<TopRankModel.RankModel>? = null
        var code: Int? = null
        var message: String? = null
        var message_set: Boolean = false
        // Bits 0 to 8 stand for the nine constructor parameters in options order; a bit stays 1
        // while that key is unseen and is cleared once it is read, even if its value is null.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pernumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 0))
                }
                1 -> {
                    str = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 1))
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 2))
                }
                3 -> {
                    imageurl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 3))
                }
                4 -> {
                    perheadframeurl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 4))
                }
                5 -> {
                    roomid = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 5))
                }
                6 -> {
                    barname = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 6))
                }
                7 -> {
                    roomserverip = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 7))
                }
                8 -> {
                    data = nullableListOfRankModelAdapter.fromJson(reader)
                    mask = mask and (0xffffffff.toInt() xor (1 shl 8))
                }
                9 -> {
                    code = intAdapter.fromJson(reader)
                    // code maps to a non-null Int, so an explicit JSON null is rejected with an
                    // error naming the key; an absent key just leaves the local null.
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                10 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // The flag separates an explicit "message": null, which overwrites the
                    // default, from an absent key, which keeps it.
                    message_set = true
                }
                else -> null
            }
        }
        reader.endObject()
        val result: TopRankModel
        // With all nine keys present, bits 0 to 8 are cleared, giving 0xfffffe00. If only
        // "pernumber" and "data" appear, the mask is 0xfffffefe, so the defaults branch runs.
        if (mask == 0xfffffe00.toInt()) {
            result = TopRankModel(pernumber, str,
                type, imageurl, perheadframeurl, roomid, barname, roomserverip, data)
        } else {
            // Some constructor fields were absent: use the synthetic constructor that applies defaults
            val localConstructor: Constructor<TopRankModel> = this.constructorRef
                ?: TopRankModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the defaults constructor which arguments to replace with their
            // defaults, and the trailing null fills the marker parameter.
            result = localConstructor.newInstance(
                pernumber, str,
                type, imageurl, perheadframeurl, roomid, barname, roomserverip, data, mask, null)
        }
        // If the key was absent, code is null here and the default set by the constructor is kept.
        result.code = code ?: result.code
        if (message_set) {
            result.message = message
        }
        return result
    }

    override fun toJson(writer: JsonWriter, model: TopRankModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, including null properties, regardless of which keys
        // were present when the object was read.
        writer.beginObject()
        writer.name("pernumber")
        nullableStringAdapter.toJson(writer, model.pernumber)
        writer.name("str")
        nullableStringAdapter.toJson(writer, model.str)
        writer.name("type")
        nullableStringAdapter.toJson(writer, model.type)
        writer.name("imageurl")
        nullableStringAdapter.toJson(writer, model.imageurl)
        writer.name("perheadframeurl")
        nullableStringAdapter.toJson(writer, model.perheadframeurl)
        writer.name("roomid")
        nullableStringAdapter.toJson(writer, model.roomid)
        writer.name("barname")
        nullableStringAdapter.toJson(writer, model.barname)
        writer.name("roomserverip")
        nullableStringAdapter.toJson(writer, model.roomserverip)
        writer.name("data")
        nullableListOfRankModelAdapter.toJson(writer, model.data)
        writer.name("code")
        intAdapter.toJson(writer, model.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, model.message)
        writer.endObject()
    }
}
