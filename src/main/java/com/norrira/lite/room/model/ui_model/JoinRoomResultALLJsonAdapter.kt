/*
 * Converts JoinRoomResultALL to and from a JSON object with Moshi, using a nullable string adapter
 * for nickname and a long adapter for userid. fromJson records in a bit mask which keys it met.
 * When both keys were present it calls the plain constructor. Otherwise it calls the Kotlin
 * default-argument constructor by reflection, so absent fields take their declared defaults.
 * toJson writes both keys in a fixed order.
 */
package com.norrira.lite.room.model.ui_model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class JoinRoomResultALLJsonAdapter(moshi: Moshi) : JsonAdapter<JoinRoomResultALL>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nickname", "userid")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nickname")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "userid")

    /**
     * The reflective constructor is looked up once and cached. The field is volatile so other
     * threads see the cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JoinRoomResultALL>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("JoinRoomResultALL").append(')')
    }

    override fun fromJson(reader: JsonReader): JoinRoomResultALL {
        var nickname: String? = null
        // Every bit starts set, and each key read clears its bit: bit 0 for nickname and bit 1 for
        // userid.
        var mask0 = -1
        var userid = 0L

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    nickname = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    // A JSON null for userid throws, because the field is a non-null Long.
                    userid = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid",
                        "userid", reader)

                    mask0 = mask0 and (2).inv()
                }
                else -> {
                }
            }

        }
        reader.endObject()
        // Both keys seen gives -1 & ~1 & ~2 = -4. With only nickname present the mask stays -2, so
        // bit 1 tells the default constructor to use userid's default of 0.
        if (mask0 == -4) {
            return JoinRoomResultALL(nickname = nickname,userid = userid)
        }
        val localConstructor = constructorRef ?:
            JoinRoomResultALL::class.java
                .getDeclaredConstructor(java.lang.String::class.java, java.lang.Long.TYPE, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
                constructorRef = this }
        return localConstructor.newInstance(nickname, userid, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: JoinRoomResultALL?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickname")
        this.nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("userid")
        this.longAdapter.toJson(writer, value_.userid)
        writer.endObject()

    }
}
