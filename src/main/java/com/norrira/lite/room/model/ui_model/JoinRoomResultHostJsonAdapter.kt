/*
 * Converts JoinRoomResultHost to and from a JSON object via Moshi. Keys are matched against a
 * fixed option list, each value is decoded by an int, long or nullable string adapter, and a bit
 * mask tracks which of the four keys appeared. With all four present the normal constructor is
 * used. Otherwise the default-argument constructor is found by reflection, cached, and given the
 * mask so missing fields keep their defaults. toJson writes all four keys in declaration order.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class JoinRoomResultHostJsonAdapter(moshi: Moshi) : JsonAdapter<JoinRoomResultHost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dues", "leftcoin",
        "nickname", "userid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "dues")

    /**
     * One instance serves both leftcoin and userid.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "leftcoin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nickname")

    @Volatile
    private var constructorRef: Constructor<JoinRoomResultHost>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("JoinRoomResultHost").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinRoomResultHost {
        // Bits 0 to 3 stand for dues, leftcoin, nickname and userid, and reading a key clears its
        // bit.
        var mask0 = -1
        var dues = 0
        var leftcoin = 0L
        var nickname: String? = null
        var userid = 0L
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their value, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null for a primitive field throws a JsonDataException naming the field and
                    // the reader path.
                    dues = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dues", "dues", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    leftcoin = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftcoin",
                        "leftcoin", reader)

                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    nickname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    userid = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid",
                        "userid", reader)

                    mask0 = mask0 and (8).inv()
                }
                else -> {
                }
            }



        }
        reader.endObject()
        // With dues missing, for example, the mask is -1 & ~2 & ~4 & ~8 = -15, not -16, so the
        // reflective path runs and bit 0 makes dues default to 0.
        if (mask0 == -16) {
            return JoinRoomResultHost(
                dues = dues,
                leftcoin = leftcoin,
                nickname = nickname,
                userid = userid)
        }
        val localConstructor = this.constructorRef ?: JoinRoomResultHost::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            java.lang.Long.TYPE,
            java.lang.String::class.java, java.lang.Long.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // The trailing null fills the marker parameter, which only distinguishes this synthetic
        // constructor.
        return localConstructor.newInstance(dues, leftcoin, nickname, userid, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: JoinRoomResultHost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dues")
        this.intAdapter.toJson(writer, value_.dues)
        writer.name("leftcoin")
        this.longAdapter.toJson(writer, value_.leftcoin)
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("userid")
        this.longAdapter.toJson(writer, value_.userid)
        writer.endObject()

    }
}
