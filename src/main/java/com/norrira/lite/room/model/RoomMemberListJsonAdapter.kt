/*
 * Reads and writes RoomMemberList as JSON with Moshi. fromJson walks the object once, matches keys
 * by their index in options, and records in a bit mask which constructor properties it saw. It
 * then builds the object directly or through the default-argument constructor cached in
 * constructorRef, and assigns the inherited code and message afterwards. toJson writes all six
 * keys in a fixed order.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomMemberListJsonAdapter(moshi: Moshi) : JsonAdapter<RoomMemberList>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is pageindex through 5 is
     * message.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pageindex",
            "pagecount", "maxcount", "data", "code", "message")

    /**
     * This one adapter reads pageindex, pagecount, maxcount and code, and none of them accept a
     * JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "pageIndex")

    private val nullableListOfRoomMemberModelAdapter: JsonAdapter<List<RoomMemberModel>?> =
            moshi.adapter<List<RoomMemberModel>?>(Types.newParameterizedType(List::class.java,
            RoomMemberModel::class.java), emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java, emptySet(), "message")

    /**
     * Looked up on first need. Volatile makes a stored value visible to other threads, though two
     * first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomMemberList>? = null
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RoomMemberList").append(')')
    }
    override fun fromJson(reader: JsonReader): RoomMemberList {
        // These starting values are only placeholders: for a missing key, the default-argument
        // constructor ignores that slot and applies the declared default.
        var pageIndex: Int? = 0
        var count: Int? = 0
        var maxCount: Int? = 0
        var data: List<RoomMemberModel>? = null
        var code: Int? = null
        var message: String? = null
        // Separates an explicit JSON null message, which is assigned, from an absent key, which
        // leaves result's own value.
        var message_set = 0

        // Starts with all bits set, and each constructor property read clears its bit (bit 0
        // pageIndex up to bit 3 data). A bit still set tells the constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pageIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "pageIndex", "pageindex", reader)
                    // Clears bit 0. For example, reading only pageindex and data ends with mask0
                    // at 0xfffffff6.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "pagecount",
                            reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    maxCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCount",
                            "maxcount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    data = nullableListOfRoomMemberModelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                // code is not a constructor parameter, so it clears no mask bit.
                4 -> code = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("code", "code", reader)
                5 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    message_set = 1
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 3 are all cleared only when all four constructor keys appeared.
        val result = if (mask0 == 0xfffffff0.toInt()) {
            // Every constructor parameter was present, so no defaults are needed.
            RoomMemberList(pageIndex!!, count!!, maxCount!!, data)
        } else {
            // The field is read once into a local so the null check and the call see the same
            // value.
            val localConstructorRef = constructorRef
            if (localConstructorRef == null) {
                // This is the Kotlin default-argument constructor: the four parameters, an Int
                // mask, and the marker type, with null passed as the marker.
                val constructor = RoomMemberList::class.java.getDeclaredConstructor(Int::class.java,
                        Int::class.java, Int::class.java, List::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = constructor
                val instance = constructor.newInstance(pageIndex, count, maxCount, data,
                        mask0, null)
                instance
            } else {
                val instance = localConstructorRef.newInstance(pageIndex, count, maxCount, data,
                        mask0, null)
                instance
            }
        }
        // When the code key is absent, result keeps the code it already has.
        result.code = code ?: result.code
        if (message_set == 1) {
            result.message = message
        }
        return result
    }

    /**
     * Keys are written in the same order as options. A null data or message goes to the nullable
     * adapters, but a null RoomMemberList is rejected.
     */
    override fun toJson(writer: JsonWriter, value: RoomMemberList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageindex")
        intAdapter.toJson(writer, value.pageIndex)
        writer.name("pagecount")
        intAdapter.toJson(writer, value.count)
        writer.name("maxcount")
        intAdapter.toJson(writer, value.maxCount)
        writer.name("data")
        nullableListOfRoomMemberModelAdapter.toJson(writer, value.data)
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
