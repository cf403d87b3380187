/*
 * Converts FriendsList to and from JSON with Moshi. fromJson reads each key into a local, then
 * builds a default FriendsList and overwrites only the fields the JSON supplied. toJson writes
 * every field in a fixed order. The key list in options and the index branches in fromJson must
 * stay in step.
 */
package com.norrira.lite.app_base.storage.db.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FriendsListJsonAdapter(moshi: Moshi) : JsonAdapter<FriendsList>() {

    /**
     * selectName returns the position in this list, so indices 0..13 match the when branches in
     * fromJson. Inserting a name shifts every later index. Index 7 is "memoName", which fills
     * remark.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("createtime", "from",
            "imageurl", "isInRoom", "loginId", "nickname", "prettyid", "memoName", "role", "sex",
            "sign", "userid", "vip", "viplevel")



    /**
     * One adapter per value type is shared by all fields of that type. The trailing name only
     * labels the field for Moshi.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "createtime")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "from")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "imageurl")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isInRoom")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "loginId")



    /**
     * Non-null fields reject an explicit JSON null with an error. Absent keys keep the FriendsList
     * defaults. Unknown keys are skipped. Example:
     * {"userid":42,"nickname":null,"memoName":"Bob","x":1} gives userid 42, nickname null, remark
     * "Bob", createtime 0, and ignores x.
     */
    override fun fromJson(reader: JsonReader): FriendsList {
        // Locals stay null until their key is read, so null here means "not present" for
        // non-nullable fields.
        var createtime: Long? = null
        var from: Int? = null
        var imageurl: String? = null
        // Nullable fields can't use null as "absent", so a separate flag records that the key
        // appeared, even with a null value.
        var imageurlSet = false
        var isInRoom: Boolean? = null
        var loginId : String? = null
        var nickname: String? = null
        var nicknameSet = false
        var prettyid: Long? = null
        var remark: String? = null
        var remarkSet = false
        var role: Int? = null
        var sex: String? = null
        var sexSet = false
        var sign: String? = null
        var signSet = false
        var userid: Long? = null
        var vip: Int? = null
        var viplevel: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a primitive or non-null field throws instead of silently using
                // the default.
                0 -> createtime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createtime", "createtime", reader)
                1 -> from = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("from", "from", reader)
                2 -> {
                    imageurl = nullableStringAdapter.fromJson(reader)
                    imageurlSet = true
                }
                3 -> isInRoom = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isInRoom", "isInRoom", reader)
                4 -> loginId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("loginId", "loginId", reader)
                5 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    nicknameSet = true
                }
                6 -> prettyid = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prettyid", "prettyid", reader)
                7 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    remarkSet = true
                }
                8 -> role = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("role", "role", reader)
                9 -> {
                    sex = nullableStringAdapter.fromJson(reader)
                    sexSet = true
                }
                10 -> {
                    sign = nullableStringAdapter.fromJson(reader)
                    signSet = true
                }
                11 -> userid = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userid", "userid", reader)
                12 -> vip = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vip", "vip", reader)
                13 -> viplevel = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("viplevel", "viplevel", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed to keep the reader positioned
                    // on the next key.
                    reader.skipValue()
                }
            }
        }
        // Fails if the object has leftover content, so the whole object is read before building
        // the result.
        reader.endObject()
        // Each `?:` falls back to the property's own default, so missing keys leave values such as
        // 0, false or "" in place.
        return FriendsList().apply {
            this.createtime = createtime ?: this.createtime
            this.from = from ?: this.from
            // The flag lets an explicit null overwrite the field, while an absent key leaves it
            // untouched.
            if (imageurlSet) {
                this.imageurl = imageurl
            }
            this.isInRoom = isInRoom ?: this.isInRoom
            this.loginId = loginId ?: this.loginId
            if (nicknameSet) {
                this.nickname = nickname
            }
            this.prettyid = prettyid ?: this.prettyid
            if (remarkSet) {
                this.remark = remark
            }
            this.role = role ?: this.role
            if (sexSet) {
                this.sex = sex
            }
            if (signSet) {
                this.sign = sign
            }
            this.userid = userid ?: this.userid
            this.vip = vip ?: this.vip
            this.viplevel = viplevel ?: this.viplevel
        }

    }

    /**
     * A null FriendsList is rejected. Callers needing null support wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, friendsList: FriendsList?) {
        if (friendsList == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        // Keys are written in the same names fromJson accepts, so output read back by fromJson
        // restores the same values, isInRoom included.
        writer.name("createtime")
        longAdapter.toJson(writer, friendsList.createtime)

        writer.name("from")
        intAdapter.toJson(writer, friendsList.from)

        writer.name( "imageurl")
        nullableStringAdapter.toJson(writer, friendsList.imageurl)

        writer.name("isInRoom")
        booleanAdapter.toJson(writer, friendsList.isInRoom)

        writer.name("loginId")
        stringAdapter.toJson(writer,friendsList.loginId)

        writer.name("nickname")
        nullableStringAdapter.toJson(writer, friendsList.nickname)

        writer.name("prettyid")
        longAdapter.toJson(writer, friendsList.prettyid)

        // remark is written under "memoName", matching options index 7.
        writer.name("memoName")
        nullableStringAdapter.toJson(writer, friendsList.remark)

        writer.name("role")
        intAdapter.toJson(writer, friendsList.role)

        writer.name("sex")
        nullableStringAdapter.toJson(writer, friendsList.sex)

        writer.name("sign")
        nullableStringAdapter.toJson(writer, friendsList.sign)

        writer.name("userid")
        longAdapter.toJson(writer, friendsList.userid)

        writer.name("vip")
        intAdapter.toJson(writer, friendsList.vip)

        writer.name("viplevel")
        intAdapter.toJson(writer, friendsList.viplevel)

        writer.endObject()
    }

    /**
     * 33 is the exact length of "GeneratedJsonAdapter(FriendsList)" (21 + 11 + 1), so the builder
     * never grows.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FriendsList").append(')')
    }
}
