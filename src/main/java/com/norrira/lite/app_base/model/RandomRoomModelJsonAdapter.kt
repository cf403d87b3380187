/*
 * Converts RandomRoomModel to and from a JSON object of five string fields using Moshi. fromJson
 * matches each key by its index in options, rejects explicit nulls and skips unknown keys. It
 * records each field it reads by clearing a bit in a mask. When all five are present it calls the
 * constructor directly. Otherwise it looks up Kotlin's default-argument constructor once, caches
 * it in constructorRef and passes the mask so that constructor fills the missing fields. toJson
 * writes the five fields in a fixed order.
 */
package com.norrira.lite.app_base.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RandomRoomModelJsonAdapter(moshi: Moshi) : JsonAdapter<RandomRoomModel>() {

    /**
     * The position of each name is the case number in fromJson, so reordering names means
     * renumbering the when branches and mask bits too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "barId",
        "barIdx",
        "roomServerIP",
        "barName",
        "barLevel",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "barId",
    )

    /**
     * Filled the first time an object arrives with a field missing; Volatile makes the cached
     * value visible to other threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RandomRoomModel>? = null

    /**
     * Capacity 37 is the exact length of the text built below.
     */
    override fun toString(): String =
        buildString(capacity = 37) {
            append("GeneratedJsonAdapter(").append("RandomRoomModel").append(')')
        }

    override fun fromJson(reader: JsonReader): RandomRoomModel {
        var barId: String? = null
        var barIdx: String? = null
        var roomServerIP: String? = null
        var barName: String? = null
        var barLevel: String? = null

        reader.beginObject()
        // 읽은 필드마다 해당 비트를 지운다
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> { // barId
                    // A JSON null comes back as null and is turned into an error naming the field,
                    // so a bit is cleared only after a non-null value is stored.
                    barId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barId", "barId", reader)
                    mask = mask and 0x0000_0001.inv()
                }

                1 -> { // barIdx
                    barIdx = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barIdx", "barIdx", reader)
                    mask = mask and 0x0000_0002.inv()
                }

                2 -> { // roomServerIP
                    roomServerIP = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("roomServerIP", "roomServerIP", reader)
                    mask = mask and 0x0000_0004.inv()
                }

                3 -> { // barName
                    barName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barName", "barName", reader)
                    mask = mask and 0x0000_0008.inv()
                }

                4 -> { // barLevel
                    barLevel = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("barLevel", "barLevel", reader)
                    mask = mask and 0x0000_0010.inv()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 0 to 4 leaves -32, so equality means every field was
        // read and each cast below is on a non-null value.
        if (mask == -32) {
            // 다섯 필드가 모두 읽혔으므로 기본값 없이 생성자를 직접 호출한다
            return RandomRoomModel(
                barId as String,
                barIdx as String,
                roomServerIP as String,
                barName as String,
                barLevel as String,
            )
        }
        // 빠진 필드는 기본값 생성자로 채운다
        val constructor = constructorRef ?: run {
            // Five strings, then the int mask in which each set bit marks a parameter to default,
            // then the marker type Kotlin appends to such constructors.
            val ctor = RandomRoomModel::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            ctor.also { constructorRef = it }
        }

        // Example: JSON lacking barName clears bits 0, 1, 2 and 4 from -1, giving -24; bit 3 stays
        // set, so only barName is defaulted and its null argument is not used.
        return constructor.newInstance(
            barId,
            barIdx,
            roomServerIP,
            barName,
            barLevel,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RandomRoomModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("barId")
        stringAdapter.toJson(writer, value_.barId)
        writer.name("barIdx")
        stringAdapter.toJson(writer, value_.barIdx)
        writer.name("roomServerIP")
        stringAdapter.toJson(writer, value_.roomServerIP)
        writer.name("barName")
        stringAdapter.toJson(writer, value_.barName)
        writer.name("barLevel")
        stringAdapter.toJson(writer, value_.barLevel)
        writer.endObject()
    }
}
