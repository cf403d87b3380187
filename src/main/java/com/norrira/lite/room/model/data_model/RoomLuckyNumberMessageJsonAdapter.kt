/*
 * Parses and writes RoomLuckyNumberMessage, covering its two constructor parameters and the five
 * properties it inherits from RoomMessage. The two constructor values are tracked in a bit mask so
 * that a missing key falls back to its Kotlin default. When both are present the ordinary
 * constructor is called; otherwise a cached reflective constructor that takes the mask is used.
 * The inherited properties are assigned after construction and keep their defaults when absent.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomLuckyNumberMessageJsonAdapter(moshi: Moshi) : JsonAdapter<RoomLuckyNumberMessage>() {
    /**
     * The first two names feed constructor parameters, whose bits in mask0 are 0 and 1; the last
     * five are inherited properties set afterwards.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("number", "fromcoin", "code", "from", "message", "time", "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "number")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "fromCoin")

    private val roomUserModelAdapter: JsonAdapter<RoomUserModel> = moshi.adapter(RoomUserModel::class.java,
            emptySet(), "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * Looked up by reflection on first need and reused; concurrent first calls may each look it up
     * and store it.
     */
    @Volatile
    private var constructorRef: Constructor<RoomLuckyNumberMessage>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RoomLuckyNumberMessage").append(')')
    }

    override fun fromJson(reader: JsonReader): RoomLuckyNumberMessage {
        var number = 0
        var fromCoin = 0L
        reader.beginObject()

        // All bits start set, and reading a parameter clears its bit; a bit still set tells the
        // default-arguments constructor to use the default at that position.
        var mask0 = -1
        var code: Int? = null
        var from: RoomUserModel? = null
        var message: String? = null
        var time: Int? = null
        var type: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    number =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    fromCoin =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fromCoin", "fromcoin", reader)
                    // Clears bit 1, the position of fromCoin.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                // The inherited fields reject a JSON null just as number and fromCoin do; only a
                // missing key leaves them at their defaults.
                2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)

                3 -> from =
                        roomUserModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)

                4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)

                5 -> time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)

                6 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        val result: RoomLuckyNumberMessage
        // 0xfffffffc means bits 0 and 1 are both clear, so both keys were present; if only
        // "number" was read, mask0 is 0xfffffffe, bit 1 is still set, the else branch runs and
        // fromCoin gets its default.
        if (mask0 == 0xfffffffc.toInt()) {
            result = RoomLuckyNumberMessage(number, fromCoin)
        } else {
            // Some defaults are missing: go through the synthetic default-arguments constructor
            val localConstructor = constructorRef ?: RoomLuckyNumberMessage::class
                    .java
                    .getDeclaredConstructor(Int::class.java, Long::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also {
                        constructorRef = it
                    }
            // The placeholder 0 for a missing parameter is ignored because its mask bit is set;
            // the trailing null fills the marker parameter.
            result = localConstructor.newInstance(number, fromCoin, mask0, null)
        }
        // These fields are not parameters of this constructor, so they are assigned afterwards and
        // keep RoomMessage's defaults when absent.
        result.code = code ?: result.code
        result.from = from ?: result.from
        result.message = message ?: result.message
        result.time = time ?: result.time
        result.type = type ?: result.type
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RoomLuckyNumberMessage?) {
        // Writes all seven keys, using "fromcoin" for fromCoin to match the options table.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("number")
        intAdapter.toJson(writer, value_.number)
        writer.name("fromcoin")
        longAdapter.toJson(writer, value_.fromCoin)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("from")
        roomUserModelAdapter.toJson(writer, value_.from)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
