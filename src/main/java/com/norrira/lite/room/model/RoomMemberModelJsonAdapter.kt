/*
 * Converts RoomMemberModel to and from a flat JSON object with ten fixed keys. fromJson matches
 * each key to an index through the options table and reads its value through one of three shared
 * adapters for String, Int and Long. It records each key it sees by clearing a bit in a mask. When
 * every key is present it calls the plain constructor. Otherwise it calls a defaults-filling
 * constructor, found by reflection once and kept in constructorRef. toJson writes all ten keys
 * back in the same order.
 */
package com.norrira.lite.room.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * 成员json对象
 */
class RoomMemberModelJsonAdapter(moshi: Moshi) :
        JsonAdapter<RoomMemberModel>() {
    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the when branches and the mask bits: "headurl" is index 0 and bit 0x1, and "viplevel"
     * is index 9 and bit 0x200.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headurl", "lasttime", "nickname",
        "positionid", "role", "sex", "userid", "userlevel", "vip", "viplevel")
    /**
     * Shared by both String properties, headurl and nickname.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "headurl")
    /**
     * Serves all seven Int properties; userid alone goes through longAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "lasttime")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "userid")

    @Volatile
    private var constructorRef: Constructor<RoomMemberModel>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RoomMemberModel").append(')') }

    override fun fromJson(reader: JsonReader): RoomMemberModel {
        var headurl: String? = null
        // The zero starting values are placeholders: a property whose key is missing keeps its
        // mask bit set, so the defaults constructor replaces whatever is passed for it.
        var lasttime: Int = 0
        var nickname: String? = null
        var positionid: Int = 0
        var role: Int = 0
        var sex: Int = 0
        var userid: Long = 0L
        var userlevel: Int = 0
        var vip: Int = 0
        var viplevel: Int = 0
        // A cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is rejected with an exception for every key here. If a key
                    // repeats, the later value overwrites the earlier one, and clearing its bit
                    // again changes nothing.
                    headurl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headurl",
                            "headurl", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }

                1 -> {
                    lasttime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lasttime",
                            "lasttime", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }

                2 -> {
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname",
                            "nickname", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }

                3 -> {
                    positionid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("positionid",
                            "positionid", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }

                4 -> {
                    role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role",
                            "role", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }

                5 -> {
                    sex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                            reader)
                    mask0 = mask0 and 0x00000020.inv()
                }

                6 -> {
                    userid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userid",
                            "userid", reader)
                    mask0 = mask0 and 0x00000040.inv()
                }

                7 -> {
                    userlevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userlevel",
                            "userlevel", reader)
                    mask0 = mask0 and 0x00000080.inv()
                }

                8 -> {
                    vip = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vip", "vip",
                            reader)
                    mask0 = mask0 and 0x00000100.inv()
                }

                9 -> {
                    viplevel = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viplevel",
                            "viplevel", reader)
                    mask0 = mask0 and 0x00000200.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all ten bits, 0x1 through 0x200, leaves 0xfffffc00, so only a complete object
        // takes this branch. For example, if "vip" is missing, bit 0x100 stays set, mask0 is
        // 0xfffffd00 and control falls through to the reflective path.
        if (mask0 == 0xfffffc00.toInt()) {
            return RoomMemberModel(
                headurl = headurl as String,
                lasttime = lasttime,
                nickname = nickname as String,
                positionid = positionid,
                role = role,
                sex = sex,
                userid = userid,
                userlevel = userlevel,
                vip = vip,
                viplevel = viplevel
            )
        }
        // Some properties were absent: the synthetic defaults constructor fills them in
        val localConstructor: Constructor<RoomMemberModel> = this.constructorRef
            ?: RoomMemberModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Following Kotlin's defaults convention, the ten values come first. Next comes mask0,
        // whose set bits mark the parameters to replace with the class defaults, and null fills
        // the marker parameter.
        return localConstructor.newInstance(
            headurl,
            lasttime,
            nickname,
            positionid,
            role,
            sex,
            userid,
            userlevel,
            vip,
            viplevel,
            mask0,
            null
        )
    }

    /**
     * Rejects a null value; callers wrap the adapter with nullSafe() to handle null. Every key is
     * written each time, even when it equals a default, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: RoomMemberModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headurl")
        stringAdapter.toJson(writer, value_.headurl)
        writer.name("lasttime")
        intAdapter.toJson(writer, value_.lasttime)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("positionid")
        intAdapter.toJson(writer, value_.positionid)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        writer.name("sex")
        intAdapter.toJson(writer, value_.sex)
        writer.name("userid")
        longAdapter.toJson(writer, value_.userid)
        writer.name("userlevel")
        intAdapter.toJson(writer, value_.userlevel)
        writer.name("vip")
        intAdapter.toJson(writer, value_.vip)
        writer.name("viplevel")
        intAdapter.toJson(writer, value_.viplevel)
        writer.endObject()
    }
}
