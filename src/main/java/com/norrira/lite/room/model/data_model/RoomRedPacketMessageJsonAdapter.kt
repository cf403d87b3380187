/*
 * Converts RoomRedPacketMessage to and from JSON with Moshi. fromJson gathers each known key into
 * a local, builds the object with or without an explicit id, and then overwrites only the
 * properties that the JSON supplied. toJson writes all six keys in a fixed order. The field
 * adapters are fetched from Moshi once for each adapter instance.
 */
package com.norrira.lite.room.model.data_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoomRedPacketMessageJsonAdapter (moshi: Moshi) : JsonAdapter<RoomRedPacketMessage>() {
    /**
     * selectName returns the position of a key in this list, so the when branches 0 to 5 must keep
     * this order; any other key yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "code", "from", "message", "time", "type")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.java,
        emptySet(), "id"
    )

    /**
     * One Int adapter serves code, time and type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(), "code"
    )

    private val roomUserModelAdapter: JsonAdapter<RoomUserModel> =
        moshi.adapter<RoomUserModel>(RoomUserModel::class.java, emptySet(), "from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "message"
    )

    @Volatile
    private var constructorRef: Constructor<RoomRedPacketMessage>? = null
    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("RoomRedPacketMessage")
            append(')')
        }

    override fun fromJson(reader: JsonReader): RoomRedPacketMessage {
        // Starts at 0L only as a filler: when id is absent, the constructor call below ignores it
        // because bit 0 of mask0 stays set.
        var id: Long? = 0L
        var mask0 = -1
        var code: Int? = null
        var from: RoomUserModel? = null
        var message: String? = null
        var time: Int? = null
        var type: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing the
                    // decode.
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->{
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    // id was set explicitly, so the default for it is not used
                    mask0 = mask0 and -0X2
                }
                // A JSON null for any known key throws rather than keeping the default.
                1 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> from = roomUserModelAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("from", "from", reader)
                3 -> message = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                4 -> time = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("time", "time", reader)
                5 -> type = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
            }
        }
        reader.endObject()
        // Example: {"id":5,"code":1} clears bit 0, so mask0 becomes -2 and RoomRedPacketMessage(5)
        // is called; {"code":1} leaves mask0 at -1, so the other branch runs and Kotlin applies
        // the declared default for id.
        val result = if (mask0 == -0X2) {
            RoomRedPacketMessage(id!!)
        } else {
            @Suppress("UNCHECKED_CAST") var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor =RoomRedPacketMessage::class.java.getDeclaredConstructor(Long::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<RoomRedPacketMessage>
                constructorRef = localConstructor
            }
            // The arguments match the lookup above: the id filler, the bitmask that says which
            // defaults to use, and a null marker.
            localConstructor.newInstance(id, mask0, null)
        }.apply {
            // The elvis operator keeps the value the constructor set when a key was missing, so
            // absent keys never erase defaults.
            this.code = code ?: this.code
            this.from = from ?: this.from
            this.message = message ?: this.message
            this.time = time ?: this.time
            this.type = type ?: this.type
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: RoomRedPacketMessage?) {
        if (value_  == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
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
