/*
 * Converts JoinRoomResult to and from a JSON object with the keys dues, leftcoin and invitefalg
 * through Moshi. fromJson reads keys in any order, skips unknown ones, and clears one mask bit per
 * recognised key. When all three keys are present it calls the constructor directly. Otherwise it
 * reflects on the default-argument constructor, caches it, and passes the mask so JoinRoomResult
 * supplies values for the missing fields.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class JoinRoomResultJsonAdapter(moshi: Moshi) : JsonAdapter<JoinRoomResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dues", "leftcoin",
        "invitefalg")

    /**
     * Decodes both dues and invitefalg.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "dues")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "leftcoin")

    /**
     * Filled lazily on the first object that is missing a key, and the volatile write makes the
     * cached constructor visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<JoinRoomResult>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("JoinRoomResult").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinRoomResult {
        var mask0 = -1
        var dues = 0
        var leftcoin = 0L
        // Bit 0 is dues, bit 1 is leftcoin and bit 2 is invitefalg.
        var invitefalg = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dues = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dues", "dues", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    leftcoin = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftcoin",
                        "leftcoin", reader)

                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    // A JSON null here throws rather than defaulting, since only an absent key
                    // uses the default.
                    invitefalg = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invitefalg",
                        "invitefalg", reader)

                    mask0 = mask0 and (4).inv()
                }
                else -> {
                }
            }



        }
        reader.endObject()
        // -8 is -1 with its three low bits cleared. If only leftcoin was read, the mask is -3, so
        // dues and invitefalg are defaulted.
        if (mask0 == -8) {
            return JoinRoomResult(
                dues = dues,
                leftcoin = leftcoin,
                invitefalg = invitefalg)
        }
        val localConstructor = this.constructorRef ?: JoinRoomResult::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            java.lang.Long.TYPE,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(dues, leftcoin, invitefalg, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: JoinRoomResult?) {
        // Null input is rejected, so callers that need null support wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dues")
        this.intAdapter.toJson(writer, value_.dues)
        writer.name("leftcoin")
        this.longAdapter.toJson(writer, value_.leftcoin)
        writer.name("invitefalg")
        this.intAdapter.toJson(writer, value_.invitefalg)
        writer.endObject()

    }
}
